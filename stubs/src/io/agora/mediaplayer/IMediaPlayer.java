// Stand-in for the Agora RTC SDK's media player (io.agora.mediaplayer; see io.agora.rtc2.RtcEngine).
// open() reports OPENING then OPEN_COMPLETED (FAILED for an empty url); play() reports PLAYING.
// Nothing is decoded.
package io.agora.mediaplayer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class IMediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final int id;
    private IMediaPlayerObserver observer;
    private Constants.MediaPlayerState state = Constants.MediaPlayerState.PLAYER_STATE_IDLE;

    public IMediaPlayer(int id) {
        this.id = id;
    }

    public int getMediaPlayerId() {
        return id;
    }

    public int registerPlayerObserver(IMediaPlayerObserver observer) {
        this.observer = observer;
        return 0;
    }

    /**
     * startPos is ignored here, while the SDK opens the media at that position.
     */
    public int open(String url, long startPos) {
        state(Constants.MediaPlayerState.PLAYER_STATE_OPENING, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        if (TextUtils.isEmpty(url)) {
            state(Constants.MediaPlayerState.PLAYER_STATE_FAILED, Constants.MediaPlayerReason.PLAYER_REASON_INVALID_ARGUMENTS);
        } else {
            state(Constants.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        }
        return 0;
    }

    public int play() {
        state(Constants.MediaPlayerState.PLAYER_STATE_PLAYING, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        return 0;
    }

    public int stop() {
        state(Constants.MediaPlayerState.PLAYER_STATE_STOPPED, Constants.MediaPlayerReason.PLAYER_REASON_NONE);
        return 0;
    }

    /**
     * This has no effect here, while the SDK sets the local playout volume.
     */
    public int adjustPlayoutVolume(int volume) {
        return 0;
    }

    /**
     * This has no effect here, while the SDK sets the volume that is sent to the channel.
     */
    public int adjustPublishSignalVolume(int volume) {
        return 0;
    }

    private void state(Constants.MediaPlayerState state, Constants.MediaPlayerReason reason) {
        main.post(() -> {
            this.state = state;
            if (observer != null) observer.onPlayerStateChanged(state, reason);
        });
    }
}
