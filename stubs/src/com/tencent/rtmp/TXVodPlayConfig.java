/*
 * Stand-in for com.tencent.rtmp.TXVodPlayConfig of the Tencent LiteAV VOD player SDK (not served): the player's
 * buffering options, which Android's MediaPlayer (see TXVodPlayer) manages itself.
 */
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private float maxBufferSize;

    public void setMaxBufferSize(float maxBufferSizeMB) {
        maxBufferSize = maxBufferSizeMB;
    }
}
