/*
 * A hold-to-talk button that reports press and release to callbacks. On press it checks the
 * record-audio permission, and dragging outside the view's vertical bounds switches it between its
 * send and cancel styles. On release it reports whether to send and goes back to the idle hint.
 * The touch-down callback gets false when permission is missing. The touch-up callback gets true
 * only when the press was not cancelled and lasted more than 500 ms.
 */
package com.tellatec.webservice.view

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.app.helper.dp2pxInt
import com.app.helper.setTextSizePx
import app.permission.PermissionRequest
import util.Logger

class CancelableView : TextView {

    /**
     * 按下时间
     */
    private var touchDownTime: Long = 0L

    /**
     * View高度
     */
    private var viewHeight = 0

    /**
     * 是否取消
     */
    private var cancelled = false

    /**
     * 松手
     */
    private var touchUpAction: ((Boolean) -> Unit)? = null

    /**
     * 按下
     */
    private var touchDownAction: ((Boolean) -> Unit)? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        setTextSizePx(this, dp2pxInt(14f))
        showPressToTalkHint()
    }

    /**
     * True means the finger is still within the view's height. The cancelled flag set here is read
     * on release.
     */
    private fun setTouchNotExceedingView(isTouchNotExceedingView: Boolean) {
        if (isTouchNotExceedingView) {
            cancelled = false
            text = "松手发送"
            setBackgroundColor(Color.parseColor("#82ABFF"))
            setTextColor(Color.WHITE)
        } else {
            cancelled = true
            text = "松手取消"
            setBackgroundColor(Color.parseColor("#EF2E23"))
            setTextColor(Color.WHITE)
        }
    }

    fun showPressToTalkHint() {
        text = "按住说话"
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.WHITE)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false declines the gesture, so no MOVE or UP events follow and the
                // view stays on the idle hint.
                if (!PermissionRequest.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                    touchDownAction?.invoke(false)
                    return false
                }
                touchDownTime = System.currentTimeMillis()
                cancelled = false
                touchDownAction?.invoke(true)
                // Height is captured at press time for the MOVE checks. y is measured from the
                // view's top, and horizontal position is ignored.
                viewHeight = height
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Example: a press at 1000 ms released at 1400 ms gives 400 ms, which is not above
                // 500, so false even when not cancelled. ACTION_CANCEL is reported the same way as
                // ACTION_UP.
                touchUpAction?.invoke(!cancelled && System.currentTimeMillis() - touchDownTime > 500)
                showPressToTalkHint()
            }
            MotionEvent.ACTION_MOVE -> {
                // y of exactly 0 counts as outside, because the check is > 0.
                if (event.y > 0) {
                    if (event.y > viewHeight){
                        Logger.d("CancelableView","松手取消")
                        setTouchNotExceedingView(false)
                    }else{
                        Logger.d("CancelableView","松手发送")
                        setTouchNotExceedingView(true)
                    }
                } else {
                    Logger.d("CancelableView","松手取消")
                    setTouchNotExceedingView(false)
                }
            }
        }
        // Every event except a denied press is consumed.
        return true
    }

    fun setTouchDownAction(action: (Boolean) -> Unit) {
        touchDownAction = action
    }

    fun setTouchUpAction(action: (Boolean) -> Unit) {
        touchUpAction = action
    }
}
