/*
 * Runs a six-step onboarding sequence inside one FrameLayout. initViews inflates a root layout and
 * six page layouts once, and callers then drive the sequence by calling setNextStep with 1 through
 * 6 in order. Each step attaches its own page under stepRoot and detaches the one before it. It
 * then plays that step's background video, taken from the phone or pad list, and schedules a
 * delayed runnable for the page, which the next step cancels. Taps on the buttons are forwarded to
 * the listeners supplied through setNextListener and setFinishListener.
 */
package com.tellatec.guidepagebusiness.ui.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import app.click.DebouncedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.tellatec.guidepagebusiness.R
import com.app.helper.ViewUtils
import channel.ChannelUtils
import kotlin.math.max
import utils.DensityUtils
import utils.DeviceUtils

class GuideStepView : FrameLayout {

    /**
     * Container that holds whichever page is showing; every page swap in setNextStep adds and
     * removes children here.
     */
    private var stepRoot: FrameLayout? = null
    private var page1View: View? = null
    private var page2View: View? = null
    private var page3View: View? = null
    private var page4View: View? = null
    private var page5View: View? = null
    private var page6View: View? = null

    private var nextButton: View? = null
    private var otherBgImage: View? = null
    private var guideLottieView: LottieAnimationView? = null
    /**
     * Stays null until setNextListener is called, so taps before then do nothing because of the
     * safe call.
     */
    private var nextListener: DebouncedClickListener? = null
    private var finishListener: DebouncedClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Handlers
    private val syncNextButtonRunnable = Runnable { syncNextButtonVisibility() }
    /**
     * Kept as fields so that removeCallbacks in setNextStep can cancel the exact instance that was
     * posted.
     */
    private val page1StyleRunnable = Runnable { this.switchPage1Style() }
    private val page2Runnable = Runnable { }
    private val page3Runnable = Runnable { }
    private val page4Runnable = Runnable { }
    private val page5Runnable = Runnable { }
    private val page6Runnable = Runnable { this.playPage6Animation() }
    private var page6ClickView: LottieAnimationView? = null
    private var finishButton: View? = null

    // Functionality
    fun resetNextButtonTimer() {
        // Hides the button, then clears any pending reveal before posting a new one, so quick step
        // changes never stack reveals. Each call restarts the full 3000 ms wait.
        nextButton?.visibility = GONE
        nextButton?.removeCallbacks(syncNextButtonRunnable)
        nextButton?.postDelayed(syncNextButtonRunnable, 3000)
    }

    fun prepareFinishButton() {
        finishButton?.let { ViewUtils.prepare(it) }
    }

    fun resetState() {
        // nothing currently
    }

    /**
     * Declared above the init block on purpose: property initializers and init blocks run in
     * source order. A nullable field with an initializer placed after init would be reset to null
     * after initViews had assigned it.
     */
    private var videoView: VideoView? = null

    init {
        initViews()
    }

    /**
     * Indexed by step minus one; setNextStep reads index 0 for step 1 through index 5 for step 6.
     */
    val guideVideos: Array<String> = arrayOf(
        "https://static.media-host.example/NA/video/guide_page_1.mp4",  // 0
        "https://static.media-host.example/NA/video/guide_page_2.mp4",  // 1
        "https://static.media-host.example/NA/video/guide_page_3.mp4",  // 2
        "https://static.media-host.example/NA/video/guide_page_4.mp4",  // 3
        "https://static.media-host.example/NA/video/guide_page_5.mp4",  // 4
        "https://static.media-host.example/NA/video/guide_page_6.mp4"  // 5
    )

    /**
     * Parallel to guideVideos with the same indexing, used instead when ChannelUtils.isPad reports
     * a pad.
     */
    val guidePadVideos: Array<String> = arrayOf(
        "https://static.media-host.example/NA/video/guide_page_1_pad.mp4",  // 0
        "https://static.media-host.example/NA/video/guide_page_2_pad.mp4",  // 1
        "https://static.media-host.example/NA/video/guide_page_3_pad.mp4",  // 2
        "https://static.media-host.example/NA/video/guide_page_4_pad.mp4",  // 3
        "https://static.media-host.example/NA/video/guide_page_5_pad.mp4",  // 4
        "https://static.media-host.example/NA/video/guide_page_6_pad.mp4"  // 5
    )

