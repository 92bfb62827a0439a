/*
 * Shows a grade-filterable list of courses, fetched through HomeViewModel.getCourseList and drawn
 * from courseListResult into dataList, which the adapter displays. buyGradeListResult controls
 * whether the grade arrow shows and which grade label starts out selected. Tapping the grade label
 * opens a popup of grades, and picking a different one refetches the list. The chosen grade is
 * kept in the grade field so that every onResume repeats the last request. The activity registers
 * as an EventListener for id 1048594 in initView and unregisters with the same id in onDestroy.
 */
package com.tellatec.homebusiness.ui

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import channel.ChannelUtils
import app.click.DebouncedClickListener
import event.EventListener
import event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.helper.ScaleHelper
import com.app.helper.ViewUtils
import com.app.helper.dp2pxF
import com.app.helper.dp2pxInt
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.CourseListModel
import com.tellatec.homebusiness.databinding.ActivityCourseListBinding
import com.tellatec.homebusiness.ui.adapter.CourseListAdapter
import com.tellatec.homebusiness.vm.HomeViewModel
import component.event.EventDispatcher
import router.Router

@Route(path = "/home/courselist")
class CourseListActivity : BaseVMActivity<HomeViewModel>() , EventListener{

    /**
     * Stays empty unless the injection in initView supplies a value; while it is empty, getData
     * sends no course_type_id key.
     */
    @Autowired(name = "course_type_id")
    @JvmField
    var courseTypeId: String = ""

    private lateinit var binding: ActivityCourseListBinding

    /**
     * The courseListResult observer clears and refills this same list in place, then notifies the
     * adapter that was built with it.
     */
    private val dataList: MutableList<CourseListModel> = mutableListOf()
    private val adapter: CourseListAdapter by lazy {
        CourseListAdapter(dataList)
    }

    /**
     * Holds the last requested grade, where empty means no grade filter; onResume passes it back
     * to getData so a return to the screen keeps the filter.
     */
    private var grade: String = ""

