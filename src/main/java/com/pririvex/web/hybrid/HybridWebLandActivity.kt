/*
 * Hosts a HybridWebFragment under the "/probe/openLandPage" route. Router injection in initView
 * fills the @Autowired fields, and setHybridParams packs them into the arguments Bundle before the
 * fragment is added to R.id.fragment_layout. Activity results and, in one state, back presses go
 * to the fragment. refresh replaces the fragment with a new instance carrying the same stored
 * launch values.
 */
package com.pririvex.web.hybrid

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tellatec.archservice.ui.BaseActivity
import com.pririvex.web.R
import com.pririvex.web.fragment.HybridWebFragment
import router.Router
import refresh.RefreshableView

/**
 * Hybrid WebActivity
 */
@Route(path = "/probe/openLandPage")
class HybridWebLandActivity : BaseActivity(),
    RefreshableView {
    /**
     * Default used when the matching extra is absent; the intent key is the annotation name, which
     * for webUrl is "url".
     */
    @JvmField
    @Autowired(name = "title")
    var title: String = ""

    @JvmField
    @Autowired(name = "url")
    var webUrl: String? = null

    @JvmField
    @Autowired(name = "needRefresh")
    var needRefresh: Int = 0

    @JvmField
    @Autowired(name = "showNav")
    var showNav: Int = 0

    @JvmField
    @Autowired(name = "entry")
    var entry: Int = 1

    @JvmField
    @Autowired(name = "data")
    var data: String = ""

    @JvmField
    @Autowired(name = "userScheduleDetailId")
    var userScheduleDetailId: Int = -1

    @JvmField
    @Autowired(name = "direction")
    var direction: Int = 0


    @JvmField
    @Autowired(name = "nextEntry")
    var nextEntry: Int = -10


    /**
     * Replaced on each refresh, so later calls act on the new instance.
     */
    private var hybridWebFragment: HybridWebFragment = HybridWebFragment()


    override fun getLayout(): Any? = R.layout.hybrid_main_layout

    override fun initView() {
        // Fields must be injected before setHybridParams copies them; otherwise only defaults like
        // entry 1 reach the fragment.
        Router.getInstance().inject(this)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        setHybridParams()
        fragmentTransaction.add(R.id.fragment_layout, hybridWebFragment, hybridWebFragment.TAG)
        // Tolerates a saved activity state instead of throwing, at the cost of possibly losing
        // this add on restore.
        fragmentTransaction.commitAllowingStateLoss()
        supportActionBar?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hybridWebFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Only the case isNormalKeyboard false with isShowViewInputSuspension true is handled
            // here, by returning true after hiding; everything else goes to super.
            if (hybridWebFragment != null && !hybridWebFragment.isNormalKeyboard && hybridWebFragment.isShowViewInputSuspension()) {
                hybridWebFragment.hideViewInputSuspension()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun refresh() {
        refreshHybridWebFragment()
    }


    private fun refreshHybridWebFragment() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(hybridWebFragment)
        // The new instance must be stored before setHybridParams runs, because arguments go to the
        // fragment this field holds.
        hybridWebFragment = HybridWebFragment()
        setHybridParams()
        fragmentTransaction.remove(hybridWebFragment)
        fragmentTransaction.add(R.id.fragment_layout, hybridWebFragment, hybridWebFragment.TAG)
        fragmentTransaction.show(hybridWebFragment)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Copies the current field values into a new Bundle under their extra keys; a null webUrl is
     * kept as a null "url" entry.
     */
    fun setHybridParams() {
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", webUrl)
        bundle.putInt("needRefresh", needRefresh)
        bundle.putInt("showNav", showNav)
        bundle.putInt("entry", entry)
        bundle.putInt("userScheduleDetailId", userScheduleDetailId)
        bundle.putString("data", data)
        bundle.putInt("direction", direction)
        bundle.putInt("nextEntry", nextEntry)
        hybridWebFragment.arguments = bundle
    }
}
