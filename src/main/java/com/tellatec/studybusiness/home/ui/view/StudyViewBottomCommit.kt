/*
 * A bottom bar with two buttons. Both fill one shared StudyCommitModel and pass it to the callback
 * set by setItemClick. The left button sends type "1" with empty content at once. The right button
 * opens a bottom dialog and sends the typed text as type "2". Neither button acts until setStepId
 * has given a non-empty step id. setLessonAndCourse supplies the ids sent with each model, and
 * setBtnText and setCreation change the labels and which of the two bars is visible.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.click.DebouncedClickListener
import com.app.helper.ViewUtils
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.data.model.StudyCommitModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import utils.ToastUtils

class StudyViewBottomCommit @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var layoutBg: RelativeLayout? = null
    private var layoutBg1: LinearLayout? = null
    private var leftText: TextView? = null
    private var rightText: TextView? = null
    /**
     * The same instance is reused for every send. Each click overwrites type and content and
     * passes this object again, so a callback that keeps it will see later changes.
     */
    private val commitModel: StudyCommitModel = StudyCommitModel()
    private var itemClickCallback: ((model: StudyCommitModel) -> Unit)? = null
    private var cancelText: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_study_bottom_commit, this, true)
        layoutBg1 = view.findViewById(R.id.rl_bg1)
        layoutBg = view.findViewById(R.id.rl_bg)
        leftText = view.findViewById(R.id.tv_left)
        rightText = view.findViewById(R.id.tv_right)
        cancelText = view.findViewById(R.id.tv_cancel)

        leftText?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Both buttons use this guard: without a step id, nothing is sent and no dialog
                // opens.
                if (TextUtils.isEmpty(commitModel.step_id)) {
                    return
                }
                commitModel.type = "1"
                // Clears any text left over from an earlier dialog send.
                commitModel.content = ""
                itemClickCallback?.invoke(commitModel)
            }
        })
        rightText?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (TextUtils.isEmpty(commitModel.step_id)) {
                    return
                }
                showCommitDialog()
            }
        })

        // Starts with rl_bg1 visible and rl_bg hidden.
        setCreation(false)
    }

    fun setStepId(stepId: String) {
        commitModel.step_id = stepId
    }

    fun setItemClick(itemClick: (model: StudyCommitModel) -> Unit) {
        itemClickCallback = itemClick
    }

    fun setLessonAndCourse(lesson: String?, courseId: String?) {
        commitModel.let {
            // Null and empty values both become "", so these fields never hold null after this
            // call.
            it.lessonId = if (TextUtils.isEmpty(lesson)) "" else lesson
            it.courseId = if (TextUtils.isEmpty(courseId)) "" else courseId
        }
    }

    private fun showCommitDialog() {
        val dialog = NormalDialogExt(context)
            .withGravity(Gravity.BOTTOM)
            .withLayoutRes(R.layout.dialog_ai_together_view)
            .withCancelable(true)
            .withCanceledOnTouchOutside(true)
            .withDismissOnClick(false)
        // The dialog does not close on click, so a blank entry keeps it open; only a successful
        // send calls dismiss.
        dialog.withClickListener(R.id.iv_commit) {
            val editText = dialog.findViewById<EditText>(R.id.et_input)
            // Input that is only whitespace counts as empty and is wiped from the field. Other
            // text is sent untrimmed, so " hi " stays " hi ".
            if (TextUtils.isEmpty(editText.text.toString().trim())) {
                ToastUtils.showToast("请输入内容")
                editText.setText("")
                return@withClickListener
            }
            commitModel.content = editText.text.toString()
            commitModel.type = "2"
            itemClickCallback?.invoke(commitModel)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * A status of 0 gives the first-time labels; any other value gives the repeat labels.
     */
    fun setBtnText(status: Int = 0) {
        if (status == 0) {
            leftText?.text = "AI帮我写"
            rightText?.text = "我有想法，与AI共创"
        } else {
            leftText?.text = "AI帮我重新写"
            rightText?.text = "重新与AI共创"
        }
    }

    /**
     * Back to the first-time labels with the buttons shown, as for a newly chosen tab.
     */
    fun resetState() {
        setBtnText(0)
        setCreation(false)
    }

    fun setCreation(edit: Boolean) {
        // true shows rl_bg and hides rl_bg1; false does the reverse.
        if (edit) {
            layoutBg?.let { ViewUtils.show(it) }
            layoutBg1?.let { ViewUtils.hide(it) }
        } else {
            layoutBg?.let { ViewUtils.hide(it) }
            layoutBg1?.let { ViewUtils.show(it) }
        }
    }
}
