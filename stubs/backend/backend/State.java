package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts (one per mobile number), their roles (the children a parent account holds; each role is a
 * user with its own profile and user id), login sessions (token to account and role) and the SMS codes
 * sent. Areas keep their own state in their *Endpoints instance and reach these through
 * {@link Request#session()}.
 */
public class State {
    public static class Account {
        public final String id;
        public String mobile;
        public String wechatOpenId;

        Account(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    public static class Role {
        public final String userId;
        public final Account account;
        /** Starts as the account's number (the app reads it as the phone); user/update changes it. */
        public String username;
        public String realname = "";
        public String avatar = "";
        public String gender = "";
        public String gradeId = "";
        public String studyState = "";
        public String birthday = "";
        public String provinceId = "", provinceName = "", cityId = "", cityName = "", districtId = "", districtName = "";
        /** Whether the role holds paid benefits (an area that sells them sets it). */
        public boolean hasBenefits;
        public boolean deleted;

        Role(String userId, Account account) {
            this.userId = userId;
            this.account = account;
            this.username = account.mobile;
        }

        /** The profile a role needs before the app treats it as complete (the add-child screen fills it). */
        public boolean infoFinished() {
            return !realname.isEmpty();
        }
    }

    public static class Session {
        public final String token;
        public final Account account;
        /** Null for a session that has yet to choose one of several roles. */
        public final Role role;
        /** The device_id of the app's common parameters, "" when it sent none. */
        public final String device;

        Session(String token, Account account, Role role, String device) {
            this.token = token;
            this.account = account;
            this.role = role;
            this.device = device;
        }

        /** The session's role; refused when it has none yet. */
        public Role role() {
            if (role == null) throw Refusal.bad("请先选择角色");
            return role;
        }
    }

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private final Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accountsByMobile = new LinkedHashMap<>();
    private final List<Role> roles = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private int nextAccount = 10001;
    private int nextRole = 200001;

    State(Backend backend) {
        this.backend = backend;
    }

    /** Sends (logs) a new 6-digit code for the number, replacing any earlier one. */
    public void sendCode(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw Refusal.bad("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        backend.log("sms code for " + mobile + ": " + code);
    }

    /** Refuses unless the code is the one last sent to the number and still fresh; a good code is used up. */
    public void checkCode(String mobile, String code) {
        String[] sent = codes.get(mobile);
        if (sent == null) throw Refusal.bad("请先获取验证码");
        if (System.currentTimeMillis() > Long.parseLong(sent[1])) {
            codes.remove(mobile);
            throw Refusal.bad("验证码已过期，请重新获取");
        }
        if (!sent[0].equals(code)) throw Refusal.bad("验证码错误");
        codes.remove(mobile);
    }

    public Account account(String mobile) {
        return accountsByMobile.get(mobile);
    }

    /** The account of the number, made with one empty role on its first login. */
    public Account accountForLogin(String mobile) {
        Account account = accountsByMobile.get(mobile);
        if (account == null) {
            account = new Account(String.valueOf(nextAccount++), mobile);
            accountsByMobile.put(mobile, account);
        }
        if (liveRoles(account).isEmpty()) newRole(account);
        return account;
    }

    /** Moves the account to another number; refused when that number already has an account. */
    public void changeMobile(Account account, String mobile) {
        if (accountsByMobile.containsKey(mobile)) throw Refusal.bad("该手机号已被注册");
        accountsByMobile.remove(account.mobile);
        account.mobile = mobile;
        accountsByMobile.put(mobile, account);
    }

    public Account accountByWechat(String openId) {
        for (Account account : accountsByMobile.values()) {
            if (openId.equals(account.wechatOpenId)) return account;
        }
        return null;
    }

    public Role newRole(Account account) {
        Role role = new Role(String.valueOf(nextRole++), account);
        roles.add(role);
        return role;
    }

    public List<Role> liveRoles(Account account) {
        List<Role> live = new ArrayList<>();
        for (Role role : roles) {
            if (role.account == account && !role.deleted) live.add(role);
        }
        return live;
    }

    /** The account's live role with that user id; refused when there is none (or it was deleted). */
    public Role role(Account account, String userId) {
        for (Role role : liveRoles(account)) {
            if (role.userId.equals(userId)) return role;
        }
        throw Refusal.notFound("角色不存在");
    }

    /** A new session token for the account (and role, or null while one is to be chosen) on a device. */
    public String issue(Account account, Role role, String device) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, account, role, device));
        return token;
    }

    /** The session of a token; refused when the token is missing or not known. */
    public Session session(String token) {
        Session session = token == null ? null : sessions.get(token);
        if (session == null) throw new Refusal(Backend.UNAUTHORIZED, "登录已失效，请重新登录");
        return session;
    }

    public void revoke(String token) {
        sessions.remove(token);
    }

    /** The sessions of a role. */
    public List<Session> sessionsOf(Role role) {
        List<Session> list = new ArrayList<>();
        for (Session session : sessions.values()) {
            if (session.role == role) list.add(session);
        }
        return list;
    }
}
