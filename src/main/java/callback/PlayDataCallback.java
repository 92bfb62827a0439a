package callback;

import com.component.videoplayer.videoData.PlayMode;

import java.util.List;

import media.MediaItem;

/** Changes of the audio play list (PlayDataCallBackManager hands them on, on the main thread). */
public interface PlayDataCallback {
    default void onPlayEntityChange(int index, MediaItem item) {
    }

    default void onPlayListChange(List<MediaItem> playList) {
    }

    default void onPlayModeChange(PlayMode playMode) {
    }
}
