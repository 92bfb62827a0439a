// Stand-in for Tencent TRTC (com.tencent.trtc), which no registry serves: no cloud and no audio device.
// enterRoom reports the local user's own entry (or an error when the app id or userSig is missing), and
// while volume evaluation is on, the local user's volume (0: nothing is captured) every interval.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int volumeInterval;
    private boolean localAudio;
    private boolean localMuted;
    private boolean remoteMuted;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (params == null || volumeInterval <= 0) return;
            ArrayList<TRTCCloudDef.TRTCVolumeInfo> infos = new ArrayList<>();
            if (localAudio) {
                TRTCCloudDef.TRTCVolumeInfo self = new TRTCCloudDef.TRTCVolumeInfo();
                self.userId = params.userId;
                self.volume = 0;
                infos.add(self);
            }
            if (listener != null) listener.onUserVoiceVolume(infos, 0);
            main.postDelayed(this, volumeInterval);
        }
    };

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) instance.main.removeCallbacksAndMessages(null);
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * enableVadDetection is ignored here, while the SDK uses it to add voice activity detection to
     * the volume reports.
     */
    public void enableAudioVolumeEvaluation(int interval, boolean enableVadDetection) {
        volumeInterval = interval;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    /**
     * The flag is only stored and changes nothing here, while in the SDK muting stops the local
     * audio from being sent to the room.
     */
    public void muteLocalAudio(boolean mute) {
        localMuted = mute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteMuted = mute;
    }

    /**
     * The scene is ignored here, while the SDK tunes the room for it.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams param, int scene) {
        final long start = SystemClock.elapsedRealtime();
        main.post(() -> {
            if (listener == null) return;
            if (param == null || param.sdkAppId == 0 || TextUtils.isEmpty(param.userSig)
                    || TextUtils.isEmpty(param.userId)) {
                listener.onError(TXLiteAVCode.ERR_ENTER_ROOM_PARAM_NULL, "enterRoom: sdkAppId, userId or userSig is empty", null);
                listener.onEnterRoom(TXLiteAVCode.ERR_ENTER_ROOM_PARAM_NULL);
                return;
            }
            params = param;
            listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            if (volumeInterval > 0) main.postDelayed(volumeReport, volumeInterval);
        });
    }

    public void exitRoom() {
        main.removeCallbacks(volumeReport);
        final boolean wasInRoom = params != null;
        params = null;
        main.post(() -> {
            if (wasInRoom && listener != null) listener.onExitRoom(0);
        });
    }
}
