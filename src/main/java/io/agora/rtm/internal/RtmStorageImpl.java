/*
 * Forwards channel and user metadata operations to a native storage handle and completes them
 * through the owning RtmClientImpl. createMetadata hands out MetadataImpl wrappers, and the write
 * methods unwrap these wrappers to get the native pointer, so their Metadata argument has to be a
 * MetadataImpl. The asynchronous calls share one pattern. Each rejects a 0 handle and fills in
 * default options. Then, under the client's mRtmCallbackLock, it calls native code with a fresh
 * RequestInfo and either parks the callback in a client map under the request id or fails it at
 * once. unsubscribeUserMetadata differs: it completes directly from the native return code.
 */
package io.agora.rtm.internal;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.Metadata;
import io.agora.rtm.MetadataOptions;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmStorage;

/**
 * Rtm storage api for client
 */
class RtmStorageImpl extends RtmStorage {
    private final static String TAG = "RtmStorageImpl";

    /**
     * With a nativeStorage of 0 the object still exists, but every call fails with
     * NOT_INITIALIZED, and createMetadata returns null.
     */
    public RtmStorageImpl(long nativeStorage, RtmClientImpl rtmClient) {
        mNativeStorage = nativeStorage;
        mRtmClient = rtmClient;
    }

    /**
     * Returns null in two cases: the storage handle is 0, or the native factory returns 0. Callers
     * need to check for null, because the set, update and remove methods reject null data with
     * STORAGE_INVALID_METADATA_INSTANCE.
     */
    @Override
    public synchronized Metadata createMetadata() {
        if (mNativeStorage == 0) {
            return null;
        }
        long nativeMetadata = nativeCreateMetadata(mNativeStorage);
        if (nativeMetadata == 0) {
            return null;
        }
        return new MetadataImpl(nativeMetadata);
    }

