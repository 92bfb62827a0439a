package callback;

import media.MediaItem;

/**
 * Playback events of the audio player (PlayCallBackManager hands them on, on the main thread). A
 * listener overrides the ones it needs.
 */
public interface PlayCallback {
    default void onStartPlay(MediaItem item) {
    }

    default void onPrepare(MediaItem item) {
    }

    default void onLoading(MediaItem item) {
    }

    default void onLoadingEnd(MediaItem item) {
    }

    default void onPause(MediaItem item) {
    }

    default void onResume(MediaItem item) {
    }

    default void onStop(MediaItem item) {
    }

    default void onProgress(MediaItem item, long position, long duration, long bufferedPosition) {
    }

    default void onError(MediaItem item, String message) {
    }

    default void onComplete(MediaItem item) {
    }

    default void onTrackCompleted(MediaItem item) {
    }
}
