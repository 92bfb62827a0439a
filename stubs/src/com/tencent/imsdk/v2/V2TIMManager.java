// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: no cloud behind it.
// One process-wide session: initSDK connects at once, login needs a non-empty userSig, and a C2C text
// message sent to a user logged in in the same run reaches that user's simple message listeners.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * No server is behind this stub. Any non-empty userSig logs in, whereas the Tencent IM SDK has its
 * server verify the signature for the sdkAppID. A C2C text reaches the simple message listeners
 * only when it is addressed to the user who is logged in now, and the send callback gets an empty
 * message.
 */
public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new ArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new ArrayList<>();
    private boolean initialized;
    private String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) sdkListeners.add(listener);
    }

    public synchronized void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public synchronized void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) msgListeners.add(listener);
    }

    public synchronized void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        if (context == null) return false;
        initialized = true;
        if (config != null && config.getLogListener() != null) {
            config.getLogListener().onLog(V2TIMSDKConfig.V2TIM_LOG_INFO, "initSDK sdkAppID=" + sdkAppID);
        }
        final List<V2TIMSDKListener> listeners = new ArrayList<>(sdkListeners);
        main.post(() -> {
            for (V2TIMSDKListener l : listeners) l.onConnecting();
            for (V2TIMSDKListener l : listeners) l.onConnectSuccess();
        });
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        main.post(() -> {
            if (!initialized) {
                if (callback != null) callback.onError(6013, "sdk not init");
            } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
                if (callback != null) callback.onError(6017, "invalid parameters: userID or userSig is empty");
            } else {
                loginUser = userID;
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        main.post(() -> {
            loginUser = null;
            if (callback != null) callback.onSuccess();
        });
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        final String msgID = UUID.randomUUID().toString();
        final String sender = loginUser;
        main.post(() -> {
            if (sender == null) {
                if (callback != null) callback.onError(6014, "not logged in");
                return;
            }
            if (callback != null) callback.onSuccess(new V2TIMMessage());
            if (userID != null && userID.equals(loginUser)) {
                V2TIMUserInfo info = new V2TIMUserInfo(sender);
                for (V2TIMSimpleMsgListener l : new ArrayList<>(msgListeners)) l.onRecvC2CTextMessage(msgID, info, text);
            }
        });
        return msgID;
    }
}
