// Stand-in for Agora RTM 2.x's RtmStorage (see RtmClient): the metadata API that the SDK's internal
// io.agora.rtm.internal.RtmStorageImpl (a first-commit file) implements on native calls.
package io.agora.rtm;

public abstract class RtmStorage {
    public abstract Metadata createMetadata();

    public abstract void setChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String lockName, ResultCallback<Void> resultCallback);

    public abstract void updateChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String lockName, ResultCallback<Void> resultCallback);

    public abstract void removeChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, Metadata data, MetadataOptions options, String lockName, ResultCallback<Void> resultCallback);

    public abstract void getChannelMetadata(String channelName, RtmConstants.RtmChannelType channelType, ResultCallback<Metadata> resultCallback);

    public abstract void setUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> resultCallback);

    public abstract void updateUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> resultCallback);

    public abstract void removeUserMetadata(String userId, Metadata data, MetadataOptions options, ResultCallback<Void> resultCallback);

    public abstract void getUserMetadata(String userId, ResultCallback<Metadata> resultCallback);

    public abstract void subscribeUserMetadata(String userId, ResultCallback<Void> resultCallback);

    public abstract void unsubscribeUserMetadata(String userId, ResultCallback<Void> resultCallback);
}
