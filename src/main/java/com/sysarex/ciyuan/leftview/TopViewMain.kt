/*
 * Title bar view that inflates its layout once in initView and keeps references to a title
 * TextView and a left-side view. setTitle and setLeftClick write through those references and do
 * nothing if the lookup returned null.
 */
package com.sysarex.ciyuan.leftview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.sysarex.ciyuan.R

class TopViewMain : FrameLayout {
    private var titleView: TextView?=null;
    private var leftView: View?=null;

    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    @SuppressLint("MissingInflatedId")
    private fun initView() {
        val inflate = LayoutInflater.from(context).inflate(2131493274, this, true)

        titleView = inflate.findViewById(2131297719)
        leftView = inflate.findViewById(R.id.iv_left)


    }

    /**
     * Replaces any listener set earlier on the left view.
     */
    fun setLeftClick(action: OnClickListener){
        leftView?.setOnClickListener(action)
    }

    fun setTitle(content:String){
        titleView?.text = content
    }

}
