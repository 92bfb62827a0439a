/*
 * Builds the main screen: a top bar and side drawer wired to each other, a bottom tab bar driving
 * three lazily created fragments, and a one-time rights dialog loaded from the home repository.
 * showTab first recovers tab fragments the fragment manager kept under the tags tab0 to tab2,
 * hides them all, then shows or adds the chosen one, so tabs keep their state when switched. A
 * dispatcher event also switches to tab 1; the activity registers for it in initView and
 * unregisters in onDestroy.
 */
package com.sysarex.ciyuan

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pririvex.web.fragment.HybridWebFragment
import com.sysarex.ciyuan.adapter.EquityAdapter
import com.sysarex.ciyuan.databinding.ActivityMainBinding
import com.sysarex.ciyuan.leftview.LeftViewMain
import com.sysarex.ciyuan.leftview.TopViewMain
import com.tellatec.archservice.ui.BaseActivity
import com.tellatec.commonservice.H5UrlConfig
import com.tellatec.homebusiness.databinding.DialogOpenRightsBinding
import com.tellatec.homebusiness.data.repo.HomeRepo
import com.tellatec.minebusiness.ui.MineFragment
import com.tellatec.minebusiness.ui.MineLandFragment
import com.tellatec.studybusiness.home.ui.StudyFragment
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import kotlinx.coroutines.launch

/**
 * The main screen: three tabs (0 home, 1 study, 2 mine) in nav_host_fragment, the side drawer and the
 * equity pop-up. Route extras: index (the tab to open) and subPage (a path under the home page).
 */
@Route(path = "/root/main")
class MainActivity : BaseActivity(), EventListener {
    private lateinit var binding: ActivityMainBinding
    /**
     * Slot i holds the fragment for tab i once it is created or recovered; null means it has not
     * been made yet.
     */
    private val tabs = arrayOfNulls<Fragment>(3)

    override fun getLayout(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        val leftView = findViewById<LeftViewMain>(R.id.left_view_main)
        val topView = findViewById<TopViewMain>(R.id.top_view_main)
        // The drawer is opened and closed by visibility alone, and picking a drawer item copies
        // its title to the top bar.
        topView.setLeftClick { leftView.visibility = View.VISIBLE }
        leftView.setCloseAction { leftView.visibility = View.GONE }
        leftView.setSelectItemCallback { topView.setTitle(it.title) }

        binding.tabViewMain.setOnItemSelectedListener { showTab(it) }
        // An index outside 0..2 falls back to tab 0, e.g. index=5 opens the home tab.
        val index = intent.getIntExtra("index", 0).takeIf { it in tabs.indices } ?: 0
        // The bar's selection and the shown fragment are set together so they agree from the
        // start.
        binding.tabViewMain.setSelectedPosition(index)
        showTab(index)
        showEquityPopup()
        EventDispatcher.getInstance().register(1048721, this)
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048721, this)
        super.onDestroy()
    }

    /** 1048721: the page asks for the study tab, selected as a tap on it selects it. */
    override fun onEvent(event: EventMessage?) {
        if (event?.code == 1048721) {
            binding.tabViewMain.setSelectedPosition(1)
            showTab(1)
        }
    }

    /** The camera, photo and file pickers the home page starts answer here; the page's host handles them. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the home tab receives results; if it was never created, nothing gets them.
        tabs[0]?.onActivityResult(requestCode, resultCode, data)
    }

    private fun createTab(position: Int): Fragment = when (position) {
        0 -> HybridWebFragment().apply {
            // The subPage extra is appended to the H5 base URL, so the home page can open straight
            // onto a path beneath it.
            arguments = Bundle().apply { putString("url", H5UrlConfig.getUrl() + (intent.getStringExtra("subPage") ?: "")) }
        }
        1 -> StudyFragment()
        else -> if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            MineLandFragment()
        } else {
            MineFragment()
        }
    }

    private fun showTab(position: Int) {
        // After a recreation the fragment manager restores the tagged fragments, so they are
        // looked up first; otherwise a restored tab would be added a second time under the same
        // tag.
        tabs.indices.forEach { if (tabs[it] == null) tabs[it] = supportFragmentManager.findFragmentByTag("tab$it") }
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEach { it?.let(transaction::hide) }
        val tab = tabs[position] ?: createTab(position).also {
            tabs[position] = it
            transaction.add(R.id.nav_host_fragment, it, "tab$position")
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved, at the
        // cost of losing that change if the activity is then restored.
        transaction.show(tab).commitAllowingStateLoss()
    }

    /**
     * The newly opened rights, shown once: confirm reports them read.
     */
    private fun showEquityPopup() {
        lifecycleScope.launch {
            // A failed request and a missing answer both end quietly with no dialog.
            val popup = try {
                HomeRepo.getOpenRightsList(mutableMapOf())
            } catch (e: Exception) {
                null
            } ?: return@launch
            val content = popup.list?.firstOrNull()?.contentModelList ?: return@launch
            // isFinishing is checked after the network wait, so no dialog is shown for an activity
            // that is closing.
            if (content.isEmpty() || isFinishing) return@launch
            val dialogBinding = DialogOpenRightsBinding.inflate(layoutInflater)
            val dialog = Dialog(this@MainActivity)
            dialog.setContentView(dialogBinding.root)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogBinding.recyclerView.layoutManager = GridLayoutManager(this@MainActivity, 1)
            dialogBinding.recyclerView.adapter = EquityAdapter(content)
            dialogBinding.closeImage.setOnClickListener { dialog.dismiss() }
            // Only the confirm button reports the rights as read, with the popup's traceId;
            // closing through the close image reports nothing.
            dialogBinding.confirmView.setOnClickListener {
                dialog.dismiss()
                // The report runs in its own coroutine so dismissing does not wait for it, and a
                // failure is only printed.
                lifecycleScope.launch {
                    try {
                        HomeRepo.getReportEquity(mutableMapOf("traceId" to (popup.traceId)))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            dialog.show()
        }
    }
}
