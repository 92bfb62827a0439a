// Stand-in for the one-click login SDK (com.rich.oauth), which no registry serves. It runs the
// first commit's rich.LoginManager2 over a local operator (rich.AuthManager): the operator comes from
// the SIM, the number from the SIM's line number, and the token is its own.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;

import com.rich.oauth.callback.InitCallback;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

import org.json.JSONException;
import org.json.JSONObject;

import rich.AuthConfig;
import rich.AuthManager;
import rich.LoginManager2;

public class RichAuth {
    private static final RichAuth INSTANCE = new RichAuth();

    private String appId;
    private UIConfigBuild uiConfig;

    public static RichAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitCallback callback) {
        this.appId = appId;
        AuthManager.getInstance(context);
        callback.onInitSuccess();
    }

    public void setDebugMode(boolean debug) {
    }

    public void setOverTime(int millis) {
    }

    public String getOperatorType(Context context) {
        return AuthManager.operatorType(context);
    }

    /** The config of the auth page now being shown. */
    public UIConfigBuild getUiConfig() {
        return uiConfig;
    }

    public void preLogin(Activity activity, PreLoginCallback callback) {
        LoginManager2.getInstance().preLogin(activity, new Results() {
            @Override
            public void onPreLoginSuccessResult(String result, int type) {
                callback.onPreLoginSuccess();
            }

            @Override
            public void onPreLoginFailuresResult(String result, int type) {
                callback.onPreLoginFailure(desc(result));
            }
        }, params());
    }

    public void login(Activity activity, UIConfigBuild config, TokenCallback callback) {
        uiConfig = config;
        LoginManager2.getInstance().login(activity, new Results() {
            @Override
            public void onSuccessResult(String result, int type) {
                try {
                    callback.onTokenSuccessResult(new JSONObject(result).optString("token"),
                            getOperatorType(activity));
                } catch (JSONException e) {
                    callback.onTokenFailureResult(e.getMessage());
                }
            }

            @Override
            public void onFailureResult(String result, int type) {
                callback.onTokenFailureResult(desc(result));
            }
        }, params(), config);
    }

    public void closeOauthPage() {
        if (LoginManager2.getInstance().authManager != null) {
            LoginManager2.getInstance().authManager.closeAuthPage();
        }
    }

    private AuthConfig.AuthParams params() {
        return new AuthConfig.AuthParams(appId, "");
    }

    private static String desc(String result) {
        try {
            return new JSONObject(result).optString("resultDesc");
        } catch (JSONException e) {
            return result;
        }
    }

    private abstract static class Results implements ModelCallback {
        @Override
        public void onPreLoginSuccessResult(String result, int type) {
        }

        @Override
        public void onPreLoginFailuresResult(String result, int type) {
        }

        @Override
        public void onSuccessResult(String result, int type) {
        }

        @Override
        public void onFailureResult(String result, int type) {
        }

        @Override
        public void onGetAccessCodeSuccessResult(String token, int type) {
        }

        @Override
        public void onGetAccessCodeFailureResult(String result, int type) {
        }
    }
}
