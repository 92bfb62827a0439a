/*
 * Exposes presence operations (setting, removing and reading user state, who-now, where-now, user
 * channels and online users) by forwarding each call to a native presence handle and sending the
 * result back through the owning RtmClientImpl. Every method first rejects the call while the
 * handle is 0. It then takes the client's mRtmCallbackLock, creates a RequestInfo, invokes the
 * native method and maps its int result with RtmErrorCode.getEnum. On OK the callback is stored in
 * a client map keyed by the request id, to be completed later. Any other code fails the callback
 * at once. Methods synchronize on this object as well as on the client's shared lock.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetOnlineUsersOptions;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.PresenceOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmPresence;
import io.agora.rtm.StateItem;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;

import java.util.ArrayList;

/**
 * Rtm presence api for client
 */
class RtmPresenceImpl extends RtmPresence {
    private final static String TAG = "RtmPresenceImpl";

    /**
     * Keeps the native handle and the client; a handle of 0 makes every operation fail with
     * NOT_INITIALIZED instead of reaching native code.
     */
    public RtmPresenceImpl(long nativePresence, RtmClientImpl rtmClient) {
        mNativePresence = nativePresence;
        mRtmClient = rtmClient;
    }

    /**
     * Validates the whole list before any native call, so one bad entry fails the request before
     * nothing is sent. For items [(k1,v1), null], the second entry triggers
     * PRESENCE_INVALID_ARGUMENT and nativeSetState is never called. An empty list passes and is
     * sent as a zero-length array. resultCallback is not null-checked here; it goes straight to
     * processFailureCallback or the pending map.
     */
    @Override
    public synchronized void setState(String channelName, RtmConstants.RtmChannelType channelType, ArrayList<StateItem> items, ResultCallback<Void> resultCallback) {
        if (mNativePresence == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "setState");
            return;
        }

        if (items == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
            return;
        }