    override fun getLayout(): View {
        binding = ActivityCourseListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getVMClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun initView() {
        // Fills courseTypeId, which getData reads on every request.
        Router.getInstance().inject(this)
        EventDispatcher.getInstance().register(1048594, this)

        supportActionBar?.hide()
        // Sizes the top spacer to the status bar height, since the action bar is hidden.
        binding.viewTop.layoutParams.height = getStatusBarHeight()
        binding.rv.adapter = adapter
        adaptPad()
        initListener()
    }

    /**
     * 适配平板
     */
    private  fun adaptPad(){
        binding.tvCenterTitle.textSize = ScaleHelper.scaleFloat(15f)
        binding.tvGrade.textSize = ScaleHelper.scaleFloat(13f)

        val lp: ViewGroup.LayoutParams = binding.ivBack.layoutParams
        // 40 - 4 gives a square back icon of 36dp on each side.
        lp.width = dp2pxF(40f - 4f).toInt()
        lp.height = dp2pxF(40f - 4f).toInt()
    }

    /**
     * 点击年级
     */
    private fun changeGrade(){
        // A null result also returns here, because null is not equal to true.
        if (mViewModel?.buyGradeListResult?.value?.isShowGradeView != true) {
            return
        }
        val data = mViewModel?.buyGradeListResult?.value ?: return
        val resultData = data.list

        // A null or empty grade list opens no popup.
        if (resultData.isNullOrEmpty()) return

        val location = IntArray(2)
        binding.tvGrade.getLocationOnScreen(location)
        val screenWidth = ChannelUtils.getScreenWidth(this)
        // Puts the popup's left edge 115dp in from the right edge; for example, if dp2pxInt(115f)
        // returns 345 on a 1080px-wide screen, x is 735.
        val x = screenWidth - dp2pxInt(115f)
        // Takes the label's on-screen top, removes the status bar height and adds a scaled 20dp,
        // so the popup opens just below the grade label.
        val y = location[1] - getStatusBarHeight() + ScaleHelper.scaleDp(20f).toInt()

        val dialog = Dialog(this, R.style.d_dialog2)
        dialog.setContentView(R.layout.dialog_grade_list1)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val wl = dialog.window?.attributes
        // With TOP|LEFT gravity, x and y act as offsets from the window's top-left corner.
        wl?.gravity = Gravity.TOP or Gravity.LEFT
        val activity = this
        wl?.x = x
        wl?.y = y
        // Rows are built only once the dialog is showing, when its content view exists and
        // ll_content can be found.
        dialog.setOnShowListener {
            val llOuterRoot = dialog.findViewById<View>(R.id.ll_outer_root)
            ViewUtils.setCornerRadius(llOuterRoot, dp2pxInt(6f))
            val content = dialog.findViewById<LinearLayout>(R.id.ll_content)

            resultData.forEachIndexed { index, item ->
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_dialog_grade_list, content, false)
                val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                tvTitle.textSize = ScaleHelper.scaleFloat(12f)
                val vLine = view.findViewById<View>(R.id.v_line)
                // Only the last row hides its divider line.
                if (index == resultData.size - 1) {
                    ViewUtils.gone(vLine)
                } else {
                    ViewUtils.visible(vLine)
                }
                tvTitle.text = item.nameDes

                // The selected grade shows in green and the others in white.
                if (item.isSelected)  {
                    tvTitle.setTextColor(Color.parseColor("#51CE75"))
                } else {
                    tvTitle.setTextColor(Color.WHITE)
                }
                // Any tap dismisses the popup. Tapping the grade already selected does nothing
                // more; otherwise all flags are cleared so that exactly one row stays selected,
                // then the label updates and the list is refetched for that grade.
                view.setOnClickListener {
                    dialog.dismiss()
                    if (item.isSelected) {
                        return@setOnClickListener
                    }
                    for (cell in resultData) {
                        cell.isSelected = false
                    }
                    item.isSelected = true
                    binding.tvGrade.text = item.nameDes
                    getData(item.grade.toString())
                }
                content.addView(view)
            }
        }
        dialog.setOnDismissListener {

        }
        dialog.show()
    }

    override fun onDestroy() {
        EventDispatcher.getInstance().unregister(1048594, this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume grade is still empty, so the request carries no grade filter.
        getData(grade)
    }

    private fun getData(grade: String) {
        // The grade list is requested only while no result is held yet, so later calls skip it.
        if (mViewModel?.buyGradeListResult?.value == null) {
            mViewModel?.getBuyGradeList(mutableMapOf())
        }
        val map = mutableMapOf<String,String>()
        // The grade is stored before the map is built, so the next onResume repeats this same
        // filter.
        this.grade = grade
        if (grade.isNotEmpty()) {
            map["grade"] = grade
        }
        if (courseTypeId.isNotEmpty()) {
            map["course_type_id"] = courseTypeId
        }
        mViewModel?.getCourseList(map)
    }
    private fun initListener() {
        binding.tvGrade.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                changeGrade()
            }
        })
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The header title always comes from seriesName of the latest result.
        mViewModel?.courseListResult?.observe(this) {
            binding.tvCenterTitle.text = it.seriesName

            val list = it.list
            // The title is still updated, and an empty or null list clears the rows already shown.
            dataList.clear()
            if (!list.isNullOrEmpty()) dataList.addAll(list)
            adapter.notifyDataSetChanged()
        }
        // Shows the grade arrow only when the result asks for it, and marks the entry whose grade
        // equals currentGrade as selected, with its name as the label.
        mViewModel?.buyGradeListResult?.observe(this) { data ->
            if (data.isShowGradeView) {
                ViewUtils.visible(binding.ivGrade)
            } else {
                ViewUtils.gone(binding.ivGrade)
            }
            data.list.forEach {
                if (it.grade == data.currentGrade) {
                    binding.tvGrade.text = it.nameDes
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * Hands handling to the message itself and ignores a null message.
     */
    override fun onEvent(msg: EventMessage?) {
        msg?.handle()
    }
}
