package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * passport/*: codes by SMS or voice, login by code, one-click or WeChat (then binding a phone), logout,
 * user info and its update, the avatar/grade/area lists and the roles (children) of an account.
 *
 * The one-click login and WeChat sign-in need the operator's and WeChat's servers, which can't be had:
 * {@link #operatorNumbers} (operator token to number) and {@link #wechatOpenIds} (auth code to openid)
 * stand for them and are empty until a test fills them, so such a login is refused otherwise.
 */
public class PassportEndpoints implements Area {
    public final Map<String, String> operatorNumbers = new HashMap<>();
    public final Map<String, String> wechatOpenIds = new HashMap<>();
    private final Map<String, String> maskIds = new HashMap<>();
    private Backend backend;
    private State state;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
        backend.post("passport/v1/public/sendSms", r -> {
            state.sendCode(r.required("phone"));
            return new JSONObject();
        });
        backend.post("passport/voice/send", r -> {
            state.sendCode(r.required("mobile"));
            return new JSONObject();
        });
        backend.post("passport/v1/login/phone", r -> {
            String mobile = r.required("identifier");
            state.checkCode(mobile, r.required("code"));
            return login(state.accountForLogin(mobile), r);
        });
        backend.post("passport/v1/login/oneclick", r -> {
            String mobile = operatorNumbers.remove(r.required("identifier"));
            if (mobile == null) throw Refusal.bad("一键登录失败，请使用其他方式登录");
            return login(state.accountForLogin(mobile), r);
        });
        backend.post("passport/v1/login/wechat", r -> {
            String openId = wechatOpenIds.remove(r.required("code"));
            if (openId == null) throw Refusal.bad("微信授权失败");
            State.Account account = state.accountByWechat(openId);
            if (account != null) return login(state.accountForLogin(account.mobile), r);
            String maskId = UUID.randomUUID().toString().replace("-", "");
            maskIds.put(maskId, openId);
            JSONObject answer = new JSONObject(true);
            answer.put("maskId", maskId);
            answer.put("message", "请绑定手机号");
            return answer;
        });
        backend.post("passport/v1/login/bindPhone", r -> {
            String openId = maskIds.get(r.required("maskId"));
            if (openId == null) throw Refusal.bad("微信授权已失效，请重新登录");
            String mobile = r.required("identifier");
            state.checkCode(mobile, r.required("code"));
            State.Account account = state.accountForLogin(mobile);
            if (account.wechatOpenId != null && !account.wechatOpenId.equals(openId)) {
                throw Refusal.bad("该手机号已绑定其他微信");
            }
            account.wechatOpenId = openId;
            maskIds.remove(r.param("maskId"));
            return login(account, r);
        });
        backend.any("passport/v1/logout", r -> {
            state.revoke(r.session().token);
            return new JSONObject();
        });
        backend.get("passport/v1/user/info", r -> userInfo(roleOf(r)));
        backend.post("passport/v1/user/update", r -> {
            State.Role role = roleOf(r);
            update(role, r);
            return userInfo(role);
        });
        backend.get("passport/v1/user/avatar", r -> {
            State.Session session = r.session();
            JSONArray list = new JSONArray();
            for (Object item : backend.seed.array("avatars")) {
                JSONObject avatar = (JSONObject) backend.absolute(item);
                avatar.put("status", session.role != null && avatar.getString("url").equals(session.role.avatar));
                list.add(avatar);
            }
            JSONObject answer = new JSONObject();
            answer.put("data", list);
            return answer;
        });
        backend.get("passport/v1/config/grade", r -> {
            r.session();
            JSONObject answer = new JSONObject(true);
            for (String stage : new String[]{"primary", "junior", "senior"}) answer.put(stage, new JSONArray());
            for (Object item : backend.seed.array("grades")) {
                JSONObject grade = (JSONObject) item;
                JSONObject entry = new JSONObject(true);
                entry.put("id", grade.getString("id"));
                entry.put("name", grade.getString("name"));
                answer.getJSONArray(grade.getString("stage")).add(entry);
            }
            return answer;
        });
        backend.get("passport/v1/config/area", r -> {
            r.session();
            JSONObject answer = new JSONObject();
            answer.put("list", backend.seed.array("areas"));
            return answer;
        });
        backend.post("passport/v1/role/list", r -> {
            State.Session session = r.session();
            List<State.Role> roles = state.liveRoles(session.account);
            JSONArray list = new JSONArray();
            for (State.Role role : roles) {
                JSONObject item = new JSONObject(true);
                item.put("userId", role.userId);
                item.put("realname", role.realname);
                item.put("hasBenefits", role.hasBenefits);
                item.put("isCurrentUser", role == session.role);
                item.put("avatar", role.avatar);
                item.put("gradeName", gradeName(role.gradeId));
                item.put("gender", role.gender);
                list.add(item);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("data", list);
            answer.put("roleTotal", Math.max(0, backend.seed.data.getIntValue("maxRoles") - roles.size()));
            return answer;
        });
        backend.post("passport/v1/role/online", r -> {
            State.Session session = r.session();
            State.Role role = state.role(session.account, r.required("userId"));
            JSONObject answer = new JSONObject();
            answer.put("result", !elsewhere(role, r.device()).isEmpty());
            return answer;
        });
        backend.post("passport/v1/role/login", r -> {
            State.Session session = r.session();
            State.Role role = state.role(session.account, r.required("userId"));
            if ("1".equals(r.param("reminder"))) {
                for (State.Session other : elsewhere(role, r.device())) state.revoke(other.token);
            }
            JSONObject answer = new JSONObject();
            answer.put("token", state.issue(session.account, role, r.device()));
            return answer;
        });
        backend.post("passport/v1/role/register", r -> {
            State.Session session = r.session();
            int max = backend.seed.data.getIntValue("maxRoles");
            if (state.liveRoles(session.account).size() >= max) throw Refusal.bad("最多只能添加" + max + "个孩子");
            String realname = decoded(r.required("realname"));
            State.Role role = state.newRole(session.account);
            role.realname = realname;
            update(role, r);
            JSONObject answer = new JSONObject();
            answer.put("userId", role.userId);
            return answer;
        });
        backend.post("passport/v1/role/delete", r -> {
            State.Session session = r.session();
            State.Role role = state.role(session.account, r.required("user_id"));
            role.deleted = true;
            for (State.Session other : state.sessionsOf(role)) state.revoke(other.token);
            return new JSONObject();
        });
    }