    /**
     * Runs 1000 ms after step 6 is shown, loading the Lottie asset on page 6 and starting it.
     */
    private fun playPage6Animation() {
        page6ClickView?.setAnimation("guide_page_6_2.json")
        page6ClickView?.playAnimation()
    }

    private fun syncNextButtonVisibility() {
        // Copies this view's own visibility onto the button, so a hidden guide does not reveal its
        // next button when the timer fires.
        nextButton?.visibility = visibility
    }

    private fun onFinishButtonClick(v: View) {
        finishListener?.onSafeClick(finishButton!!)
    }

    private fun onNextBtnClick(
        guideBtnNext: View,
        v: View
    ) {
        finishListener?.onSafeClick(guideBtnNext)
    }

    private fun onGuideNextClick(v: View) {
        nextListener?.onSafeClick(nextButton!!)
    }

    /**
     * Scales the video with a center-crop approach: it takes the larger of the two ratios, so the
     * video covers the whole screen and the overflow is cut off. For example, a 1920x1080 video on
     * a 1080x2160 screen gives a width ratio of 0.5625 and a height ratio of 2.0. The scale is
     * therefore 2.0, and the VideoView becomes 3840x2160.
     */
    private fun fitVideoToScreen(mp: MediaPlayer) {
        val videoWidth = mp.videoWidth
        val videoHeight = mp.videoHeight
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val widthRatio = screenWidth.toFloat() / videoWidth
        val heightRatio = screenHeight.toFloat() / videoHeight
        // 选用能完全覆盖屏幕的缩放比例
        val scale = max(widthRatio, heightRatio)
        videoView?.let { vv ->
            val lp = vv.layoutParams
            // lp can be null before the view is attached; the safe calls then leave the size
            // unchanged.
            lp?.width = (videoWidth * scale).toInt()
            lp?.height = (videoHeight * scale).toInt()
            vv.setLayoutParams(lp)
        }
    }

    private fun onVideoCompletion(step: Int, mp: MediaPlayer?) {
        // Only the final step restarts its video when playback ends, so the last page loops.
        // Earlier steps stop on their final frame until the next step starts.
        if (step == 6) {
            videoView?.start()
        }
    }

    private fun switchPage1Style() {
        // Shows style 2 and hides style 1. This runs 15000 ms after step 1 unless step 2 cancels
        // it first.
        page1View?.findViewById<View>(R.id.guide_page_1_style_2)?.visibility = VISIBLE
        page1View?.findViewById<View>(R.id.guide_page_1_style_1)?.visibility = GONE
    }

    fun adjustPageImageWidths(
        nextButton: View,
        page1View: View,
        page2View: View,
        page3View: View,
        page4View: View,
        page5View: View,
        page6View: View
    ) {
        // On pads only the next button is resized, to 60 by 39 dp. On phones the page images are
        // left alone.
        if (ChannelUtils.isPad(context)) {
            val lp = nextButton.layoutParams
            lp.width = DensityUtils.dp2px(context, 60f)
            lp.height = DensityUtils.dp2px(context, 39f)
            nextButton.setLayoutParams(lp)
        } else {
            // Each page image is set to 294/360 of the screen width; for example, a 1080 px wide
            // screen gives 882 px. Every id looked up here must exist in its page layout, because
            // the result is assigned to a non-null ImageView.
            var imageView: ImageView =
                page1View.findViewById(R.id.guide_page_1_style_1)
            var lp = imageView.getLayoutParams()
            lp.width = (DeviceUtils.getScreenWidth() * 294f / 360f).toInt()
            imageView.setLayoutParams(lp)

            imageView = page1View.findViewById(R.id.guide_page_1_style_2)
            lp = imageView.getLayoutParams()
            lp.width = (DeviceUtils.getScreenWidth() * 294f / 360f).toInt()
            imageView.setLayoutParams(lp)

            imageView = page2View.findViewById(R.id.guide_page_2_text_img)
            lp = imageView.getLayoutParams()
            lp.width = (DeviceUtils.getScreenWidth() * 294f / 360f).toInt()
            imageView.setLayoutParams(lp)

            imageView = page3View.findViewById(R.id.guide_page_3_text_img)
            lp = imageView.getLayoutParams()
            lp.width = (DeviceUtils.getScreenWidth() * 294f / 360f).toInt()
            imageView.setLayoutParams(lp)

            imageView = page4View.findViewById(R.id.guide_page_4_text_img)
            lp = imageView.getLayoutParams()
            lp.width = (DeviceUtils.getScreenWidth() * 294f / 360f).toInt()
            imageView.setLayoutParams(lp)

            imageView = page5View.findViewById(R.id.guide_page_5_text_img)
            lp = imageView.getLayoutParams()
            lp.width = (DeviceUtils.getScreenWidth() * 294f / 360f).toInt()
            imageView.setLayoutParams(lp)

            imageView = page6View.findViewById(R.id.guide_page_6_text_img)
            lp = imageView.getLayoutParams()
            lp.width = (DeviceUtils.getScreenWidth() * 294f / 360f).toInt()
            imageView.setLayoutParams(lp)
        }
    }

