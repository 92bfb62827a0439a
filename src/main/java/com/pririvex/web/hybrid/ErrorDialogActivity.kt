/*
 * Shows a non-cancelable network error dialog over a gray window, locked to portrait or landscape
 * by the direction extra. onCreate sets the orientation and window flags, then initView builds the
 * dialog once and shows it. Its exit button opens /root/main after a 500 ms delay and finishes
 * this activity, while the cancel button is blank and disabled.
 */
package com.pririvex.web.hybrid

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tellatec.archservice.ui.BaseActivity
import com.pririvex.web.R
import com.tellatec.uicomponent.dialog.NormalDialogExt
import router.Router

class ErrorDialogActivity : BaseActivity() {
    private var mUploadDialog: NormalDialogExt? = null

    override fun initView() {
        showUpdateDialog()
    }

    override fun getLayout(): Any {
        return R.layout.load_error_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //竖屏~~
        if (intent.getIntExtra("direction", 0) == 1) {
            // Only a direction extra of 1 gives portrait; a missing extra defaults to 0 and takes
            // the fullscreen landscape branch.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else { //横屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        window.decorView
            .setBackgroundColor(Color.parseColor("#747474"))
        // Window setup comes first so the dialog appears over the final orientation and
        // background.
        initView()
    }

    override fun onDestroy() {
        // The dialog is dismissed before destruction so its window does not outlive the activity.
        mUploadDialog?.dismiss()
        super.onDestroy()
    }

    private fun showUpdateDialog() {
        // The dialog is built once; later calls reuse the same instance and only try to show it.
        if (mUploadDialog == null) {
            mUploadDialog = NormalDialogExt(this)
                .withLayoutRes( R.layout.layout_error_dialog)
                .withText(R.id.update_title, "当前网络不佳，请稍后再试")
                .withText(R.id.changelog, "")
                .withCancelable(false)
                .withCanceledOnTouchOutside(false)
            mUploadDialog?.withText(R.id.cancel_button, "")
            mUploadDialog?.withText(R.id.ensure_button, "退出重试")
            // The buttons are styled and wired in the show listener, once the dialog layout is
            // displayed.
            mUploadDialog?.withOnShowListener(object : NormalDialogExt.OnShowListener { override fun onShow() {
                val ensure = mUploadDialog!!.findCachedView<View>(R.id.ensure_button)
                val cancel = mUploadDialog!!.findCachedView<View>(R.id.cancel_button)
                ensure?.setBackgroundResource(R.drawable.error_exit_bg)
                ensure?.setOnClickListener(View.OnClickListener {
                    // Navigation and finish run 500 ms after the tap.
                    ensure.postDelayed(Runnable {
                        Router.getInstance().build("/root/main").navigation(this@ErrorDialogActivity)
                        finish()
                    }, 500) // 延迟清理
                })
                cancel?.isEnabled = false
            } })
        }
        // The dialog is shown only when it is not already visible and the activity is still alive;
        // exceptions from show are caught and printed.
        if (!mUploadDialog!!.isShowing && !isFinishing && !isDestroyed) {
            try {
                mUploadDialog?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
