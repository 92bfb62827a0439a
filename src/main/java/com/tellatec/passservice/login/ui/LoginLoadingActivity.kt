/*
 * Shows a loading dialog while a pre-login step runs, with a timeout that falls back to the login
 * screen. initView posts a runnable that calls AuthUtils.preLogin2 after 500 ms and queues a
 * MESSAGE_TYPE message for 10000 ms later. If that message arrives, LoginActivity is opened and
 * this screen finishes. onDestroy removes both pending items, so neither fires after the activity
 * is gone.
 */
package com.tellatec.passservice.login.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.passservice.databinding.ActivityLoginLoadingBinding
import com.tellatec.passservice.login.utils.AuthUtils

class LoginLoadingActivity : BaseActivity() {
    /**
     * Replaces the default exit animation with a fade-out on every finish, including the timeout
     * path.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, android.R.anim.fade_out)
    }
    private val MESSAGE_TYPE = 1999
    private lateinit var binding: ActivityLoginLoadingBinding

    private val runnable = Runnable {
        AuthUtils.preLogin2(this@LoginLoadingActivity)
    }

    /**
     * Bound to the looper of the thread that constructs the activity; the !! throws if that thread
     * has no looper.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            if (MESSAGE_TYPE == msg.what) {
                startActivity(Intent(this@LoginLoadingActivity, LoginActivity::class.java))
                finish()
            }
        }
    }

    override fun initView() {
        supportActionBar?.hide()
        loadingDialog.show()
        handler.postDelayed(runnable, 500)
        // If nothing finishes this activity within 10 seconds, handleMessage opens LoginActivity.
        handler.sendEmptyMessageDelayed(MESSAGE_TYPE, 10000)
    }

    override fun onDestroy() {
        if (handler.hasMessages(MESSAGE_TYPE)) {
            handler.removeMessages(MESSAGE_TYPE)
        }
        handler.removeCallbacks(runnable)
        loadingDialog.dismiss()
        super.onDestroy()
    }

    override fun getLayout(): View {
        binding = ActivityLoginLoadingBinding.inflate(layoutInflater)
        return binding.root
    }
}
