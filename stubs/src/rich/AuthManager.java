// Stand-in for the one-click login SDK (com.rich.oauth, with its operator modules), which no registry serves.
// The operator side is played locally: the number is the SIM's line number, and the pre-login scrip,
// a random value, is the token a confirmed login hands back (the app's server redeems it).
package rich;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cmic.gen.sdk.view.GenLoginAuthActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.UUID;

import wa.AuthPageListener;
import wa.RequestParams;
import wa.ResponseCallback;

public class AuthManager {
    private static AuthManager instance;

    public Context context;
    public AuthPageListener authPageListener;
    public UiConfig uiConfig;
    String phoneScrip;
    private String phoneNumber;
    private RequestParams pendingLogin;
    private WeakReference<Activity> authPage;

    private AuthManager(Context context) {
        this.context = context;
    }

    public static synchronized AuthManager getInstance(Context context) {
        if (instance == null) {
            instance = new AuthManager(context.getApplicationContext());
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public RequestParams createRequestParams(ResponseCallback callback) {
        return new RequestParams(callback);
    }

    /** Records the request; refuses it when the app passed no id. */
    public boolean prepareRequest(RequestParams request, String appId, String appKey, String method, int type,
            ResponseCallback callback) {
        // The stub checks only that appId is present and never uses appKey, whereas the operator
        // SDKs verify the pair with the operator's server.
        if (TextUtils.isEmpty(appId)) {
            callback.onResult(type, result(102203, "appId为空"));
            return false;
        }
        request.putString("appid", appId);
        request.putString("method", method);
        return true;
    }

    /** The operator's operator type: "1" China Mobile, "2" China Unicom, "3" China Telecom, "0" none. */
    public static String operatorType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return "0";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008": case "46020":
                return "1";
            case "46001": case "46006": case "46009":
                return "2";
            case "46003": case "46005": case "46011":
                return "3";
            default:
                return "0";
        }
    }

    /**
     * The operator SDKs get the masked number and token from the operator's gateway over mobile
     * data; here both are produced on the device, so no network or cellular data is needed.
     */
    public void sendRequest(RequestParams request) {
        String method = request.getString("method");
        if ("preGetMobile".equals(method)) {
            if ("0".equals(operatorType(context))) {
                request.callback.onResult(1, result(200010, "无法识别sim卡或没有sim卡"));
                return;
            }
            String number = lineNumber();
            if (number == null || number.length() < 11) {
                request.callback.onResult(1, result(200005, "用户未授权（READ_PHONE_STATE）"));
                return;
            }
            phoneNumber = number;
            phoneScrip = UUID.randomUUID().toString();
            JSONObject ok = result(103000, "true");
            put(ok, "securityphone", getSecurityPhone());
            request.callback.onResult(1, ok);
        } else if (TextUtils.isEmpty(phoneScrip)) {
            request.callback.onResult(2, result(200023, "请先预取号"));
        } else if ("loginAuth".equals(method)) {
            pendingLogin = request;
            Intent intent = new Intent(context, GenLoginAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            request.callback.onResult(2, tokenResult());
        }
    }

    private String lineNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony.getLine1Number();
            if (number == null) {
                return null;
            }
            number = number.replaceAll("[^0-9]", "");
            return number.length() > 11 ? number.substring(number.length() - 11) : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private JSONObject tokenResult() {
        JSONObject ok = result(103000, "true");
        put(ok, "token", phoneScrip);
        return ok;
    }

    public String getSecurityPhone() {
        return phoneNumber == null ? "" : phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7);
    }

    /** Called by the auth page when it opens. */
    public void onAuthPageShown(Activity page) {
        authPage = new WeakReference<>(page);
        if (authPageListener != null) {
            authPageListener.onAuthPageResult("200087", result(200087, "authPageIn"));
        }
    }

    /** Called by the auth page when the user confirms the login. */
    public void confirmLogin() {
        RequestParams request = pendingLogin;
        pendingLogin = null;
        if (request != null) {
            request.callback.onResult(3, tokenResult());
        }
    }

    /** Called when the auth page goes away; an unanswered login counts as cancelled by the user. */
    public void onAuthPageClosed(Activity page) {
        if (authPage != null && authPage.get() == page) {
            authPage = null;
        }
        RequestParams request = pendingLogin;
        pendingLogin = null;
        if (request != null) {
            request.callback.onResult(3, result(200020, "用户取消登录"));
        }
    }

    public void closeAuthPage() {
        Activity page = authPage == null ? null : authPage.get();
        if (page != null) {
            page.finish();
        }
    }

    private static JSONObject result(int code, String desc) {
        JSONObject object = new JSONObject();
        put(object, "resultCode", code);
        put(object, "resultDesc", desc);
        return object;
    }

    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
