/*
 * Guided onboarding screen that reveals three text steps one at a time and then routes to the main
 * screen. initView fills parallel lists of step texts and button labels, wires the listeners, then
 * clicks Next itself so the first step starts at once. Each Next click hides the controls and asks
 * the view model to animate the current step's text. When that finishes, the button shows the
 * matching label and countNext moves on. Once every step has been shown, the next click navigates
 * to "/root/main". The activity also finishes 500 ms after receiving the event id it registers
 * for.
 */
package com.tellatec.guidepagebusiness.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.LinearInterpolator
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.app.helper.SpanHelper
import com.app.helper.ViewUtils
import com.tellatec.archservice.ui.BaseVMActivity
import com.tellatec.guidepagebusiness.databinding.ActivityGuidePageNewBinding
import com.tellatec.guidepagebusiness.vm.GuidePageViewModel
import component.event.EventDispatcher
import event.EventListener
import event.EventMessage
import router.Router

@Route(path = "/guide/newpage")
class GuidePageNewActivity : BaseVMActivity<GuidePageViewModel>(), EventListener {

	/**
	 * beanLists and btnLists are parallel lists: index i holds a step's text and the label the
	 * Next button shows after that text finishes.
	 */
	private val beanLists = mutableListOf<SpannableStringBuilder>()
	private val btnLists = mutableListOf<String>()
	private lateinit var binding: ActivityGuidePageNewBinding
	/**
	 * Index of the next step to show, from 0 up to beanLists.size; when it equals the size, every
	 * step has been shown.
	 */
	private var countNext = 0

	override fun getVMClass(): Class<GuidePageViewModel> {
		return GuidePageViewModel::class.java
	}

	override fun initView() {
		Router.getInstance().inject(this)
		EventDispatcher.getInstance().register(5242880, this)
		supportActionBar?.hide()
		initData()
		initViewPager()
		initListener()

		// The synthetic click sees countNext 0 against three steps, so it starts the first step's
		// animation.
		binding.tvBtnNext.performClick()
	}

	private fun gotoMain() {
		// finish runs only in onArrival, so this screen stays open if the route is lost or
		// interrupted.
		Router.getInstance().build("/root/main").navigation(this, object : NavigationCallback {
			override fun onFound(postcard: Postcard?) {
			}

			override fun onLost(postcard: Postcard?) {
			}

			override fun onArrival(postcard: Postcard?) {
				finish()
			}

			override fun onInterrupt(postcard: Postcard?) {
			}
		})
	}


	/**
	 * Each !! throws if SpanHelper returns null, which would abort initView.
	 */
	private fun initData() {
		btnLists.add("很认同，确实如此")
		beanLists.add(
			SpanHelper.colorSpan(
				"在语文考试中，阅读理解和写作是两座大山，占分比例越来越高，不学不行",
				"阅读理解和写作",
				Color.parseColor("#F8B107")
			)!!
		)

		btnLists.add("我也存在这个情况")
		beanLists.add(SpannableStringBuilder("孩子学不会，我也辅导不了，\n我和孩子都很焦虑，干着急没办法"))

		btnLists.add("我要尝试练习一下")
		beanLists.add(
			SpanHelper.twoColorSpan(
				"阅读理解怎么突破？\nAI闯关新模式，专属个性化练习，\n难点定向突破\n\n写作怎么突破？\nAI带你邂逅好词，并拓展句子写作\n3天练就“小文豪”",
				"阅读理解怎么突破？",
				"写作怎么突破？",
				Color.parseColor("#F8B107"),
				Color.parseColor("#F8B107")
			)!!
		)
	}

	private fun initViewPager() {
	}


	private fun initListener() {
		binding.guidePageBtnTest.setOnClickListener {
			gotoMain()
		}


		// With three steps, clicks at countNext 0, 1 and 2 start animations; after the third
		// completes, countNext is 3 and the next click navigates.
		binding.tvBtnNext.setOnClickListener {
			if (countNext == beanLists.size) {
				gotoMain()
			} else {
				startAnim()
			}
		}
	}

	private fun startAnim() {
		binding.tvContent.text = ""
		ViewUtils.hide(binding.tvBtnNext)
		ViewUtils.hide(binding.ivZan)
		ViewUtils.hide(binding.ivAnim)

		// Keeps the button inert until the step completes, so a click cannot start an overlapping
		// animation before countNext advances.
		binding.tvBtnNext.isEnabled = false
		// countNext is incremented only inside completeCall, so the label and step checks still
		// refer to the step just shown.
		mViewModel?.startAnim(0, beanLists[countNext], binding.tvContent, completeCall = {
			binding.tvBtnNext.text = btnLists[countNext]
			ViewUtils.show(binding.tvBtnNext)
			if (countNext == 0) {
				// On the first and last steps, the button is re-enabled by scaleAnimation's
				// listener when the pulse ends or is cancelled; the middle step enables it
				// directly.
				scaleAnimation(binding.ivZan)
			} else if (countNext == beanLists.size - 1) {
				scaleAnimation(binding.ivAnim)
			} else {
				binding.tvBtnNext.isEnabled = true
			}
			countNext ++
		})

	}

	override fun getLayout(): View {
		binding = ActivityGuidePageNewBinding.inflate(layoutInflater)
		return binding.root
	}

	private fun alphaAnimation(view: View){
		val set = AnimatorSet()
		val alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
		alphaIn.repeatMode = ValueAnimator.RESTART
		alphaIn.interpolator = LinearInterpolator()
		alphaIn.duration = 1000
		alphaIn.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {
			}

			override fun onAnimationEnd(animation: Animator) {
			}

			override fun onAnimationCancel(animation: Animator) {
			}

			override fun onAnimationRepeat(animation: Animator) {
			}
		})
		set.playSequentially(alphaIn)
		set.start()
	}

	private fun scaleAnimation(view: View) {
		val firstView = view
		ViewUtils.show(firstView)

		val set = AnimatorSet()

		// The keyframes 1, 1.5, 1 grow the view by half and shrink it back within 1000 ms. Only
		// scaleX carries the listener, since scaleY has the same duration and starts together with
		// it.
		val scaleX = ObjectAnimator.ofFloat(firstView, "scaleX", 1f, 1.5f, 1f)
		scaleX.addListener(object : Animator.AnimatorListener {
			override fun onAnimationStart(animator: Animator) {}
			override fun onAnimationEnd(animator: Animator) {
				binding.tvBtnNext.isEnabled = true
			}

			override fun onAnimationCancel(animator: Animator) {
				binding.tvBtnNext.isEnabled = true
			}

			override fun onAnimationRepeat(animator: Animator) {}
		})
		scaleX.interpolator = LinearInterpolator()
		scaleX.duration = 1000


		val scaleY = ObjectAnimator.ofFloat(firstView, "scaleY", 1f, 1.5f, 1f)
		scaleY.interpolator = LinearInterpolator()
		scaleY.duration = 1000

		set.playTogether(scaleX, scaleY)

		set.start()
	}

	override fun onDestroy() {
		// Unregisters with the same id used in initView, so the dispatcher no longer calls this
		// activity after it is destroyed.
		EventDispatcher.getInstance().unregister(5242880, this)
		super.onDestroy()
	}

	override fun onEvent(eventMessage: EventMessage?) {
		if (eventMessage?.id == 5242880) {
			// postDelayed and finish run on the UI thread whatever thread delivers the event, and
			// finish waits 500 ms.
			runOnUiThread {
				binding.guidePageBtnTest.postDelayed({
					finish()
				}, 500)
			}
		}
	}
}
