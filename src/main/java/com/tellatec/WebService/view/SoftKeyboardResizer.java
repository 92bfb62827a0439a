/*
 * Keeps the activity's content view as tall as the visible window area. A global layout listener
 * reads the bottom of the visible frame on every layout pass. When that value changes, it is
 * written into the content view's layout params and a new layout is requested.
 */
package com.tellatec.webservice.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class SoftKeyboardResizer {
    public View contentView;
    public int lastUsableHeight;
    public ViewGroup.LayoutParams contentLayoutParams;

    public SoftKeyboardResizer(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        // Without a content view, no listener is registered and every field stays null.
        if (view == null) {
            return;
        }
        contentView = view;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                handleLayoutChange(SoftKeyboardResizer.this);
            }
        });
        contentLayoutParams = contentView.getLayoutParams();
    }

    public static void handleLayoutChange(SoftKeyboardResizer resizer) {
        resizer.resizeContent();
    }

    public static void attach(Activity activity) {
        // The new instance is kept reachable only by the listener it registers on the view tree.
        new SoftKeyboardResizer(activity);
    }

    public final int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // Returns the bottom edge rather than the height, a y coordinate in window space; a
        // visible frame with top 60 and bottom 1200 gives 1200.
        return (r.bottom);
    }

    /**
     * 核心代码，重置主布局容器高度
     */
    public final void resizeContent() {
        int usableHeight = computeUsableHeight();
        // requestLayout triggers another global layout pass, so skipping an unchanged value stops
        // the listener from requesting layouts over and over; lastUsableHeight starts at 0, so the
        // first non-zero bottom is always applied.
        if (usableHeight != lastUsableHeight) {
            contentLayoutParams.height = usableHeight;
            contentView.requestLayout();
            lastUsableHeight = usableHeight;
        }
    }
}
