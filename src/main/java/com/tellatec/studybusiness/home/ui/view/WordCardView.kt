/*
 * Loads a lesson's word cards into a pager and sends collection toggles through StudyHomeRepo.
 * setLessonId fetches the cards and refills the list the adapter was built with. The adapter's
 * collectionClick callback posts a toggle and calls next only if the request succeeds. Both
 * requests run on one MainScope, which is cancelled when the view is detached.
 */
package com.tellatec.studybusiness.home.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.homebusiness.data.model.CardItemBean
import com.tellatec.studybusiness.databinding.ViewWordCardBinding
import com.tellatec.studybusiness.home.adapter.WordCardAdapter
import com.tellatec.studybusiness.home.data.repo.StudyHomeRepo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The lesson's good words as a card pager (view_word_card), with the swipe hint of the home cards.
 * Cards are loaded from app/v1/random/word for the lesson; collecting goes to app/v1/word/collection.
 */
class WordCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewWordCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Handed to the adapter and refilled in place by setLessonId, not replaced.
     */
    private val cards = ArrayList<CardItemBean>()
    private val adapter = WordCardAdapter(context, cards)
    private val scope = MainScope()
    private var lessonId = ""

    init {
        binding.wordCardViewPager.adapter = adapter
        // is_like inverts the current state: an item with isCollection true sends 0, and one with
        // false sends 1. type is always 1.
        adapter.collectionClick = { item, next ->
            val map = LinkedHashMap<String, String>()
            map["id"] = item.id.toString()
            map["type"] = "1"
            map["is_like"] = if (item.isCollection) "0" else "1"
            scope.launch {
                try {
                    StudyHomeRepo.setCollectionState(map)
                    // next runs only when the request returns; on an exception it is skipped and
                    // the error is only printed.
                    next()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setLessonId(lessonId: String) {
        this.lessonId = lessonId
        val map = LinkedHashMap<String, String>()
        map["lesson_id"] = lessonId
        map["page"] = "1"
        // Only page 1 with a page size of 100 is requested, and no later page is ever fetched
        // here.
        map["page_size"] = "100"
        scope.launch {
            try {
                val item = StudyHomeRepo.getWordCardList(map)
                // The list is cleared only after the fetch succeeds, so a failed request leaves
                // the previous cards showing; if data is null the list ends up empty.
                cards.clear()
                item.data?.let { cards.addAll(it) }
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Plays the swipe hint: the small hand slides left while the "slide" text fades in and out.
     */
    fun resumeAnimations() {
        val hand = binding.wordCardTvAnimSmallHands
        ViewUtils.show(hand)
        // Linear over three evenly spaced keyframes, so the hand reaches -150dp at 500 ms and is
        // back at 0 by 1000 ms.
        val handAnimator = ObjectAnimator.ofFloat(hand, "translationX", 0f, -dp2pxInt(150f).toFloat(), 0f)
        handAnimator.interpolator = LinearInterpolator()
        handAnimator.duration = 1000
        val slide = binding.wordCardTvAnimLeftSliding
        val show = ObjectAnimator.ofFloat(slide, "alpha", 0f, 1f).setDuration(1000)
        val hide = ObjectAnimator.ofFloat(slide, "alpha", 1f, 0f).setDuration(1000)
        val set = AnimatorSet()
        set.play(handAnimator).with(show)
        // hide starts when show ends at 1000 ms, so the text fades fully in once and is gone by
        // 2000 ms.
        set.play(hide).after(show)
        set.start()
    }

    override fun onDetachedFromWindow() {
        // Cancels any load or collection request still running, so no callback runs after the view
        // is detached.
        scope.cancel()
        super.onDetachedFromWindow()
    }
}
