// Stand-in for the Agora RTC SDK's IRtcEngineEventHandler (see RtcEngine).
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
    }

    /**
     * Empty here; the SDK's RtcStats carries call statistics such as duration.
     */
    public static class RtcStats {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onError(int err) {
    }

    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
