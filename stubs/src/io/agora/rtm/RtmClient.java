// Stand-in for Agora RTM 2.x (io.agora.rtm), which no registry serves: no cloud behind it.
// Clients of one run share the channels: login needs a non-empty token, subscribe/publish need a login,
// and a message published to a channel reaches every client subscribed to it (as a MessageEvent).
// Results and events are delivered on the main thread.
package io.agora.rtm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RtmClient {
    private static final Map<String, Set<RtmClient>> SUBSCRIBERS = new HashMap<>();
    private static RtmClient current;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final RtmConfig config;
    private boolean loggedIn;

    protected RtmClient(RtmConfig config) {
        this.config = config;
    }

    public static synchronized RtmClient create(RtmConfig config) throws Exception {
        if (config == null || TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.userId)) {
            throw new Exception("RtmClient.create: appId and userId are required");
        }
        current = new RtmClient(config);
        return current;
    }

    public static synchronized void release() {
        if (current != null) current.leaveAll();
        current = null;
    }

    public void login(String token, ResultCallback<Void> callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(token)) {
                fail(callback, RtmConstants.RtmErrorCode.INVALID_TOKEN, "login");
                return;
            }
            state(RtmConstants.RtmConnectionState.CONNECTING, RtmConstants.RtmConnectionChangeReason.LOGIN);
            loggedIn = true;
            state(RtmConstants.RtmConnectionState.CONNECTED, RtmConstants.RtmConnectionChangeReason.LOGIN_SUCCESS);
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void logout(ResultCallback<Void> callback) {
        main.post(() -> {
            leaveAll();
            boolean was = loggedIn;
            loggedIn = false;
            if (was) state(RtmConstants.RtmConnectionState.DISCONNECTED, RtmConstants.RtmConnectionChangeReason.LOGOUT);
            if (callback != null) callback.onSuccess(null);
        });
    }

    /**
     * The options argument is ignored here, so a client that set withMessage to false still gets
     * every message published to the channel, whereas in the SDK that flag turns message events
     * off for the subscription.
     */
    public void subscribe(String channelName, SubscribeOptions options, ResultCallback<Void> callback) {
        main.post(() -> {
            if (!loggedIn) {
                fail(callback, RtmConstants.RtmErrorCode.NOT_LOGIN, "subscribe");
                return;
            }
            synchronized (SUBSCRIBERS) {
                Set<RtmClient> set = SUBSCRIBERS.get(channelName);
                if (set == null) SUBSCRIBERS.put(channelName, set = new HashSet<>());
                set.add(this);
            }
            if (callback != null) callback.onSuccess(null);
        });
    }

    public void unsubscribe(String channelName, ResultCallback<Void> callback) {
        main.post(() -> {
            synchronized (SUBSCRIBERS) {
                Set<RtmClient> set = SUBSCRIBERS.get(channelName);
                if (set != null) set.remove(this);
            }
            if (callback != null) callback.onSuccess(null);
        });
    }

    /**
     * The options argument is ignored here, so a custom type set on PublishOptions never reaches
     * subscribers, whereas the SDK hands it on in the MessageEvent.
     */
    public void publish(String channelName, String message, PublishOptions options, ResultCallback<Void> callback) {
        main.post(() -> {
            if (!loggedIn) {
                fail(callback, RtmConstants.RtmErrorCode.NOT_LOGIN, "publish");
                return;
            }
            ArrayList<RtmClient> targets;
            synchronized (SUBSCRIBERS) {
                Set<RtmClient> set = SUBSCRIBERS.get(channelName);
                targets = set == null ? new ArrayList<>() : new ArrayList<>(set);
            }
            if (callback != null) callback.onSuccess(null);
            for (RtmClient target : targets) {
                if (target.config.eventListener != null) {
                    target.config.eventListener.onMessageEvent(
                            new MessageEvent(channelName, new MessageEvent.Message(message)));
                }
            }
        });
    }

    private void leaveAll() {
        synchronized (SUBSCRIBERS) {
            for (Set<RtmClient> set : SUBSCRIBERS.values()) set.remove(this);
        }
    }

    private void state(RtmConstants.RtmConnectionState state, RtmConstants.RtmConnectionChangeReason reason) {
        if (config.eventListener != null) config.eventListener.onConnectionStateChanged(null, state, reason);
    }

    private static void fail(ResultCallback<?> callback, RtmConstants.RtmErrorCode code, String operation) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, code.name(), operation));
    }
}
