/*
 * Shows a horizontal row of children as a dialog-style screen and switches the logged-in role to
 * the child the user taps. The list is handed over beforehand through the companion's setData.
 * initView reads it once and builds one ChangeChildViewMine per entry. A successful role login
 * stores the new token, notifies UserInfoManager, refreshes user info and closes the screen.
 */
package com.tellatec.minebusiness.ui

import android.animation.Animator
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.AddChildListBean
import com.tellatec.minebusiness.databinding.ActivityAddChildDialogBinding
import com.tellatec.minebusiness.ui.view.ChangeChildViewMine
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.passservice.user.UserInfoManager
import router.Router
import util.SpHelper
import utils.ToastUtils

@Route(path = "/mine/changechild")
class AddChildDialogActivity : BaseVMActivity<MineViewModel>() {

    private lateinit var binding: ActivityAddChildDialogBinding

    companion object {
        // Children to show, handed over before the dialog is opened and cleared in onDestroy
        private var data: List<AddChildListBean>? = null

        fun setData(data: List<AddChildListBean>?) {
            this.data = data
        }
    }

    override fun getLayout(): View {
        binding = ActivityAddChildDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    /**
     * Fades the root background to transparent over 300 ms and finishes only when the animation
     * ends. The close button, the back key and a successful switch all close through here.
     */
    private fun myFinish() {
        binding.rlRootBg.animate().alpha(0f).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {finish()}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun initView() {
        Router.getInstance().inject(this)
        supportActionBar?.hide()
        // An empty list closes the screen at once. A null list does not match, so the screen stays
        // open with no children shown.
        if (data?.isEmpty() == true) {
            finish()
            return
        }
        binding.ivClose.setOnClickListener { myFinish() }
        val llContent = binding.llContent
        val hcv = binding.hcv
        ViewUtils.setScrollPadding(hcv, 15f.dp2pxInt())
        data?.forEachIndexed { index, bean ->
            val changeChildView = ChangeChildViewMine(this)
            // Every child except the last gets a 30 dp right gap. With three children, items 0 and
            // 1 are padded and item 2 is not.
            if (index != data!!.size - 1) {
                changeChildView.setPadding(0, 0, 30f.dp2pxInt(), 0)
            }
            changeChildView.setData(bean)
            changeChildView.setOnClickListener {
                // Tapping the child already in use closes without the fade and sends no request.
                if (!bean.isCurrentUser) {
                    mViewModel?.getRoleLogin(bean.uid)
                } else {
                    finish()
                }
            }
            llContent.addView(changeChildView)
        }
        mViewModel?.roleLoginResult?.observe(this) {
            // The toast is posted 500 ms later, after the fade has started. The stored token
            // becomes an empty string when the result has none.
            binding.hcv.postDelayed({ ToastUtils.show("孩子切换成功") }, 500)
            SpHelper.getSp("dybx_sp_common_config").put("token", it?.token ?: "")
            UserInfoManager.handler.sendEmptyMessage(4)
            AppServiceManager.userInfoService.refreshUserInfo()
            myFinish()
        }
    }

    override fun onBackPressed() {
        myFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The list lives in the companion and would outlast this screen, so it is dropped here.
        data = null
    }

}
