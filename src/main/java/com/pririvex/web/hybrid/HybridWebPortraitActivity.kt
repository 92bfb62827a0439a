/*
 * A routed activity that shows a web page in a single HybridWebFragment. The launch parameters are
 * injected into the public fields, copied into a Bundle and handed to the fragment as its
 * arguments before it is added to the layout. A refresh swaps in a new fragment that gets the same
 * parameters. Activity results are forwarded to the current fragment. The back key first dismisses
 * the fragment's floating input view.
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
import refresh.RefreshableView
import router.Router

@Route(path = "/probe/openPortraitPage")
class HybridWebPortraitActivity : BaseActivity(), RefreshableView {
    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    @Autowired(name = "url")
    @JvmField
    var webUrl: String? = null

    @Autowired(name = "needRefresh")
    @JvmField
    var needRefresh = 0

    @Autowired(name = "showNav")
    @JvmField
    var showNav = 0

    @Autowired(name = "entry")
    @JvmField
    var entry = 1

    @Autowired(name = "data")
    @JvmField
    var data: String = ""

    @Autowired(name = "userScheduleDetailId")
    @JvmField
    var userScheduleDetailId = -1

    @Autowired(name = "nextEntry")
    @JvmField
    var nextEntry = -10

    @Autowired(name = "direction")
    @JvmField
    var direction = 0

    /**
     * Replaced on every refresh, so other methods must always reach the fragment through this
     * field.
     */
    private var hybridWebFragment: HybridWebFragment = HybridWebFragment()

    private fun refreshHybridWebFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(hybridWebFragment)
        // The field is reassigned before setHybridParams so the arguments are attached to the new
        // instance and not the removed one.
        hybridWebFragment = HybridWebFragment()
        setHybridParams()
        transaction.remove(hybridWebFragment)
        transaction.add(R.id.fragment_layout, hybridWebFragment, hybridWebFragment.TAG)
        transaction.show(hybridWebFragment)
        // commitAllowingStateLoss lets the swap go ahead even after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss()
    }

    override fun getLayout(): Any? {
        return R.layout.hybrid_main_layout
    }

    override fun initView() {
        // Injection must come first so that setHybridParams copies the launch values rather than
        // the field defaults.
        Router.getInstance().inject(this)

        val transaction = supportFragmentManager.beginTransaction()
        // The arguments are set before the add, so the fragment has them when it is created.
        setHybridParams()
        transaction.add(R.id.fragment_layout, hybridWebFragment, hybridWebFragment.TAG)
        transaction.commitAllowingStateLoss()
        // 隐藏ActionBar
        supportActionBar?.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hybridWebFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only when the fragment is not using the normal keyboard and its input
        // view is showing. Otherwise the default back handling runs.
        if (KeyEvent.KEYCODE_BACK == keyCode && null != hybridWebFragment && !hybridWebFragment.isNormalKeyboard && hybridWebFragment.isShowViewInputSuspension()) {
            hybridWebFragment.hideViewInputSuspension()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun refresh() {
        refreshHybridWebFragment()
    }

    fun setHybridParams() {
        // The keys match the routing names, so the fragment reads the same names the activity was
        // launched with.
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
