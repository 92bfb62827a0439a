/*
 * Header for switching between several accounts. It sizes a top spacer to the status bar height,
 * shows one avatar tile for each non-current account, and shows or hides an add button. The host
 * registers two callbacks: one for adding an account and one for switching, which receives the
 * chosen uid as a string. setAllTouxiang rebuilds the avatar row each time it is called, and tiles
 * read changeClickListener at tap time, so setChangeClick may come before or after it.
 */
package com.tellatec.minebusiness.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.app.helper.clipToOval
import com.app.helper.gone
import com.app.helper.visible
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListResponse1
import statusbar.StatusBarUtils

//我 - 多账号切换控件
class TopViewMineMultipleAccountSwitching : FrameLayout {

    var multipleChildView: View? = null //父布局
    var bottomView: View? = null
    /**
     * Both add views invoke the same addClickListener, so either one triggers the same callback.
     */
    var addSingleView: View? = null //无切换账号- 添加
    var addView: View? = null //有切换账号- 添加


    // 头像容器及当前头像
    private var touxiangLayout: LinearLayout? = null
    var touxiangImage: ImageView? = null

    /**
     * Both listeners stay null until the host sets them, and taps are ignored until then.
     */
    private var addClickListener: (() -> Unit)? = null
    private var changeClickListener: ((String) -> Unit)? = null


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

    //沉浸页面设置距离顶部高度
    private fun setFitViewHeight(naviHead: View) {
        // Replaces the spacer's params with new RelativeLayout ones whose height is the status bar
        // height, which drops any margins or rules the layout gave it.
        val top = StatusBarUtils.statusBarHeight(context)
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            top
        )
        naviHead.layoutParams = params
    }

    @SuppressLint("MissingInflatedId")
    fun initView() {
        val view =
            LayoutInflater.from(context)
                .inflate(R.layout.view_mine_multiple_account_switching, this, true)

        multipleChildView = view.findViewById(R.id.fl_multiple_child)
        bottomView = view.findViewById(R.id.tv_bottom)
        addSingleView = view.findViewById(R.id.tv_add_single)
        addSingleView?.setOnClickListener {
            addClickListener?.invoke()
        }
        touxiangLayout = view.findViewById(R.id.ll_touxiang)
        touxiangImage = view.findViewById(R.id.iv_touxiang)
        touxiangImage?.clipToOval()

        addView = view.findViewById(R.id.iv_add)
        addView?.setOnClickListener {
            addClickListener?.invoke()
        }
        // 顶部占位高度设为状态栏高度
        val navigationView = view.findViewById<View>(R.id.view_top)
        // The spacer is sized once, at construction; a later change in status bar height is not
        // picked up.
        setFitViewHeight(navigationView)
    }

    fun setAddClick(addClick: () -> Unit) {
        addClickListener = addClick
    }

    /**
     * Clears the avatar row first, so repeated calls never stack duplicates; a null response or
     * null list leaves the row empty. For example, three entries with one marked current produce
     * two tiles.
     */
    fun setAllTouxiang(addChildListResponse1: AddChildListResponse1.AddChildInner?) {
        val list = addChildListResponse1?.data
        // 清除原有的头像
        touxiangLayout?.removeAllViews()

        list?.forEach { item ->
            if (!item.isCurrentUser) {
                val imageView = TopViewMineMultipleAccountSwitching1(context)
                val touxiagUrl = item.iconUrl
                imageView.setTouXiang(touxiagUrl)
                imageView.setChangeClick {
                    // Each tile captures its own item, and the uid is turned into a String by
                    // concatenation before the switch callback sees it.
                    changeClickListener?.invoke("" + item.uid)
                }
                touxiangLayout?.addView(imageView)
            }
        }


        try {
            // A null response or null roleTotal counts as 0 and hides the add view; any exception
            // thrown by the check also hides it.
            if ((addChildListResponse1?.roleTotal ?: 0) > 0) {
                addView?.visible()
            } else {
                addView?.gone()
            }
        } catch (e: Exception) {
            addView?.gone()
        }
    }

    fun setChangeClick(addClick: (String) -> Unit) {
        changeClickListener = addClick
    }
}
