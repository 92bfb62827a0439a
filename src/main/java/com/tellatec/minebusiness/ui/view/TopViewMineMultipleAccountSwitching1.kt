/*
 * Single avatar tile used in the account-switching row. It loads an image URL into an oval-clipped
 * avatar and sends taps on its background, avatar and change icon to one callback. setChangeClick
 * and setTouXiang may be called in either order after construction.
 */
package com.tellatec.minebusiness.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.app.helper.clipToOval
import com.app.helper.loadImageWithOptions
import com.tellatec.minebusiness.R

//我 - 多账号切换控件 - 单个
class TopViewMineMultipleAccountSwitching1 : FrameLayout {

    var touxiangImage: ImageView? = null
    private var changeClickListener: (() -> Unit)? = null

    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    @SuppressLint("MissingInflatedId")
    fun initView() {
        // Turned off so this frame does not clip its child views at its bounds.
        clipChildren = false
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.view_mine_multiple_account_switching1, this, true)
        touxiangImage = view.findViewById(R.id.iv_touxiang)
        touxiangImage?.clipToOval()

        // All three views invoke the same listener, which does nothing until setChangeClick is
        // called.
        view.findViewById<View>(R.id.iv_bg).setOnClickListener {
            changeClickListener?.invoke()
        }
        view.findViewById<View>(R.id.iv_touxiang).setOnClickListener {
            changeClickListener?.invoke()
        }
        view.findViewById<View>(R.id.iv_change).setOnClickListener {
            changeClickListener?.invoke()
        }
    }

    fun setChangeClick(addClick: () -> Unit) {
        changeClickListener = addClick
    }

    fun setTouXiang(imgUrl: String) {
        // The safe call makes this a no-op if iv_touxiang is missing; loading is handed to
        // loadImageWithOptions.
        touxiangImage?.loadImageWithOptions(imgUrl)
    }
}
