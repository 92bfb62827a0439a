/*
 * Stand-in for com.tencent.rtmp.ui.TXCloudVideoView of the Tencent LiteAV SDK (not served): a surface the
 * stand-in TXVodPlayer draws its MediaPlayer on.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Unlike the SDK view, this stub only routes one Android MediaPlayer onto a child SurfaceView,
 * attaching it in show() or, if the surface isn't ready yet, in surfaceCreated.
 */
public class TXCloudVideoView extends FrameLayout {
    private final SurfaceView surface;
    private MediaPlayer player;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (player != null) player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (player != null) player.setDisplay(null);
            }
        });
    }

    /** Shows the player's picture on this view (called by the stand-in TXVodPlayer). */
    public void show(MediaPlayer player) {
        this.player = player;
        if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
            player.setDisplay(surface.getHolder());
        }
    }

    public void onDestroy() {
        if (player != null && surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
            player.setDisplay(null);
        }
        player = null;
        removeAllViews();
    }
}
