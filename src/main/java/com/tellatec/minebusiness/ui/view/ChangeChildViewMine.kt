/*
 * Renders one child entry from R.layout.item_change_child_list: avatar, name, grade, gender icon
 * and a status strip. Each constructor runs initView, which caches the child views in nullable
 * fields. setData then fills them from an AddChildListBean and can be called again to rebind the
 * same view to another child.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.helper.hide
import com.app.helper.initImageView
import com.app.helper.loadImageWithOptions
import com.app.helper.show
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.AddChildListBean

class ChangeChildViewMine :FrameLayout{
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context!!,
        attributeSet
    ) {
        initView()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(
        context!!,
        attributeSet,
        i
    ) {
        initView()
    }

    /**
     * Filled by initView from the inflated layout; every later access goes through a safe call.
     */
    private var bgLayout: View? = null
    private var changeLayout: View? = null
    private var avatarView:ImageView? = null
    private var genderView:ImageView? = null
    private var nameView:TextView? = null
    private var gradeView:TextView? = null
    private var changeView:TextView? = null
    private var imgView:View? = null

    fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_change_child_list, this, true)
        bgLayout = view.findViewById(R.id.ll_bg)
        view.findViewById<View>(R.id.ll_top)
        avatarView = view.findViewById(R.id.iv_avatar)
        genderView = view.findViewById(R.id.iv_gender)
        nameView = view.findViewById(R.id.tv_name)
        gradeView = view.findViewById(R.id.tv_grade)

        changeView = view.findViewById(R.id.tv_change)
        changeLayout = view.findViewById(R.id.ll_change)
        imgView = view.findViewById(R.id.tv_img)

        avatarView?.initImageView()
    }

    /**
     * A null bean leaves whatever the view currently shows unchanged.
     */
    fun setData(dataBean: AddChildListBean?) {
        if (dataBean == null) {
            return
        }
        avatarView?.loadImageWithOptions(dataBean.iconUrl)
        nameView?.text = dataBean.text
        gradeView?.text = dataBean.gradeName
        // When neither isMan nor isWoman holds, the gender icon is not touched, so a rebound view
        // keeps the icon set by the previous bind.
        if (dataBean.isMan()) {
            genderView?.setImageResource(R.drawable.ic_gender_male)
        } else if (dataBean.isWoman()) {
            genderView?.setImageResource(R.drawable.ic_gender_female)
        }
        val isCurrentUser = dataBean.isCurrentUser
        // The current-user branch hides imgView and shows 当前学习者 in #CB8138 on shape_change_item2,
        // while every other entry shows imgView and white 点击切换学习者 on shape_change_item3. Both
        // branches set all three properties, so rebinding switches cleanly in either direction.
        if (isCurrentUser) {
            imgView?.hide()
            changeView?.setTextColor(Color.parseColor("#CB8138"))
            changeView?.text = "当前学习者"
            changeLayout?.setBackgroundDrawable(bgLayout?.context?.getDrawable(R.drawable.shape_change_item2))
        } else {
            imgView?.show()
            changeView?.setTextColor(Color.WHITE)
            changeView?.text = "点击切换学习者"
            changeLayout?.setBackgroundDrawable(bgLayout?.context?.getDrawable(R.drawable.shape_change_item3))
        }
    }
}
