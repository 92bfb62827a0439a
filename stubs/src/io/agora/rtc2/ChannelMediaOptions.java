// Stand-in for the Agora RTC SDK's ChannelMediaOptions (see RtcEngine).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean autoSubscribeAudio;
    public Boolean publishMicrophoneTrack;
    public Boolean publishMediaPlayerAudioTrack;
    public Integer publishMediaPlayerId;
}
