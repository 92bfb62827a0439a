/*
 * Stand-in for com.tencent.rtmp.ITXVodPlayListener of the Tencent LiteAV VOD player SDK (not served).
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