    /**
     * The login answer: with several roles the session has none yet and the app lets the user choose;
     * with one, the token is that role's, and isInfoFinish tells whether its profile is complete.
     */
    private JSONObject login(State.Account account, Request r) {
        List<State.Role> roles = state.liveRoles(account);
        State.Role role = roles.size() == 1 ? roles.get(0) : null;
        JSONObject tokenInfo = new JSONObject();
        tokenInfo.put("token", state.issue(account, role, r.device()));
        JSONObject answer = new JSONObject(true);
        answer.put("isNeedChooseRole", role == null);
        answer.put("isInfoFinish", role != null && role.infoFinished());
        answer.put("tokenInfo", tokenInfo);
        return answer;
    }

    /** The role's sessions on other devices than this one (where it is "online"). */
    private List<State.Session> elsewhere(State.Role role, String device) {
        List<State.Session> list = state.sessionsOf(role);
        list.removeIf(other -> !device.isEmpty() && device.equals(other.device));
        return list;
    }

    /** The role named by user_id (one of the caller's account), or the session's own when it is empty. */
    private State.Role roleOf(Request r) {
        State.Session session = r.session();
        String userId = r.optional("user_id");
        return userId.isEmpty() ? session.role() : state.role(session.account, userId);
    }

    private JSONObject userInfo(State.Role role) {
        JSONObject info = new JSONObject(true);
        info.put("userNo", role.account.id);
        info.put("uid", role.userId);
        info.put("mobile", role.account.mobile);
        info.put("username", role.username);
        info.put("real_name", role.realname);
        info.put("pic", role.avatar);
        info.put("gender", role.gender);
        info.put("grade_id", role.gradeId);
        info.put("grade_name", gradeName(role.gradeId));
        info.put("study_state", role.studyState);
        info.put("birthday", role.birthday);
        info.put("province_id", role.provinceId);
        info.put("province_name", role.provinceName);
        info.put("city_id", role.cityId);
        info.put("city_name", role.cityName);
        info.put("district_id", role.districtId);
        info.put("district_name", role.districtName);
        return info;
    }

    /** Applies the profile fields the request carries (the names the app's screens send). */
    private void update(State.Role role, Request r) {
        String grade = r.param("grade") != null ? r.param("grade") : r.param("grade_id");
        if (grade != null && !grade.isEmpty()) {
            if (backend.seed.find("grades", grade) == null) throw Refusal.bad("年级不存在");
            role.gradeId = grade;
        }
        String name = r.param("username") != null ? r.param("username") : r.param("nickname");
        if (name != null) role.username = decoded(name);
        if (r.param("realname") != null) role.realname = decoded(r.param("realname"));
        String avatar = r.param("avatar") != null ? r.param("avatar") : r.param("pic");
        if (avatar != null) role.avatar = avatar;
        if (r.param("gender") != null) role.gender = r.param("gender");
        if (r.param("study_state") != null) role.studyState = r.param("study_state");
        if (r.param("birthday") != null) role.birthday = r.param("birthday");
        if (r.param("province") != null) {
            role.provinceId = r.optional("province");
            role.provinceName = r.optional("provinceName");
            role.cityId = r.optional("city");
            role.cityName = r.optional("cityName");
            role.districtId = r.optional("district");
            role.districtName = r.optional("districtName");
        }
    }

    private String gradeName(String gradeId) {
        JSONObject grade = backend.seed.find("grades", gradeId);
        return grade == null ? "" : grade.getString("name");
    }

    /** Names come URL-encoded from the name screens. */
    private static String decoded(String value) {
        return value.contains("%") ? URLDecoder.decode(value, StandardCharsets.UTF_8) : value;
    }
}