    fun setFinishListener(listener: DebouncedClickListener) {
        finishListener = listener
    }

    fun setNextListener(listener: DebouncedClickListener) {
        nextListener = listener
    }

    // External controls
    fun setLastStep(step: Int) {
        if (step == 6) {
            setNextStep(step)
        }
    }

    /**
     * Values outside 1 to 6 do nothing. Only page step-1 is removed, so steps are meant to arrive
     * in order; a jump from 1 to 3 would leave page 1 attached.
     */
    fun setNextStep(step: Int) {
        when (step) {
            1 -> {
                // A view can have only one parent, and addView throws if the page is still
                // attached elsewhere, so it is detached first.
                if (page1View?.parent != null) {
                    (page1View?.parent as ViewGroup).removeView(page1View)
                }
                stepRoot?.addView(page1View)
                stepRoot?.postDelayed(
                    page1StyleRunnable,
                    15000
                )
                playStepVideo(step, guidePadVideos[0], guideVideos[0])
                resetNextButtonTimer()
            }

            2 -> {
                if (page2View?.parent != null) {
                    (page2View?.parent as ViewGroup).removeView(page2View)
                }
                // The new page is added before the old one is removed, so stepRoot is never empty
                // between the two calls.
                stepRoot?.addView(page2View)
                stepRoot?.removeView(page1View)
                // Cancels page 1's pending style switch, so it cannot fire after page 1 has been
                // removed.
                if (stepRoot != null) stepRoot!!.removeCallbacks(page1StyleRunnable)
                stepRoot?.postDelayed(page2Runnable, 14000)
                playStepVideo(step, guidePadVideos[1], guideVideos[1])
                resetNextButtonTimer()
            }

            3 -> {
                if (page3View?.parent != null) {
                    (page3View?.parent as ViewGroup).removeView(page3View)
                }
                stepRoot?.addView(page3View)
                stepRoot?.removeView(page2View)
                if (stepRoot != null) stepRoot!!.removeCallbacks(page2Runnable)
                stepRoot?.postDelayed(page3Runnable, 13000)
                playStepVideo(step, guidePadVideos[2], guideVideos[2])
                resetNextButtonTimer()
            }

            4 -> {
                if (page4View?.parent != null) {
                    (page4View?.parent as ViewGroup).removeView(page4View)
                }
                stepRoot?.addView(page4View)
                stepRoot?.removeView(page3View)
                if (stepRoot != null) stepRoot!!.removeCallbacks(page3Runnable)
                stepRoot?.postDelayed(page4Runnable, 11000)
                playStepVideo(step, guidePadVideos[3], guideVideos[3])
                resetNextButtonTimer()
            }

            5 -> {
                if (page5View?.parent != null) {
                    (page5View?.parent as ViewGroup).removeView(page5View)
                }
                stepRoot?.addView(page5View)
                stepRoot?.removeView(page4View)
                if (stepRoot != null) stepRoot!!.removeCallbacks(page4Runnable)
                stepRoot?.postDelayed(page5Runnable, 11000)
                playStepVideo(step, guidePadVideos[4], guideVideos[4])
                resetNextButtonTimer()
            }

            6 -> {
                if (page6View?.parent != null) {
                    (page6View?.parent as ViewGroup).removeView(page6View)
                }
                stepRoot?.addView(page6View)
                stepRoot?.removeView(page5View)
                if (stepRoot != null) stepRoot!!.removeCallbacks(page5Runnable)
                // The last step uses a short 1000 ms delay and starts no reveal timer. Because
                // step 6 calls nothing like resetNextButtonTimer, the next button stays hidden and
                // page 6's own buttons take over.
                stepRoot?.postDelayed(page6Runnable, 1000)
                playStepVideo(step, guidePadVideos[5], guideVideos[5])
                nextButton?.visibility = GONE
            }
        }
    }

