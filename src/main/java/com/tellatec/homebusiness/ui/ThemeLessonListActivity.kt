/*
 * Shows the lessons of one theme, opened at route /home/themelessonlist with theme_id and
 * theme_name arguments. initView injects those arguments, sets the header title, and attaches the
 * adapter and observer. It then requests the list from the view model, passing themeId as topicId.
 * Results are copied into dataList, which the adapter wraps directly.
 */
package com.tellatec.homebusiness.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.homebusiness.data.model.ThemeLessonListModel
import com.tellatec.homebusiness.databinding.ActivityThemeLessonListBinding
import com.tellatec.homebusiness.ui.adapter.ThemeLessonListAdapter
import com.tellatec.homebusiness.vm.HomeViewModel
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import router.Router

@Route(path = "/home/themelessonlist")
class ThemeLessonListActivity : BaseVMActivity<HomeViewModel>(), EventListener {
    private lateinit var binding: ActivityThemeLessonListBinding
    @JvmField
    @Autowired(name = "theme_id")
    var themeId: String=""
    @JvmField
    @Autowired(name = "theme_name")
    var themeName: String=""

    /**
     * Shared with the adapter and mutated in place, never reassigned, so notifyDataSetChanged sees
     * the new items.
     */
    private val dataList = mutableListOf<ThemeLessonListModel>()
    private val adapter by lazy { ThemeLessonListAdapter(dataList) }
    override fun getLayout(): View {
        binding = ActivityThemeLessonListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<HomeViewModel> = HomeViewModel::class.java

    private fun getData() {
        val params = mutableMapOf<String, String>()
        params["topicId"] = themeId
        mViewModel?.getThemeLessonList(params)
    }

    private fun initListener() {
        binding.themeLessonListHeader.back.setOnClickListener { finish() }
        mViewModel?.themeLessonListResult?.observe(this) {
            val list = it.list
            // A null or empty result keeps the lessons already shown instead of clearing them.
            if (list.isNullOrEmpty()) return@observe
            dataList.clear()
            dataList.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // Must run first: themeName and getData read the injected fields, which otherwise keep
        // their defaults.
        Router.instance().inject(this)
        EventDispatcher.getInstance().register(1048594, this)
        supportActionBar?.hide()
        binding.themeLessonListHeader.tvTitle.text = themeName
        binding.rv.adapter = adapter
        initListener()
        getData()
    }

    override fun onEvent(event: EventMessage?) {
        event?.code
    }

    override fun onDestroy() {
        // Pairs with the registration in initView.
        EventDispatcher.getInstance().unregister(1048594, this)
        super.onDestroy()
    }
}
