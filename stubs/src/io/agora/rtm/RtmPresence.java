// Stand-in for Agora RTM 2.x's RtmPresence (see RtmClient): the presence API that the SDK's internal
// io.agora.rtm.internal.RtmPresenceImpl (a first-commit file) implements on native calls.
package io.agora.rtm;

import java.util.ArrayList;

public abstract class RtmPresence {
    public abstract void setState(String channelName, RtmConstants.RtmChannelType channelType, ArrayList<StateItem> items, ResultCallback<Void> resultCallback);

    public abstract void removeState(String channelName, RtmConstants.RtmChannelType channelType, ArrayList<String> keys, ResultCallback<Void> resultCallback);

    public abstract void getState(String channelName, RtmConstants.RtmChannelType channelType, String userId, ResultCallback<UserState> resultCallback);

    public abstract void whoNow(String channelName, RtmConstants.RtmChannelType channelType, PresenceOptions options, ResultCallback<WhoNowResult> resultCallback);

    public abstract void whereNow(String userId, ResultCallback<ArrayList<ChannelInfo>> resultCallback);

    public abstract void getUserChannels(String userId, ResultCallback<ArrayList<ChannelInfo>> resultCallback);

    public abstract void getOnlineUsers(String channelName, RtmConstants.RtmChannelType channelType, GetOnlineUsersOptions options, ResultCallback<GetOnlineUsersResult> resultCallback);
}
