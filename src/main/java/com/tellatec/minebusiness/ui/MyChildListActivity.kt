/*
 * Lists the account's children and lets the user edit, add or delete them. MineViewModel's
 * addChildList LiveData refills dataList, which the lazily built MyChildListAdapter renders. The
 * adapter reports taps back through the three listener lambdas. A delete goes through a
 * confirmation dialog, after which the removeChild observer either logs out or reloads the list.
 * The list also reloads on every onResume and whenever one of the two registered event types
 * arrives.
 */
package com.tellatec.minebusiness.ui

import android.view.Gravity
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import utils.DensityUtils
import com.app.helper.ViewUtils
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListBean
import com.tellatec.minebusiness.databinding.ActivityMyChildListBinding
import com.tellatec.minebusiness.ui.adapter.MyChildListAdapter
import com.tellatec.minebusiness.vm.MineViewModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import jp.wasabeef.blurry.Blurry
import router.Router
import utils.ToastUtils

@Route(path = "/mine/mychildlist")
class MyChildListActivity : BaseVMActivity<MineViewModel>(), EventListener {
    private lateinit var binding: ActivityMyChildListBinding
    private val dataList = ArrayList<AddChildListBean>()
    /**
     * Set when a delete starts and read later by the removeChild observer to choose between
     * logging out and reloading.
     */
    private var isDelCurrent = false
    /**
     * Lazy because the listener properties are declared below; an eager initializer here would run
     * before them and pass them while still unset.
     */
    private val adapter by lazy {
        MyChildListAdapter(
            dataList,
            changeListener,
            delListener,
            addListener,
        )
    }

    /**
     * Opens the edit screen for the tapped child, passing its uid as roleId; the position is
     * ignored.
     */
    private val changeListener: (AddChildListBean, Int) -> Unit = { bean: AddChildListBean, _: Int ->
        Router.getInstance().build("/pass/edit")
            .withString("roleId", bean.uid)
            .navigation(this)
    }

    /**
     * Refuses to delete the last remaining child, and shows an explanatory dialog instead of
     * deleting when the child has equity. For example, two children plus the add entry give
     * realSize 2, so the delete proceeds.
     */
    private val delListener: (AddChildListBean, Int) -> Unit = { bean: AddChildListBean, position: Int ->
        // Only real child entries (viewType 1) count; the "add" entry does not
        var realSize = 0
        dataList.forEach {
            if (it.viewType == 1) realSize++
        }
        if (realSize <= 1) {
            ToastUtils.show("至少保留一个孩子")
        } else {
            // Recorded before any dialog opens because the removal result arrives later, through
            // removeChild.
            isDelCurrent = bean.isCurrentUser
            if (bean.isHaveEquity()) dialogProhibitDel()
            else dialogDel(position)
        }
    }
    private val addListener: () -> Unit = {
        Router.getInstance().build("/pass/edit_add_child_mine")
            .navigation(this)
    }

    /**
     * position indexes dataList directly, so it must be the same position the adapter uses for
     * that row.
     */
    private fun dialogDel(position: Int) {
        val uid = dataList[position].uid
        val ext = NormalDialogExt(this)
            .withGravity(Gravity.CENTER)
            .withText(R.id.tv_title, "提示")
            .withText(R.id.privacy_tv_tips, if (dataList[position].isCurrentUser) "当前账号正在登录，\n删除后需要重新登录" else "确定要删除吗？\n删除后，孩子学习数据将被删除")
            .withText(R.id.privacy_tv_confirm, "再想一下")
            .withText(R.id.privacy_tv_close, "确认删除")
            .withLayoutRes(R.layout.delete_dialog)
            .withClickListener(R.id.privacy_tv_close) {
                // The uid is captured when the dialog opens, so it names the child shown as it
                // stood then.
                mViewModel?.getRemoveChild(uid)
            }
            .withClickListener(R.id.privacy_tv_confirm) {
            }
            .withDismissOnClick(true)
        ext.show()
        // Removes the blur added below once the dialog goes away, whichever button closed it.
        ext.setOnDismissListener {
            Blurry.delete(binding.root)
        }

        // Blur the page content behind the dialog
        val composer = Blurry.with(this).radius(25).sampling(3).async()
        composer.onto(binding.root)
    }

    /**
     * Offers only an acknowledgement, so a child with equity cannot be deleted from this page.
     */
    private fun dialogProhibitDel() {
        val ext = NormalDialogExt(this)
            .withGravity(Gravity.CENTER)
            .withText(R.id.tv_title, "提示")
            .withText(R.id.privacy_tv_tips, "当前子账号已开通学习权益，\n不可删除。")
            .withText(R.id.privacy_tv_close, "知道了")
            .withLayoutRes(R.layout.delete_dialog)
            .withClickListener(R.id.privacy_tv_close) {
            }
            .withCancelable(true)
            .withDismissOnClick(true)
        // Adapts the shared delete_dialog layout once it is shown: the second button is hidden and
        // the remaining one is widened to 160dp.
        ext.setOnShowListener {
            val tvNo = ext.findViewById<View>(R.id.privacy_tv_confirm)
            ViewUtils.gone(tvNo)
            val tvYes = ext.findViewById<View>(R.id.privacy_tv_close)
            tvYes.layoutParams.width = DensityUtils.dp2px(160.0f)
        }
        ext.show()
        ext.setOnDismissListener {
            Blurry.delete(binding.root)
        }

        // Blur the page content behind the dialog
        val composer = Blurry.with(this).radius(25).sampling(3).async()
        composer.onto(binding.root)
    }


    private fun getData() {
        // The result comes back through addChildList, which is observed in initListener.
        mViewModel?.getAddChildList(AppServiceManager.getLoginService().getToken())
    }

    private fun initListener() {
        binding.commonHeader.back.setOnClickListener { finish() }

        // Rebuilds the whole list on each emission. When roleTotal is positive, a viewType 0 entry
        // is appended so the add row comes last; for example, two children give three rows.
        mViewModel?.addChildList?.observe(this, {
            dataList.clear()
            dataList.addAll(it.data)
            if (it.roleTotal > 0) {
                val bean = AddChildListBean()
                bean.viewType = 0
                dataList.add(bean)
            }
            adapter.notifyDataSetChanged()

        })

        // A child flagged as the current user was deleted, so the session is ended with
        // logout(true); otherwise the list reloads.
        mViewModel?.removeChild?.observe(this, {
            if (isDelCurrent) {
                AppServiceManager.getLoginService().logout(true)
            } else {
                getData()
            }
        })
    }

    override fun initView() {
        supportActionBar?.hide()
        // Either event type triggers a reload in onEvent, and both are unregistered in onDestroy.
        EventDispatcher.getInstance().register(1048705, this)
        EventDispatcher.getInstance().register(5242884, this)
        binding.commonHeader.title.text = "管理孩子"
        binding.myChildList.adapter = adapter
        initListener()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048705, this)
        EventDispatcher.getInstance().unregister(5242884, this)
        super.onDestroy()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.getType()) {
            1048705, 5242884 -> {
                getData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made on the edit and add screens.
        getData()
    }

    override fun getLayout(): View {
        // binding is lateinit, so this must run before initView and the dialogs read it.
        binding = ActivityMyChildListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

}
