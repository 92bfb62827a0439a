// Stand-in for TRTC's TRTCCloudDef (see TRTCCloud).
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;
    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;

    /**
     * Lacks the SDK's numeric roomId and role fields.
     */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public String strRoomId;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }

    public static class TRTCQuality {
        public String userId;
        public int quality;
    }
}
