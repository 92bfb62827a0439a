/*
 * Stand-in for com.tencent.rtmp.TXVodPlayer of the Tencent LiteAV VOD player SDK (not served): plays a url on
 * Android's MediaPlayer and reports the SDK's events (2007 loading, 2013 prepared, 2004 begin, 2005 progress,
 * 2006 end, -2301 error). A signed source (TXPlayInfoParams) needs Tencent's VOD service to become a url, which
 * is not reachable here: it reports -2306 (the source could not be resolved).
 */
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private static final long PROGRESS_INTERVAL_MS = 500;

    private final MediaPlayer player = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView view;
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean prepared;
    private boolean playing;
    private float startTime;
    private int bufferPercent;
    private String token;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!playing) return;
            Bundle param = new Bundle();
            param.putInt("EVT_PLAY_PROGRESS_MS", player.getCurrentPosition());
            param.putInt("EVT_PLAY_DURATION_MS", player.getDuration());
            param.putInt("EVT_PLAYABLE_DURATION_MS", player.getDuration() * bufferPercent / 100);
            event(2005, param);
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public TXVodPlayer(Context context) {
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (startTime > 0) player.seekTo((int) (startTime * 1000));
            event(2013, null);
            if (autoPlay) resume();
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercent = percent);
        player.setOnCompletionListener(mp -> {
            playing = false;
            handler.removeCallbacks(progressTick);
            event(2006, null);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            playing = false;
            handler.removeCallbacks(progressTick);
            event(-2301, null);
            return true;
        });
    }

    private void event(int code, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, code, param == null ? new Bundle() : param);
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
        if (view != null) view.show(player);
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /**
     * The mode is ignored here, while the SDK uses it to either fill the view or fit the whole
     * picture inside it.
     */
    public void setRenderMode(int mode) {
    }

    /**
     * This only echoes its argument, while the SDK reports whether hardware decoding could be
     * switched on.
     */
    public boolean enableHardwareDecode(boolean enable) {
        return enable;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    public int startVodPlay(String url) {
        stopPlay(false);
        bufferPercent = 0;
        try {
            player.setDataSource(url);
        } catch (Exception e) {
            event(-2301, null);
            return -1;
        }
        event(2007, null);
        player.prepareAsync();
        return 0;
    }

    public int startVodPlay(TXPlayInfoParams params) {
        stopPlay(false);
        event(-2306, null);
        return -1;
    }

    public void resume() {
        if (!prepared || playing) return;
        player.start();
        playing = true;
        event(2004, null);
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void pause() {
        if (playing) player.pause();
        playing = false;
        handler.removeCallbacks(progressTick);
    }

    public void seek(float seconds) {
        if (prepared) player.seekTo((int) (seconds * 1000));
    }

    public void seek(int seconds) {
        seek((float) seconds);
    }

    /**
     * The config is dropped here, while the SDK applies its buffering and other options to
     * playback.
     */
    public void setConfig(TXVodPlayConfig config) {
    }

    public void setMute(boolean mute) {
        player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setAudioPlayoutVolume(int volume) {
        float v = Math.max(0, Math.min(100, volume)) / 100f;
        player.setVolume(v, v);
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getDuration() {
        return prepared ? player.getDuration() / 1000f : 0f;
    }

    public float getCurrentPlaybackTime() {
        return prepared ? player.getCurrentPosition() / 1000f : 0f;
    }

    public float getBufferDuration() {
        return getDuration() * bufferPercent / 100f;
    }

    public void setRate(float rate) {
        if (prepared) player.setPlaybackParams(new PlaybackParams().setSpeed(rate));
    }

    /**
     * clearLastFrame is ignored here, while in the SDK it decides whether the last picture stays
     * on the view.
     */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progressTick);
        playing = false;
        prepared = false;
        startTime = 0;
        player.reset();
        return 0;
    }
}