    fun playStepVideo(step: Int, padUrl: String, phoneUrl: String) {
        // Picks the pad or phone URL from the same check that adjustPageImageWidths uses.
        if (ChannelUtils.isPad(context)) {
            videoView?.setVideoURI(Uri.parse(padUrl))
        } else {
            videoView?.setVideoURI(Uri.parse(phoneUrl))
        }
        // Sizing waits for the prepared callback, because the video dimensions are known only
        // after the media player is prepared.
        videoView?.setOnPreparedListener { mp: MediaPlayer? ->
        fitVideoToScreen(
            mp!!
        )
    }
        // VideoView keeps a start requested before preparation and begins playback once the player
        // is ready.
        videoView?.start()
        // The completion listener captures this call's step, so onVideoCompletion can tell whether
        // it is the looping last step.
        videoView?.setOnCompletionListener { mp: MediaPlayer? ->
            onVideoCompletion(step, mp)
        }
        if (videoView?.getVisibility() == GONE) {
            videoView?.setVisibility(VISIBLE)
        }
    }

    /**
     * Stops the Lottie animation and the video when the view leaves the window, so playback does
     * not continue for a view that is no longer shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            if (guideLottieView != null && guideLottieView!!.isAnimating) {
                guideLottieView!!.cancelAnimation()
            }
            if (videoView != null && videoView!!.isPlaying) {
                videoView!!.stopPlayback()
            }
        } catch (e: Exception) {
        }
    }

    fun initViews() {
        // Inflated without attaching, so the lookups below run against the detached tree; addView
        // at the end inserts it. The pages stay detached until setNextStep adds them to stepRoot.
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.guide_page_root, this, false)
        nextButton = rootView.findViewById(R.id.guide_btn_next)
        otherBgImage = rootView.findViewById(R.id.guide_bg_other_img)
        guideLottieView = rootView.findViewById(R.id.guide_lottie_view)
        stepRoot = rootView.findViewById(R.id.guide_step_root)
        videoView = rootView.findViewById(R.id.guide_video_view)

        // page1-6
        page1View = LayoutInflater.from(context).inflate(R.layout.guide_page_1, this, false)
        page2View = LayoutInflater.from(context).inflate(R.layout.guide_page_2, this, false)
        page3View = LayoutInflater.from(context).inflate(R.layout.guide_page_3, this, false)
        page4View = LayoutInflater.from(context).inflate(R.layout.guide_page_4, this, false)
        page5View = LayoutInflater.from(context).inflate(R.layout.guide_page_5, this, false)
        page6View = LayoutInflater.from(context).inflate(R.layout.guide_page_6, this, false)
        // Must run after both the root and the pages are inflated, because it needs the next
        // button and all six pages to be non-null.
        adjustPageImageWidths(
            nextButton!!, page1View!!, page2View!!, page3View!!, page4View!!, page5View!!, page6View!!
        )
        // page6ClickView, guideBtnNext and finishButton are all required in guide_page_6; a
        // missing id throws here because of the non-null assertions.
        page6ClickView = page6View?.findViewById<LottieAnimationView>(R.id.guide_page6_click_view)!!
        val guideBtnNext = page6View?.findViewById<View>(R.id.tv_btn_next1)!!
        finishButton = page6View?.findViewById<View>(R.id.tv_goto_main)!!
        finishButton?.setOnClickListener {
            onFinishButtonClick(it)
        }
        guideBtnNext.setOnClickListener {
            onNextBtnClick(guideBtnNext, it)
        }

        // next button click
        nextButton?.setOnClickListener { v ->
            onGuideNextClick(v)
        }

        addView(rootView)
    }

}
