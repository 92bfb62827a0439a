// Stand-in for the Agora media player's CacheStatistics (see io.agora.mediaplayer.IMediaPlayer); the stand-in reports none.
package io.agora.mediaplayer.data;

public class CacheStatistics {
}
