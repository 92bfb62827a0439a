/*
 * Shows a feedback or report form that posts its text through MineViewModel. initViews first
 * injects the routed "type" argument, then picks the hint from it and wires the listeners. A tap
 * on commit sends a map with "type" and "comment" to submitFeedback. Each feedbackResult emission
 * shows a toast and clears the input. The result observer is attached at most once for each
 * fragment instance.
 */
package com.tellatec.minebusiness.ui

import channel.ChannelUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.tellatec.archservice.ui.BaseVMFragment
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.FeedbackResponse
import com.tellatec.minebusiness.databinding.ActivityFeedBackBinding
import com.tellatec.minebusiness.vm.MineViewModel
import router.Router
import utils.DensityUtils
import utils.ToastUtils
import strings.StringUtils
import java.util.HashMap

class FeedbackFragment : BaseVMFragment<MineViewModel>() {
    private lateinit var binding: ActivityFeedBackBinding

    /**
     * Defaults to 1 when no argument overrides it. 1 selects the opinion hint and any other value
     * selects the report hint, and the value is also sent as the "type" field of the submission.
     */
    @Autowired(name = "type")
    @JvmField var type: Int = 1

    private var feedbackObserved = false

    override fun getLayout(): View {
        binding = ActivityFeedBackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun reloading() {}

    override fun getVMClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun getTargetView(): View? {
        return null;
    }

    override fun initViews(view: View) {
        // Has to come before the hint is chosen; otherwise the hint would always use the default
        // type.
        Router.getInstance().inject(this)
        binding.feedbackEdittext.hint = if (type == 1) {
            "请描述下你的意见"
        } else {
            "我们想知道你举报的原因，你可以描述你遇到的问题。";
        }

        initListener()
        binding.feedbackCommit.text = "提交"
    }

    /**
     * Adds a 20dp bottom margin to the commit button, depending on the device checks.
     */
    private fun adjustView(view: View) {
        // setMargins also zeroes the left, top and right margins, so it replaces any margins the
        // layout defined rather than adding to them.
        if (ChannelUtils.isTablet(requireContext()) || !ChannelUtils.hasNavigationBar(requireContext())) {
            return
        }
        val mFeedbackCommit = view.findViewById<View>(R.id.feedback_commit)
        val layoutParams = mFeedbackCommit.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(20f))
        mFeedbackCommit.layoutParams = layoutParams
    }

    private fun initListener() {
        binding.feedbackCommit.setOnClickListener { view: View? ->
            val content = binding.feedbackEdittext.text.toString()
            // Empty input only shows a toast, and no request is sent.
            if (StringUtils.isEmpty(content)) {
                ToastUtils.show("请输入内容！")
            } else {
                val map = HashMap<String, String>()
                map["type"] = type.toString()
                map["comment"] = content
                // The safe call means a tap sends nothing while mViewModel is null.
                mViewModel?.submitFeedback(map)
            }
        }

        // Observed once with the fragment as owner, so a recreated view neither adds another
        // observer nor replays an earlier result; each result clears the input so the same text is
        // not resubmitted.
        val result = mViewModel?.feedbackResult
        // If feedbackResult is still null here, the flag stays false, so a later call to
        // initListener can still attach the observer.
        if (!feedbackObserved && result != null) {
            feedbackObserved = true
            result.observe(
                this,
                Observer<FeedbackResponse> {
                    ToastUtils.show("已提交");
                    binding.feedbackEdittext.setText("")
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
