// Stand-in for the Agora RTM SDK's internal RtmClientImpl, as far as the first-commit internals
// (RtmPresenceImpl, RtmStorageImpl) use it: the pending callbacks by request id and the failure path.
// The stand-in's own client (io.agora.rtm.RtmClient) has no native side, so nothing creates these.
package io.agora.rtm.internal;

import java.util.ArrayList;
import java.util.HashMap;

import io.agora.rtm.ChannelInfo;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.GetOnlineUsersResult;
import io.agora.rtm.Metadata;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.UserState;
import io.agora.rtm.WhoNowResult;

public class RtmClientImpl {
    final Object mRtmCallbackLock = new Object();
    final HashMap<Long, ResultCallback<Void>> mModifyStateCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<UserState>> mGetStateCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<WhoNowResult>> mWhoNowCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mWhereNowCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<ArrayList<ChannelInfo>>> mGetUserChannelsCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<GetOnlineUsersResult>> mGetOnlineUsersCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<Void>> mModifyMetadataCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<Metadata>> mGetMetadataCallback = new HashMap<>();
    final HashMap<Long, ResultCallback<Void>> mSubscribeUserMetadataCallback = new HashMap<>();

    String getErrorReason(RtmConstants.RtmErrorCode code) {
        return code.name();
    }

    String getErrorReason(int code) {
        return getErrorReason(RtmConstants.RtmErrorCode.getEnum(code));
    }

    void processFailureCallback(ResultCallback<?> callback, RtmConstants.RtmErrorCode code, String operation) {
        if (callback != null) callback.onFailure(new ErrorInfo(code, getErrorReason(code), operation));
    }

    void processCallback(int code, ResultCallback<Void> callback, String operation) {
        RtmConstants.RtmErrorCode errorCode = RtmConstants.RtmErrorCode.getEnum(code);
        if (callback == null) return;
        if (errorCode == RtmConstants.RtmErrorCode.OK) callback.onSuccess(null);
        else processFailureCallback(callback, errorCode, operation);
    }
}
