/*
 * Shows a three-column grid of theme packs and, when every pack is unlocked, a one-time unlock
 * dialog. initView injects route arguments, registers for two dispatcher event codes, wires the
 * RecyclerView and fires the ViewModel request. The ViewModel's themeListResult LiveData carries
 * the response back to the observer, which refills the shared dataList. Dismissing the dialog
 * flags the first item for its count animation. The adapter receives lambdas rather than values,
 * so each time it calls them it reads the latest tip image and the latest themeListResult.
 */
package com.tellatec.homebusiness.ui

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.tellatec.archservice.ui.BaseVMActivity
import com.app.helper.loadImage
import com.tellatec.homebusiness.data.model.ThemeListModel
import com.tellatec.homebusiness.databinding.ActivityThemeListBinding
import com.tellatec.homebusiness.ui.adapter.ThemeListAdapter
import com.tellatec.homebusiness.vm.HomeViewModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import util.Logger
import util.SpHelper
import utils.ToastUtils

@Route(path = "/home/home")
class ThemeListActivity : BaseVMActivity<HomeViewModel>(), EventListener {
    private lateinit var binding: ActivityThemeListBinding

    /**
     * Filled in by ARouter.inject in initView, so it is only meaningful after initView has run.
     */
    @JvmField
    @Autowired(name = "word_id")
    var wordId = ""

    private val gridColumnNum = 3

    private val dataList: MutableList<ThemeListModel> = mutableListOf()

    /*子View展示dialog解锁提示*/
    private val dialogImgUrlCall = {
        val xPageLookTipsImg = getXPageLookTipsImg()
        xPageLookTipsImg
    }

    /*是否全部解锁*/
    private val isUnlockAllCall: () -> Boolean = {
        mViewModel?.themeListResult?.value?.isUnlockAll ?: false
    }

    /*skuId*/
    private val skuIdCall = {
        "${mViewModel?.themeListResult?.value?.skuId}"
    }

    /**
     * dataList is handed over by reference, so the observer must mutate this same list in place
     * rather than replace it. skuIdCall builds its text with a string template, so it yields the
     * text "null" when the result or its skuId is missing.
     */
    private val adapter by lazy {
        ThemeListAdapter(
            dataList,
            gridColumnNum,
            dialogImgUrlCall,
            isUnlockAllCall,
            skuIdCall
        )
    }

    /**
     * The dialog appears only while "key_show_theme_dialog" in "sp_main" is true, which is the
     * default. Both buttons write false before running onCountAnima, so once the user answers it
     * the dialog stays hidden until that preference is cleared. The dialog cannot be cancelled by
     * back or by an outside touch, so one of the two buttons must be pressed.
     */
    private fun dialogTipsUnLock() {
        var showDialog =
            SpHelper.getInstance("sp_main").getBoolean("key_show_theme_dialog", true)
        if (showDialog) {
            NormalDialogExt(this).withGravity(
                Gravity.CENTER
            ).withLayoutRes(com.tellatec.homebusiness.R.layout.dialog_theme_unlock_).withClickListener(
                com.tellatec.homebusiness.R.id.btn_dialog_unlock
            ) {
                SpHelper.getInstance("sp_main")
                    .put("key_show_theme_dialog", false)
                onCountAnima()
            }.withClickListener(
                com.tellatec.homebusiness.R.id.iv_dialog_close
            ) {
                SpHelper.getInstance("sp_main")
                    .put("key_show_theme_dialog", false)
                onCountAnima()
            }.withCancelable(false).withCanceledOnTouchOutside(false).show()
        }
    }

    /**
     * The request carries an empty parameter map, and its result arrives only through the
     * themeListResult observer set up in initListener.
     */
    private fun getData() {
        val hashMap: HashMap<String, String> = HashMap()
        this.mViewModel?.getThemeList(hashMap)
    }

    /**
     * An empty config string, a null parse result, or any exception thrown while reading or
     * parsing all give "", so callers only need an isEmpty check.
     */
    private fun getXPageLookTipsImg(): String {
        try {
            val str = SpHelper.getInstance("config").getString("cyaxz_android_all_single_details_config")
            if (TextUtils.isEmpty(str)) {
                return ""
            }
            Logger.d("json-data", str)
            val configObj = JSON.parseObject(str) ?: return ""
            return configObj.getString("theme_list_tips_lock_img")
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * The tip image URL goes to the loadImage helper only when the config actually supplies one.
     */
    private fun initDialogImg() {
        val xPageLookTipsImg = getXPageLookTipsImg()
        if (!TextUtils.isEmpty(xPageLookTipsImg)) {
            xPageLookTipsImg.loadImage()
        }
    }

    private fun initListener() {
        binding.themeListHeader.btnBack.setOnClickListener {
            finish()
        }

        this.mViewModel?.themeListResult?.observe(this) {
            val list = it.list
            // A null or empty response leaves the current grid as it is instead of clearing it.
            if (list.isNullOrEmpty()) {
                return@observe
            }
            this.dataList.clear()
            this.dataList.addAll(list)
            this.adapter.notifyDataSetChanged()
            // all packs unlocked (benefits_all): the unlock dialog, once
            if (it.isUnlockAll) dialogTipsUnLock()

        }

    }

    // 数字变化动画
    private fun onCountAnima() {
        // The size check keeps the dialog buttons from indexing an empty list if the dialog closes
        // before any data is shown. Only item 0 is flagged, and the model itself is passed as the
        // change payload.
        if (this.dataList.size >= 1) {
            ToastUtils.show("星眸黑，已解锁")
            val progressModel = dataList[0]
            progressModel.isAnimaOneCount = true
            adapter.notifyItemChanged(0, dataList[0])
        }
    }


    override fun initView() {
        // This must run before anything reads wordId, because wordId stays at its default until
        // inject runs.
        ARouter.getInstance().inject(this)
        // Both codes registered here are unregistered in onDestroy; keeping the pairs matched
        // stops the dispatcher from holding a destroyed activity.
        EventDispatcher.getInstance().register(1048594, this)
        EventDispatcher.getInstance().register(1048709, this)
        supportActionBar?.hide()
        binding.themeListHeader.tvTitle.text = "摘抄写作神器"
        // The same gridColumnNum is passed to the adapter, so both must change together.
        binding.rv.layoutManager = GridLayoutManager(this, gridColumnNum)
        binding.rv.adapter = adapter
        initListener()
        getData()
        initDialogImg()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048594, this)
        EventDispatcher.getInstance().unregister(1048709, this)
        super.onDestroy()
    }

    /**
     * Code 1048594 reloads the tip image and code 1048709 refetches the list. Posting to rv runs
     * the work on the view's main-thread queue, whichever thread sent the event.
     */
    override fun onEvent(msg: EventMessage?) {
        if (msg?.getCode() == 1048594) {
            binding.rv.post {
                initDialogImg()
            }
        } else if (msg?.getCode() == 1048709) {
            binding.rv.post {
                getData()
            }
        }
    }

    override fun getLayout(): View {
        // binding is lateinit, so any use of it before this inflation throws.
        binding = ActivityThemeListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<HomeViewModel> = HomeViewModel::class.java
}