        for (StateItem stateItem : items) {
            if (stateItem == null || stateItem.getKey() == null || stateItem.getValue() == null) {
                mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "setState");
                return;
            }
        }

        // The native call and the put share mRtmCallbackLock, so code that holds that lock never
        // sees the request id before its callback is stored.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            // requestInfo starts new and empty, and its requestId is read only after this call, so
            // the map key is whatever the native side leaves in it.
            int retcode = nativeSetState(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), items.toArray(new StateItem[0]), requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                // Shares mModifyStateCallback with removeState, so completions of both operations
                // are looked up in the same map by request id.
                mRtmClient.mModifyStateCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "setState");
            }
        }
    }

    /**
     * Unlike setState, only the list reference is checked; null keys inside it reach
     * nativeRemoveState unchanged, and the ArrayList itself, not an array, is handed to native
     * code.
     */
    @Override
    public synchronized void removeState(String channelName, RtmConstants.RtmChannelType channelType, ArrayList<String> keys, ResultCallback<Void> resultCallback) {
        if (mNativePresence == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "removeState");
            return;
        }

        if (keys == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.PRESENCE_INVALID_ARGUMENT, "removeState");
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeRemoveState(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), keys, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyStateCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "removeState");
            }
        }
    }

    /**
     * Read operations return silently on a null callback, so there is nowhere to deliver the state
     * or an error; the write methods above instead pass the callback on to processFailureCallback.
     */
    @Override
    public synchronized void getState(String channelName, RtmConstants.RtmChannelType channelType, String userId, ResultCallback<UserState> resultCallback) {
        if (resultCallback == null) {
            return;
        }

        if (mNativePresence == 0) {
            resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getState"));
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeGetState(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), userId, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mGetStateCallback.put(requestInfo.requestId, resultCallback);
            } else {
                // Builds the ErrorInfo here from getErrorReason on the raw retcode rather than
                // going through processFailureCallback.
                resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(retcode), "getState"));
            }
        }
    }

    /**
     * A null options argument is replaced by a default PresenceOptions, so nativeWhoNow always
     * receives an options object.
     */
    @Override
    public synchronized void whoNow(String channelName, RtmConstants.RtmChannelType channelType, PresenceOptions options, ResultCallback<WhoNowResult> resultCallback) {
        if (resultCallback == null) {
            return;
        }

        if (mNativePresence == 0) {
            resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "whoNow"));
            return;
        }
        PresenceOptions presenceOptions = options;
        if (presenceOptions == null) {
            presenceOptions = new PresenceOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeWhoNow(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), presenceOptions, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mWhoNowCallback.put(requestInfo.requestId, resultCallback);
            } else {
                resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(retcode), "whoNow"));
            }
        }
    }

    /**
     * Takes only a user id, no channel; the pending callback goes into mWhereNowCallback and is
     * typed to receive a list of ChannelInfo.
     */
    @Override
    public synchronized void whereNow(String userId, ResultCallback<ArrayList<ChannelInfo>> resultCallback) {
        if (resultCallback == null) {
            return;
        }

        if (mNativePresence == 0) {
            resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "whereNow"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeWhereNow(mNativePresence, userId, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mWhereNowCallback.put(requestInfo.requestId, resultCallback);
            } else {
                resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(retcode), "whereNow"));
            }
        }
    }

    /**
     * Same flow and result type as whereNow, but registered in its own map,
     * mGetUserChannelsCallback, so the two kinds of completion are kept apart.
     */
    @Override
    public synchronized void getUserChannels(String userId, ResultCallback<ArrayList<ChannelInfo>> resultCallback) {
        if (resultCallback == null) {
            return;
        }

        if (mNativePresence == 0) {
            resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getUserChannels"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeGetUserChannels(mNativePresence, userId, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mGetUserChannelsCallback.put(requestInfo.requestId, resultCallback);
            } else {
                resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(retcode), "getUserChannels"));
            }
        }
    }

    /**
     * Null options become a default GetOnlineUsersOptions before the native call, as in whoNow;
     * the callback waits in mGetOnlineUsersCallback.
     */
    @Override
    public synchronized void getOnlineUsers(String channelName, RtmConstants.RtmChannelType channelType, GetOnlineUsersOptions options, ResultCallback<GetOnlineUsersResult> resultCallback) {
        if (resultCallback == null) {
            return;
        }

        if (mNativePresence == 0) {
            resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getOnlineUsers"));
            return;
        }

        GetOnlineUsersOptions getOnlineUsersOptions = options;
        if (getOnlineUsersOptions == null) {
            getOnlineUsersOptions = new GetOnlineUsersOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeGetOnlineUsers(mNativePresence, channelName, RtmConstants.RtmChannelType.getValue(channelType), getOnlineUsersOptions, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mGetOnlineUsersCallback.put(requestInfo.requestId, resultCallback);
            } else {
                resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(retcode), "getOnlineUsers"));
            }
        }
    }

    /**
     * Each native entry point returns an int code for RtmErrorCode.getEnum and receives the
     * RequestInfo whose requestId keys the pending callback.
     */
    private native int nativeSetState(long nativePresence, String channelName, int channelType, StateItem[] items, RequestInfo requestInfo);

    private native int nativeRemoveState(long nativePresence, String channelName, int channelType, ArrayList<String> keys, RequestInfo requestInfo);

    private native int nativeGetState(long nativePresence, String channelName, int channelType, String userId, RequestInfo requestInfo);

    private native int nativeWhoNow(long nativePresence, String channelName, int channelType, PresenceOptions options, RequestInfo requestInfo);

    private native int nativeWhereNow(long nativePresence, String userId, RequestInfo requestInfo);

    private native int nativeGetUserChannels(long nativePresence, String userId, RequestInfo requestInfo);

    private native int nativeGetOnlineUsers(long nativePresence, String channelName, int channelType, GetOnlineUsersOptions options, RequestInfo requestInfo);

    /**
     * Handle to the native presence object; 0 means not initialized and is checked at the start of
     * every operation.
     */
    private long mNativePresence = 0;

    /**
     * Owning client: supplies the shared lock, the pending-callback maps and the failure helpers
     * used by every method.
     */
    private RtmClientImpl mRtmClient;
}
