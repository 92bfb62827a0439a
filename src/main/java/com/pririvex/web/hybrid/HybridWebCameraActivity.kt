/*
 * Hosts a HybridWebFragment for the "/probe/cameraCorrection" route, filled the same way as the
 * other hybrid activities: Router injection sets the @Autowired fields, setHybridParams turns them
 * into the fragment's arguments, and the fragment is added in initView. Activity results and some
 * back presses go to the current fragment. refresh rebuilds the fragment from the stored fields.
 * After setup, testBtn wires buttons in the layout, one of which attaches a camera callback to the
 * fragment.
 */
package com.pririvex.web.hybrid

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.helper.loadImageWithOptions
import com.tellatec.archservice.ui.BaseActivity
import com.pririvex.web.R
import com.pririvex.web.fragment.HybridWebFragment
import router.Router
import refresh.RefreshableView

@Route(path = "/probe/cameraCorrection")
class HybridWebCameraActivity : BaseActivity(), RefreshableView {
    /**
     * An initializer survives only when the intent lacks that extra; webUrl is keyed "url", every
     * other field by its own name.
     */
    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    @Autowired(name = "url")
    @JvmField
    var webUrl: String? = null

    @Autowired(name = "needRefresh")
    @JvmField
    var needRefresh: Int = 0

    @Autowired(name = "showNav")
    @JvmField
    var showNav: Int = 0

    @Autowired(name = "entry")
    @JvmField
    var entry: Int = 1

    @Autowired(name = "userScheduleDetailId")
    @JvmField
    var userScheduleDetailId: Int = -1

    @Autowired(name = "data")
    @JvmField
    var data: String = ""

    @Autowired(name = "direction")
    @JvmField
    var direction: Int = 0

    @Autowired(name = "nextEntry")
    @JvmField
    var nextEntry: Int = -10

    /**
     * Reassigned by refreshHybridWebFragment; every method here reads this field at call time.
     */
    private var hybridWebFragment: HybridWebFragment = HybridWebFragment()

    override fun getLayout(): Any? {
        return R.layout.hybrid_main_layout
    }

    override fun initView() {
        // Injection comes first so that setHybridParams copies intent values rather than defaults
        // such as userScheduleDetailId -1.
        Router.getInstance().inject(this)
        val transaction = supportFragmentManager.beginTransaction()
        setHybridParams()
        transaction.remove(hybridWebFragment)
        transaction.add(R.id.fragment_layout, hybridWebFragment, hybridWebFragment.TAG)
        // Does not throw after the activity state is saved, but the change may then not survive a
        // restore.
        transaction.commitAllowingStateLoss()
        supportActionBar?.hide()

        // Runs after the commit is queued; the listeners only look the fragment up later, when
        // clicked.
        testBtn()
    }

    // Test buttons; btn11 shows the image returned by the camera callback in iv3
    private fun testBtn() {
        // The lambda reads hybridWebFragment at click time, so after a refresh the callback is
        // lost until btn11 is clicked again, and then it goes to the new fragment.
        findViewById<View>(R.id.btn11).setOnClickListener{
            hybridWebFragment.setCameraCallback {
                findViewById<ImageView>(R.id.iv3).loadImageWithOptions(it)
            }
        }
        findViewById<View>(R.id.btn12).setOnClickListener{

        }
        findViewById<View>(R.id.btn13).setOnClickListener{

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hybridWebFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back is swallowed only when the fragment reports isNormalKeyboard false and
     * isShowViewInputSuspension true; every other key, or state, falls through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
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

    /**
     * Old fragment out and new one in within a single transaction, so the container never commits
     * empty in between.
     */
    private fun refreshHybridWebFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.remove(hybridWebFragment)
        // Must be assigned before setHybridParams, since that method sets arguments on whatever
        // this field currently points to.
        hybridWebFragment = HybridWebFragment()
        setHybridParams()
        transaction.add(R.id.fragment_layout, hybridWebFragment, hybridWebFragment.TAG)
        transaction.show(hybridWebFragment)
        transaction.commitAllowingStateLoss()
    }

    /**
     * A new Bundle is built on every call from the current fields, with keys matching the extras
     * they came from.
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
        hybridWebFragment.setArguments(bundle)
    }
}
