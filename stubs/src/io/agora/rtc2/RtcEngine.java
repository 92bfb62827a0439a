// Stand-in for the Agora RTC SDK (io.agora.rtc2): the served SDK loads Android native libraries that
// can't load here, and there is no cloud behind it. joinChannel reports the local user's own join (a
// missing token is refused with ERR_INVALID_TOKEN), then, while volume indication is on, the local
// user's volume (uid 0, volume 0: nothing is captured) every interval. Registering an audio frame
// observer queries it the way the engine does. Events go to the handlers from the main thread.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.agora.mediaplayer.IMediaPlayer;

public class RtcEngine {
    static final int ERR_INVALID_TOKEN = 110;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new ArrayList<>();
    private int volumeInterval;
    private boolean recordingMuted;
    private boolean inChannel;
    private int nextPlayerId = 1;
    private final Runnable volumeReport = new Runnable() {
        @Override
        public void run() {
            if (!inChannel || volumeInterval <= 0) return;
            IRtcEngineEventHandler.AudioVolumeInfo self = new IRtcEngineEventHandler.AudioVolumeInfo();
            self.uid = 0;
            self.volume = 0;
            for (IRtcEngineEventHandler h : new ArrayList<>(handlers)) {
                h.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{self}, 0);
            }
            main.postDelayed(this, volumeInterval);
        }
    };

    protected RtcEngine(RtcEngineConfig config) {
        if (config.mEventHandler != null) handlers.add(config.mEventHandler);
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || TextUtils.isEmpty(config.mAppId)) {
            throw new Exception("RtcEngine.create: context and appId are required");
        }
        return new RtcEngine(config);
    }

    public boolean addHandler(IRtcEngineEventHandler handler) {
        if (handler == null || handlers.contains(handler)) return false;
        return handlers.add(handler);
    }

    public boolean removeHandler(IRtcEngineEventHandler handler) {
        return handlers.remove(handler);
    }

    /**
     * smooth and reportVad are ignored here, while the SDK uses them to smooth the reported volume
     * and to add voice activity.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        return 0;
    }

    public int setAudioScenario(int scenario) {
        return 0;
    }

    /**
     * The frame callbacks are never called afterwards, while the SDK hands them the captured and
     * played audio frames.
     */
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        if (observer != null) {
            observer.getObservedAudioFramePosition();
            observer.getRecordAudioParams();
            observer.getPlaybackAudioParams();
            observer.getMixedAudioParams();
            observer.getEarMonitoringAudioParams();
        }
        return 0;
    }

    public IMediaPlayer createMediaPlayer() {
        return new IMediaPlayer(nextPlayerId++);
    }

    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        final long start = SystemClock.elapsedRealtime();
        if (TextUtils.isEmpty(token)) {
            main.post(() -> {
                for (IRtcEngineEventHandler h : new ArrayList<>(handlers)) h.onError(ERR_INVALID_TOKEN);
            });
            return -ERR_INVALID_TOKEN;
        }
        inChannel = true;
        main.post(() -> {
            int elapsed = (int) Math.max(1, SystemClock.elapsedRealtime() - start);
            for (IRtcEngineEventHandler h : new ArrayList<>(handlers)) h.onJoinChannelSuccess(channelId, uid, elapsed);
            if (volumeInterval > 0) main.postDelayed(volumeReport, volumeInterval);
        });
        return 0;
    }

    public int leaveChannel() {
        main.removeCallbacks(volumeReport);
        if (!inChannel) return 0;
        inChannel = false;
        main.post(() -> {
            for (IRtcEngineEventHandler h : new ArrayList<>(handlers)) h.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        });
        return 0;
    }

    /**
     * The flag is only stored here, while the SDK sends silence in place of the recorded signal.
     */
    public int muteRecordingSignal(boolean muted) {
        recordingMuted = muted;
        return 0;
    }

    /**
     * The options are not applied here, while the SDK changes what is published and subscribed
     * according to them.
     */
    public int updateChannelMediaOptions(ChannelMediaOptions options) {
        return inChannel ? 0 : -2;
    }
}