    /**
     * data has to be a MetadataImpl because it is cast to reach its native pointer. Any other
     * Metadata type throws ClassCastException at that cast instead of failing the callback. Null
     * options become a default MetadataOptions, and data1 is passed to native code unchecked.
     */
    @Override
    public synchronized void setChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String data1, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "setChannelMetadata");
            return;
        }
        if (data == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, "setChannelMetadata");
            return;
        }

        MetadataOptions optionsInner = options;
        if (optionsInner == null) {
            optionsInner = new MetadataOptions();
        }

        // Holding mRtmCallbackLock across the native call and the put means code that synchronizes
        // on that lock cannot see the request id before the callback is registered.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeSetChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), ((MetadataImpl)data).getNativeMetadata(), optionsInner, data1, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                // mModifyMetadataCallback is shared by all six set, update and remove methods,
                // channel and user alike, and entries are told apart only by request id.
                mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "setChannelMetadata");
            }
        }
    }

    /**
     * Same checks, defaults and cast as setChannelMetadata; only the native entry point differs,
     * and the callback joins the same shared modify map.
     */
    @Override
    public synchronized void updateChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String data1, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "updateChannelMetadata");
            return;
        }
        if (data == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, "updateChannelMetadata");
            return;
        }

        MetadataOptions optionsInner = options;
        if (optionsInner == null) {
            optionsInner = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeUpdateChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), ((MetadataImpl)data).getNativeMetadata(), optionsInner, data1, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "updateChannelMetadata");
            }
        }
    }

    /**
     * Removal also requires a non-null MetadataImpl; a null one fails with
     * STORAGE_INVALID_METADATA_INSTANCE before any native call, just as in set and update.
     */
    @Override
    public synchronized void removeChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String data1, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "removeChannelMetadata");
            return;
        }
        if (data == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, "removeChannelMetadata");
            return;
        }

        MetadataOptions optionsInner = options;
        if (optionsInner == null) {
            optionsInner = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeRemoveChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), ((MetadataImpl)data).getNativeMetadata(), optionsInner, data1, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "removeChannelMetadata");
            }
        }
    }

    /**
     * A null callback makes the call a no-op with no native request issued. Results are awaited in
     * mGetMetadataCallback, which getUserMetadata also uses.
     */
    @Override
    public synchronized void getChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, ResultCallback<Metadata> resultCallback) {
        if (resultCallback == null) {
            return;
        }

        if (mNativeStorage == 0) {
            resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getChannelMetadata"));
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeGetChannelMetadata(mNativeStorage, channelName, RtmConstants.RtmChannelType.getValue(channelType), requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mGetMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                // The failure is reported by building ErrorInfo here from the raw retcode, not
                // through processFailureCallback as the modify methods do.
                resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(retcode), "getChannelMetadata"));
            }
        }
    }

    /**
     * User-scoped form of setChannelMetadata: it takes no channel name, type or data1, but keeps
     * the same null checks, MetadataImpl cast and default options.
     */
    @Override
    public synchronized void setUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "setUserMetadata");
            return;
        }
        if (data == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, "setUserMetadata");
            return;
        }

        MetadataOptions optionsInner = options;
        if (optionsInner == null) {
            optionsInner = new MetadataOptions();
        }

        // Same lock-then-register order as the channel methods, so the callback is in the shared
        // modify map before any code holding the lock can see the request id.
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeSetUserMetadata(mNativeStorage, userId, ((MetadataImpl)data).getNativeMetadata(), optionsInner, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "setUserMetadata");
            }
        }
    }

    /**
     * Mirrors setUserMetadata except for the native call; a non-MetadataImpl data again fails at
     * the cast with ClassCastException.
     */
    @Override
    public synchronized void updateUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "updateUserMetadata");
            return;
        }
        if (data == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, "updateUserMetadata");
            return;
        }

        MetadataOptions optionsInner = options;
        if (optionsInner == null) {
            optionsInner = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeUpdateUserMetadata(mNativeStorage, userId, ((MetadataImpl)data).getNativeMetadata(), optionsInner, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "updateUserMetadata");
            }
        }
    }

    /**
     * Mirrors setUserMetadata; a null data fails with STORAGE_INVALID_METADATA_INSTANCE even
     * though this is a removal.
     */
    @Override
    public synchronized void removeUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "removeUserMetadata");
            return;
        }
        if (data == null) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.STORAGE_INVALID_METADATA_INSTANCE, "removeUserMetadata");
            return;
        }

        MetadataOptions optionsInner = options;
        if (optionsInner == null) {
            optionsInner = new MetadataOptions();
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeRemoveUserMetadata(mNativeStorage, userId, ((MetadataImpl)data).getNativeMetadata(), optionsInner, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mModifyMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "removeUserMetadata");
            }
        }
    }

    /**
     * Null callback returns early; the pending callback shares mGetMetadataCallback with
     * getChannelMetadata.
     */
    @Override
    public synchronized void getUserMetadata(String userId, ResultCallback<Metadata> resultCallback) {
        if (resultCallback == null) {
            return;
        }

        if (mNativeStorage == 0) {
            resultCallback.onFailure(new ErrorInfo(RtmConstants.RtmErrorCode.NOT_INITIALIZED, mRtmClient.getErrorReason(RtmConstants.RtmErrorCode.NOT_INITIALIZED), "getUserMetadata"));
            return;
        }

        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeGetUserMetadata(mNativeStorage, userId, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mGetMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                resultCallback.onFailure(new ErrorInfo(errorCode, mRtmClient.getErrorReason(retcode), "getUserMetadata"));
            }
        }
    }

    /**
     * Unlike the modify methods, this checks no data argument; the callback waits in its own map,
     * mSubscribeUserMetadataCallback.
     */
    @Override
    public synchronized void subscribeUserMetadata(String userId, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "subscribeUserMetadata");
            return;
        }
        synchronized (mRtmClient.mRtmCallbackLock) {
            RequestInfo requestInfo = new RequestInfo();
            int retcode = nativeSubscribeUserMetadata(mNativeStorage, userId, requestInfo);
            RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(retcode);
            if (errorCode == RtmConstants.RtmErrorCode.OK) {
                mRtmClient.mSubscribeUserMetadataCallback.put(requestInfo.requestId, resultCallback);
            } else {
                mRtmClient.processFailureCallback(resultCallback, errorCode, "subscribeUserMetadata");
            }
        }
    }

    /**
     * Completes synchronously: it creates no RequestInfo, takes no mRtmCallbackLock and registers
     * nothing, passing the native return code and callback straight to processCallback.
     */
    @Override
    public synchronized void unsubscribeUserMetadata(String userId, ResultCallback<Void> resultCallback) {
        if (mNativeStorage == 0) {
            mRtmClient.processFailureCallback(resultCallback, RtmConstants.RtmErrorCode.NOT_INITIALIZED, "unsubscribeUserMetadata");
            return;
        }

        int retcode = nativeUnsubscribeUserMetadata(mNativeStorage, userId);
        mRtmClient.processCallback(retcode, resultCallback, "unsubscribeUserMetadata");
    }

    /**
     * Returns a native metadata pointer, with 0 meaning failure; createMetadata wraps the non-zero
     * values in MetadataImpl.
     */
    private native long nativeCreateMetadata(long nativeStorage);

    /**
     * Native entry points return an int code for RtmErrorCode.getEnum; those taking RequestInfo
     * supply the request id that keys the pending callback.
     */
    private native int nativeSetChannelMetadata(long nativeStorage, String channelName, int channelType, Long nativeMetadata, MetadataOptions options, String data1, RequestInfo requestInfo);

    private native int nativeUpdateChannelMetadata(long nativeStorage, String channelName, int channelType, Long nativeMetadata, MetadataOptions options, String data1, RequestInfo requestInfo);

    private native int nativeRemoveChannelMetadata(long nativeStorage, String channelName, int channelType, Long nativeMetadata, MetadataOptions options, String data1, RequestInfo requestInfo);

    private native int nativeGetChannelMetadata(long nativeStorage, String channelName, int channelType, RequestInfo requestInfo);

    private native int nativeSetUserMetadata(long nativeStorage, String userId, Long nativeMetadata, MetadataOptions options, RequestInfo requestInfo);

    private native int nativeUpdateUserMetadata(long nativeStorage, String userId, Long nativeMetadata, MetadataOptions options, RequestInfo requestInfo);

    private native int nativeRemoveUserMetadata(long nativeStorage, String userId, Long nativeMetadata, MetadataOptions options, RequestInfo requestInfo);

    private native int nativeGetUserMetadata(long nativeStorage, String userId, RequestInfo requestInfo);

    private native int nativeSubscribeUserMetadata(long nativeStorage, String userId, RequestInfo requestInfo);

    private native int nativeUnsubscribeUserMetadata(long nativeStorage, String userId);

    /**
     * Handle to the native storage object; 0 means not initialized and is checked before every
     * operation.
     */
    private long mNativeStorage = 0;

    /**
     * Owning client: provides the shared lock, the callback maps and the failure and result
     * helpers.
     */
    private RtmClientImpl mRtmClient;
}
