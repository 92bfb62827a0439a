/*
 * Builds the account panel on the left of the page: the user's avatar, name, grade and gender, a
 * button that either adds a child or switches learner, an achievement count, and an equity card.
 * The host fills the panel through updateUserInfo, showLoggedOutState, setAddOrChangeState,
 * setEquityData and setChengguojin. Clicks are passed to callbacks the host registers through the
 * set…Click methods. Until a callback is set, clicks on its views do nothing.
 */
package com.tellatec.minebusiness.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.click.DebouncedClickListener
import com.app.helper.circle
import com.app.helper.dp2pxInt
import com.app.helper.hide
import com.app.helper.loadImageRes
import com.app.helper.loadImageWithOptions
import com.app.helper.radius
import com.app.helper.show
import com.tellatec.manager.AppServiceManager
import com.tellatec.minebusiness.R
import com.tellatec.pay.data.model.DouShenVip
import kotlin.random.Random

class LeftViewMineAccountNew : FrameLayout {
    /**
     * Each constructor requires a non-null context (the !! throws otherwise) and inflates the
     * layout through initView.
     */
    constructor(context: Context?) : super(context!!) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!,
        attrs,
        defStyle
    ) {
        initView()
    }

    private var addOrChangeLayout: View? = null
    private var addOrChangeImage: ImageView? = null
    private var addOrChangeText: TextView? = null
    private var changeInfoLayout: View? = null
    private var avatarLayout: View? = null
    private var avatarImage: ImageView? = null
    private var genderImage: ImageView? = null
    private var nameText: TextView? = null
    private var gradeText: TextView? = null
    private var equityImage: ImageView? = null
    private var equityTitleText: TextView? = null
    private var equityTimeText: TextView? = null
    /**
     * Only receives the count passed to setChengguojin.
     */
    private var achievementView: TopViewMineAccountNew1? = null

    // 添加回调接口
    private var userInfoClickListener: (() -> Unit)? = null
    private var addClickListener: (() -> Unit)? = null
    private var changeClickListener: ((String) -> Unit)? = null
    private var equityCenterClickListener : (() -> Unit)? = null

    fun setUserInfoClick(listener: (() -> Unit)?) {
        userInfoClickListener = listener
    }

    fun setAddClick(listener: (() -> Unit)?) {
        addClickListener = listener
    }

    fun setChangeClick(listener: ((String) -> Unit)?) {
        changeClickListener = listener
    }

    fun setEquityCenterClick(listener: (() -> Unit)?) {
        equityCenterClickListener = listener
    }

    /**
     * Builds the list of eight drawables on each call. Random.nextInt(8) returns 0 to 7, so each
     * avatar is equally likely.
     */
    private fun getRandomAvatar(): Int {
        val avatarList = ArrayList<Int>()
        // 添加8张随机化头像
        avatarList.add(R.drawable.ic_avatar_1)
        avatarList.add(R.drawable.ic_avatar_2)
        avatarList.add(R.drawable.ic_avatar_3)
        avatarList.add(R.drawable.ic_avatar_4)
        avatarList.add(R.drawable.ic_avatar_5)
        avatarList.add(R.drawable.ic_avatar_6)
        avatarList.add(R.drawable.ic_avatar_7)
        avatarList.add(R.drawable.ic_avatar_8)
        return avatarList[Random.nextInt(avatarList.size)]
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_mine_left_account_new, this, true)
        // Rounds the panel's corners by 10 dp.
        this.radius(dp2pxInt(10f))

        // 添加孩子或者切换孩子逻辑
        addOrChangeLayout = view.findViewById(R.id.ll_add_or_change)
        addOrChangeLayout?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // 如果当前显示的是"切换学习者"，点击后调用changeClickListener
                // 如果当前显示的是"添加孩子"，点击后调用addClickListener
                if (addOrChangeText?.text == "切换学习者") {
                    changeClickListener?.invoke("")
                } else {
                    addClickListener?.invoke()
                }
            }
        })
        addOrChangeImage = view.findViewById(R.id.mine_add_or_change_img)
        addOrChangeText = view.findViewById(R.id.tv_add_or_change)
        changeInfoLayout = view.findViewById(R.id.ll_change_info)
        // 修改信息
        changeInfoLayout?.setOnClickListener { userInfoClickListener?.invoke() }
        avatarLayout = view.findViewById(R.id.fl_touxiang)
        // 头像
        avatarLayout?.setOnClickListener { userInfoClickListener?.invoke() }
        avatarImage = view.findViewById(R.id.mine_avatar_img)
        avatarImage?.circle()
        genderImage = view.findViewById(R.id.mine_gender_img)
        nameText = view.findViewById(R.id.mine_name_tv)
        // 用户名
        nameText?.setOnClickListener { userInfoClickListener?.invoke() }
        gradeText = view.findViewById(R.id.mine_grade_tv)
        // 年级
        gradeText?.setOnClickListener { userInfoClickListener?.invoke() }
        equityImage = view.findViewById(R.id.equity_center_imageview)
        equityTitleText = view.findViewById(R.id.tv_quanyi_title)
        equityTimeText = view.findViewById(R.id.tv_quanyi_time)
        equityImage?.radius(dp2pxInt(8f))
        // 权益中心
        equityImage?.setOnClickListener { equityCenterClickListener?.invoke() }
        achievementView = view.findViewById(R.id.tvman_chengguojin)
    }

    /**
     * Sets the icon and the label together; the label text then decides which callback the
     * add/change click calls.
     */
    fun setAddOrChangeState(isSwitchMode: Boolean) {
        if (isSwitchMode) {
            addOrChangeImage?.setImageResource(R.drawable.icon_mime_child_qiehuan)
            addOrChangeText?.setText("切换学习者")
        } else {
            addOrChangeImage?.setImageResource(R.drawable.icon_mime_child_jiahao)
            addOrChangeText?.setText("添加孩子")
        }
    }

    /**
     * Reads every value from the user info service on each call. Grade is shown again here because
     * showLoggedOutState hides it.
     */
    fun updateUserInfo() {
        // 登录状态
        gradeText?.show()
        avatarImage?.loadImageWithOptions(AppServiceManager.userInfoService.getAvatar())
        nameText?.text = AppServiceManager.userInfoService.getNickname()
        val grade = AppServiceManager.userInfoService.getGrade()
        gradeText?.text = grade
        val gender = AppServiceManager.userInfoService.getGender()
        // Only "1" and "2" show an icon, male or female. Empty, "0" or any other value hides it;
        // for example "3" is shown at first and then hidden again in the last else.
        if (!TextUtils.isEmpty(gender) && "0" != gender) {
            genderImage?.show()
            if (gender == "1") {
                genderImage?.setImageResource(R.drawable.ic_gender_male)
            } else if (gender == "2") {
                genderImage?.setImageResource(R.drawable.ic_gender_female)
            } else {
                genderImage?.hide()
            }
        } else {
            genderImage?.hide()
        }
    }

    /**
     * Picks a new random avatar each time, so the placeholder can change between calls.
     */
    fun showLoggedOutState() {
        genderImage?.hide()
        gradeText?.hide()
        nameText?.text = "注册/登录"
        avatarImage?.setImageResource(getRandomAvatar())
    }

    fun setChengguojin(s: String) {
        achievementView?.setChengGuoJinCount(s)
    }

    fun setEquityData(vip: DouShenVip?) {
        var name = vip?.name ?: ""
        var date = vip?.inDate ?: ""
        // A null vip counts as empty. The active image, title and date appear only when both name
        // and inDate are non-empty; otherwise the placeholder image is shown and both texts are
        // hidden.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(date)) {
            equityImage?.loadImageRes(R.drawable.icon_quanyi_kaitong)
            equityTitleText?.text = name
            equityTitleText?.show()
            equityTimeText?.text = date
            equityTimeText?.show()
        } else {
            equityImage?.loadImageRes(R.drawable.icon_quanyi_temp)
            equityTitleText?.hide()
            equityTimeText?.hide()
        }
    }

    fun setEquityCenterImg(url: String?) {
    }
}
