package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The "mine" area: WeChat bind and unbind, the account's sign-in kinds, changing the phone number
 * (code to the old number, then a code to the new one), feedback, the achievement-money balance, the
 * stone packs, the share card of a word, and the digital clone (image, default text, voice check, train).
 *
 * WeChat's servers can't be had: {@link PassportEndpoints#wechatOpenIds} (auth code to openid) stands for
 * them, empty unless a test fills it. Speech recognition can't be had either: the voice check passes when an
 * uploaded recording's URL comes with the default text the app showed.
 */
public class MineEndpoints implements Area {
    static final String DEFAULT_TEXT =
            "春天来了，小草从地里探出头来，柳树抽出了嫩绿的新芽。我们在田野里奔跑，风里都是花的香味。";

    /** Feedback and complaints in the order sent: type, comment, the sender's role. */
    public final List<JSONObject> opinions = new ArrayList<>();
    /** Achievement money by account id (starts at zero; only a test sets another). */
    public final Map<String, String> goldBalances = new HashMap<>();
    /** The phone-change tickets issued after the old number's code, by ticket, to the account id. */
    private final Map<String, String> phoneTickets = new HashMap<>();
    /** The digital clone's image key and trained voice by role id. */
    public final Map<String, String> cloneImages = new HashMap<>();
    public final Map<String, String> cloneVoices = new HashMap<>();
    private Backend backend;
    private State state;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
        backend.post("passport/wechat/bind", r -> {
            State.Session session = r.session();
            String openId = backend.area(PassportEndpoints.class).wechatOpenIds.remove(r.required("code"));
            if (openId == null) throw Refusal.bad("微信授权失败");
            State.Account other = state.accountByWechat(openId);
            if (other != null && other != session.account) throw Refusal.bad("该微信已绑定其他账号");
            session.account.wechatOpenId = openId;
            return new JSONObject();
        });
        backend.post("passport/wechat/unbound", r -> {
            State.Session session = r.session();
            if (session.account.wechatOpenId == null) throw Refusal.bad("未绑定微信");
            session.account.wechatOpenId = null;
            return new JSONObject();
        });
        backend.post("v1/user/userAuth", r -> {
            State.Session session = r.session();
            JSONArray auth = new JSONArray();
            auth.add(identity(1, session.account.mobile));
            if (session.account.wechatOpenId != null) auth.add(identity(2, session.account.wechatOpenId));
            JSONObject answer = new JSONObject();
            answer.put("user_auth", auth);
            return answer;
        });
        backend.post("passport/sms/tokensend", r -> {
            state.sendCode(r.session().account.mobile);
            return new JSONObject();
        });
        backend.post("passport/sms/tokenverify", r -> {
            State.Session session = r.session();
            state.checkCode(session.account.mobile, r.required("code"));
            String key = UUID.randomUUID().toString().replace("-", "");
            phoneTickets.put(key, session.account.id);
            JSONObject answer = new JSONObject();
            answer.put("key", key);
            return answer;
        });
        backend.post("passport/user/newmobileverify", r -> {
            State.Session session = r.session();
            String mobile = r.required("mobile");
            if (!mobile.matches("1\\d{10}")) throw Refusal.bad("手机号格式不正确");
            if (mobile.equals(session.account.mobile)) throw Refusal.bad("新手机号不能与原手机号相同");
            if (state.account(mobile) != null) throw Refusal.bad("该手机号已被注册");
            return new JSONObject();
        });
        backend.post("passport/sms/send", r -> {
            r.session();
            state.sendCode(r.required("mobile"));
            return new JSONObject();
        });
        backend.post("passport/user/changemobilesave", r -> {
            State.Session session = r.session();
            String accountId = phoneTickets.get(r.required("key"));
            if (!session.account.id.equals(accountId)) throw Refusal.bad("验证已失效，请重新验证原手机号");
            String mobile = r.required("mobile");
            state.checkCode(mobile, r.required("code"));
            state.changeMobile(session.account, mobile);
            phoneTickets.remove(r.param("key"));
            return new JSONObject();
        });
        backend.post("ability/v1/userCenter/opinion", r -> {
            State.Session session = r.session();
            JSONObject opinion = new JSONObject(true);
            opinion.put("type", r.required("type"));
            opinion.put("comment", r.required("comment"));
            opinion.put("userId", session.role == null ? "" : session.role.userId);
            opinions.add(opinion);
            return new JSONObject();
        });
        backend.get("ability/gold/v1/balance", r -> {
            State.Session session = r.session();
            JSONObject answer = new JSONObject();
            answer.put("balance", goldBalances.getOrDefault(session.account.id, "0"));
            return answer;
        });
        backend.get("equities/userEquities", r -> {
            State.Role role = r.session().role();
            JSONObject answer = new JSONObject(true);
            answer.put("hasBenefits", role.hasBenefits);
            return answer;
        });
        backend.get("ability/goods/v1/stoneList", r -> {
            r.session();
            JSONObject answer = new JSONObject();
            answer.put("list", backend.seed.array("stoneList"));
            return answer;
        });
        backend.post("app/v1/wordAi/shareWordInfo", r -> {
            State.Role role = r.session().role();
            String wordId = r.param("word_id");
            if (wordId == null) throw Refusal.notFound("作品不存在");
            JSONObject word = backend.seed.find("wordCards", wordId);
            if (word == null) throw Refusal.notFound("词语不存在");
            JSONObject answer = new JSONObject(true);
            answer.put("avatar", backend.url(role.avatar));
            answer.put("descTitleTop", role.realname + "的词语卡片");
            answer.put("wordName", word.getString("word"));
            answer.put("shareText", word.getString("example"));
            answer.put("achievement", word.getString("word"));
            answer.put("realName", role.realname);
            answer.put("createTime", "");
            answer.put("appName", "词元");
            answer.put("appDescription", "一起积累好词好句");
            answer.put("qrCodeUrl", backend.url("static/share_qrcode.png"));
            return answer;
        });
        backend.post("ability/v1/digitalImage/generate", r -> {
            cloneImages.put(r.session().role().userId, r.required("imageKey"));
            return new JSONObject();
        });
        backend.post("ability/v1/digitalImage/phopleFace", r -> {
            cloneImages.put(r.session().role().userId, r.required("imageKey"));
            return new JSONObject();
        });
        backend.get("ability/v1/digitalImage/defaultText", r -> {
            r.session();
            if (!"digital.default_text".equals(r.required("key"))) throw Refusal.notFound("配置不存在");
            r.required("sign");
            JSONObject answer = new JSONObject();
            answer.put("text", DEFAULT_TEXT);
            return answer;
        });
        backend.post("ability/v1/digitalImage/asrTaskText", r -> {
            r.session().role();
            String audioUrl = r.required("audioUrl");
            JSONObject answer = new JSONObject();
            answer.put("success", !audioUrl.isEmpty() && DEFAULT_TEXT.equals(r.optional("textCase")));
            return answer;
        });
        backend.post("ability/v1/digitalImage/train", r -> {
            cloneVoices.put(r.session().role().userId, r.required("audioUrl"));
            return new JSONObject();
        });
    }

    private static JSONObject identity(int type, String identifier) {
        JSONObject item = new JSONObject(true);
        item.put("identity_type", type);
        item.put("identifier", identifier);
        return item;
    }
}
