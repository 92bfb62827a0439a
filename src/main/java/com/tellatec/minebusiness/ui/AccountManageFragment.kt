/*
 * Shows the account management screen, with a masked phone-number row and a delete-account row,
 * and handles WeChat bind and unbind and phone replacement. loadData rebuilds the shared list on
 * every resume, and the single SettingsAdapter set up in initViews displays it. View-model
 * LiveData results and dispatcher events both update that list and the success banner. For phone
 * replacement, this fragment acts as the dialog's listener: it has the view model send and then
 * verify a token, and a verified key opens PhoneReplaceActivity. Event codes are registered in
 * initViews and unregistered in onDestroy.
 */
package com.tellatec.minebusiness.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import event.EventListener
import event.EventMessage
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.data.model.MineItemModel
import com.tellatec.minebusiness.databinding.ActivityAccountManageBinding
import com.tellatec.minebusiness.ui.adapter.SettingsAdapter
import com.tellatec.minebusiness.ui.dialog.PhoneReplaceDialog
import com.tellatec.minebusiness.ui.dialog.UnbindWXDialog
import com.tellatec.minebusiness.vm.AccountManageViewModel
import component.event.EventDispatcher

class AccountManageFragment : BaseVMFragment<AccountManageViewModel>(),
    PhoneReplaceDialog.PhoneReplaceListener, EventListener {

    private lateinit var binding: ActivityAccountManageBinding

    /**
     * Created lazily the first time the phone row is tapped and reused afterwards, so its listener
     * is assigned only once.
     */
    private var mPhoneReplaceDialog: PhoneReplaceDialog? = null
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old rows.
     */
    private val list = mutableListOf<MineItemModel>()


    private val userInfo = AppServiceManager.getUserInfoService()

    private var resultWatched = false


    override fun initViews(view: View) {
        registerEvent()
        // Observed once with the fragment as owner, so a recreated view neither adds more
        // observers nor replays earlier results.
        if (!resultWatched) {
            resultWatched = true
            watchResult()
        }
        binding.accountHeader.tvTitle.text = "账号管理"
        ViewUtils.setRoundCorner(binding.llSuccess, dp2pxInt(14f))
        binding.accountRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.accountRecyclerView.adapter = SettingsAdapter(list)

    }


    private fun registerEvent() {
        EventDispatcher.getInstance().register(1048674, this)
        EventDispatcher.getInstance().register(5242881, this)
        EventDispatcher.getInstance().register(5242884, this)
        EventDispatcher.getInstance().register(-101, this)
        EventDispatcher.getInstance().register(-102, this)
    }

    private fun watchResult() {
        // This writes to list[0], so loadData must already have filled the list. If the list is
        // empty, the index throws.
        mViewModel?.resultCode?.observe(this) {
            userInfo.logout()
            val weChat = if (userInfo.getUserName() == "200") "已绑定" else "未绑定"
            list[0].setTips(weChat)
            binding.accountRecyclerView.adapter?.notifyItemChanged(0)
        }

        mViewModel?.tokenVerify?.observe(this) {
            // The dialog is dismissed before the activity starts. The verified key is passed to it
            // under the extra name "key".
            mPhoneReplaceDialog?.dismiss()
            val intent = Intent(requireContext(), PhoneReplaceActivity::class.java)
            intent.putExtra("key", it.key)
            startActivity(intent)
        }

        mViewModel?.toastSuccess?.observe(this) {
            // Hides the success banner that the 1048674 event made visible.
            ViewUtils.gone(binding.llSuccess)
        }


        mViewModel?.wxState?.observe(this) {
            val weChat = if (it) "已绑定" else "未绑定"
            list[0].setTips(weChat)
            binding.accountRecyclerView.adapter?.notifyItemChanged(0)
        }
    }


    private fun loadData() {
        // Clearing first keeps repeated onResume calls from adding duplicate rows.
        list.clear()

        if (userInfo.getUserName() == "200") {
            userInfo.getUid()
        }


        // Each row carries its own click action. The phone row opens the replace dialog, and the
        // delete-account row starts DeleteAccountActivity.
        list.add(MineItemModel(true, -1, "手机号", getPhoneString()) { showPhoneReplaceDialog() })
        list.add(MineItemModel(true, -1, "注销账号", "") {
            startActivity(Intent(requireContext(), DeleteAccountActivity::class.java))
        })

        // A full refresh is used because every row was rebuilt.
        binding.accountRecyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Keeps the first 3 and last 4 characters of the nickname, e.g. "13812345678" becomes
     * "138****5678". A nickname shorter than 4 characters is shown as it is.
     */
    fun getPhoneString(): String {
        // Worked example: with length 11, the kept parts are indices 0–2 and 7–10. For lengths 4
        // to 6 the two parts overlap, so "12345" becomes "123****2345".
        val length = userInfo.getNickname().length
        if (length < 4) {
            return userInfo.getNickname()
        }
        val phone1 = userInfo.getNickname().substring(0, 3) //从索引开始到结束的子字符串
        val phone2 = userInfo.getNickname().substring(length - 4, length)
        return "$phone1****$phone2"
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume keeps the rows current whenever the screen comes back to the
        // foreground, for example after PhoneReplaceActivity closes.
        loadData()
    }

    override fun onEvent(event: EventMessage?) {
        when (event?.getCode()) {
            5242881 -> {
                // Finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }

            -101 -> {
                // The event data must be a String. A null value or any other type throws at this
                // cast.
                val code = event?.getData() as String
                setBindWxOrUnbindWx(code)
            }

            5242884 -> {
                loadData()
            }

            1048674 -> {
                // Posting defers the block until after the current work on the view's message
                // queue. The view model then hides the banner after a delay, through toastSuccess.
                binding.llSuccess.post {
                    ViewUtils.visible(binding.llSuccess)
                    mViewModel?.delayedGoneView()
                }
            }
        }
    }

    private fun setBindWxOrUnbindWx(code: String) {
        val map = mutableMapOf<String, String>()
        // The WeChat code is sent to the view model under the key "code".
        map["code"] = code
        // Binds when WeChat is not bound yet, otherwise offers to unbind
        if (userInfo.getUserName() != "200") {
            mViewModel?.bindWeiXin(map)
        } else {
            showUnbindWXDialog()
        }
    }

    private fun showPhoneReplaceDialog() {
        if (mPhoneReplaceDialog == null) {
            mPhoneReplaceDialog = PhoneReplaceDialog(requireContext())
            mPhoneReplaceDialog?.listener = this
        }
        mPhoneReplaceDialog?.show()
    }


    private fun showUnbindWXDialog() {
        // A new unbind dialog is created on every call, unlike the reused phone dialog. Only
        // confirming triggers the unbind request.
        val unbindWXDialog = UnbindWXDialog(requireContext())
        unbindWXDialog.listener = (object : UnbindWXDialog.UnbindWXListener {
            override fun onConfirm() {
                mViewModel?.unbindWeiXin()
            }

            override fun onCancel() = Unit
        })
        unbindWXDialog.show()
    }

    override fun onApiEven() {
        // Called back by PhoneReplaceDialog to request that a verification token be sent.
        mViewModel?.tokenSend()
    }

    override fun onConfirm(code: String) {
        // Called back with the code the user entered. A successful check arrives through the
        // tokenVerify observer.
        mViewModel?.tokenVerify(code)
    }

    private fun unregisterEvent() {
        // This list of codes must match registerEvent's exactly, or a registration would outlive
        // the fragment.
        EventDispatcher.getInstance().unregister(1048674, this)
        EventDispatcher.getInstance().unregister(5242881, this)
        EventDispatcher.getInstance().unregister(5242884, this)
        EventDispatcher.getInstance().unregister(-101, this)
        EventDispatcher.getInstance().unregister(-102, this)
    }

    override fun onDestroy() {
        unregisterEvent()
        super.onDestroy()
    }


    override fun getLayout(): View {
        // As in the other screens, initViews relies on this assignment having run first.
        binding = ActivityAccountManageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTargetView(): View? {
        return null
    }

    override fun getVMClass(): Class<AccountManageViewModel> {
        return AccountManageViewModel::class.java
    }

    override fun reloading() {}
}
