/*
 * Pages through golden sentence sets in a looping ViewPager2. setData stores the list with an
 * extra copy at each end. When the pager settles on a copy, handlePageChange schedules a jump,
 * without animation, to the matching real page 300 ms later. The arrows step one page and wrap
 * around. onPageSelected reports the page minus one, and setCurrentPosition adds one, so callers
 * work with indexes into their own list.
 */
package com.tellatec.studybusiness.home.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.tellatec.studybusiness.R
import com.tellatec.studybusiness.home.adapter.StudyLeftAdapter
import com.tellatec.studybusiness.home.data.model.StudyGoldenSentenceSet

class StudyViewJinJuViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var viewPager: ViewPager2? = null
    private var leftArrow: View? = null
    private var rightArrow: View? = null
    private var lessonId = ""
    private var courseId = ""
    /**
     * The padded list, shared with the adapter by reference. For A, B, C it holds C, A, B, C, A,
     * so real item i is at position i + 1.
     */
    private val sentenceList = arrayListOf<StudyGoldenSentenceSet>()
    private val adapter = StudyLeftAdapter(sentenceList)
    /**
     * The page to show on the next setData or pending jump; 1 is the first real item.
     */
    private var currentIndex = 1
    private var actionCallback: ((index: Int) -> Unit)? = null

    init {
        initView()
    }

    /**
     * From the last padded page this wraps to position 0, the leading copy, which then triggers
     * the jump to the last real item.
     */
    private fun onNextClick(view: View) {
        let {
            setCurrentPositionInner(
                if ((viewPager?.currentItem ?: 0) + 1 >= adapter.itemCount) {
                    0
                } else {
                    (viewPager?.currentItem ?: 0) + 1
                }
            )
        }
    }

    private fun onPrevClick(view: View) {
        let {
            val item = (viewPager?.currentItem ?: 0) - 1
            setCurrentPositionInner(
                if (item < 0) {
                    adapter.itemCount - 1
                } else {
                    item
                }
            )
        }
    }

    private fun setCurrentPositionInner(position: Int) {
        // Positions here are padded positions, not real indexes.
        if (position >= 0 && position < sentenceList.size) {
            viewPager?.setCurrentItem(position)
        }
    }

    fun markExcerpts(sentenceIds: Map<String, Any?>) {
        if (sentenceIds.isEmpty()) {
            return
        }
        // The end copies are the same objects as the first and last items, so they match too and
        // get flagged and notified, and both faces of a looped page look the same.
        sentenceList.forEachIndexed { index, item ->
            if (sentenceIds.containsKey(item.sentence_id)) {
                item.is_excerpt = true
                adapter.notifyItemChanged(index, item)
            }
        }
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.view_study_inner_view_pager, this, true
        )
        viewPager = view.findViewById(R.id.viewPager2)
        leftArrow = view.findViewById(R.id.iv_left)
        rightArrow = view.findViewById(R.id.iv_right)

        viewPager?.let { ViewUtils.setPageMargin(it, dp2pxInt(20f)) }

        // 设置Adapter
        viewPager?.adapter = adapter

        // 预加载相邻页面
        viewPager?.offscreenPageLimit = 3

        // 监听页面切换
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Shifts to a real index. The two copies give -1 and the list size (for A, B, C:
                // -1 and 3) before the jump corrects the page.
                actionCallback?.invoke(position - 1)
                handlePageChange(position)
            }
        })

        rightArrow?.setOnClickListener(::onNextClick)

        leftArrow?.setOnClickListener(::onPrevClick)
    }

    private val scrollRunnable = Runnable {
        scrollToCurrent()
    }

    private fun handlePageChange(position: Int) {
        try {
            // 如果滑动到最后一页（虚拟第N+1页），跳转到第1普通页
            if (position == sentenceList.size - 1) {
                currentIndex = 1
                viewPager?.postDelayed(scrollRunnable, 300)

            } else if (position == 0) { // 如果滑动到第0页（虚拟第0页），跳转到第N普通页
                currentIndex = sentenceList.size - 2
                viewPager?.postDelayed(scrollRunnable, 300)
            } else {
                currentIndex = position
            }
        } catch (_: Exception) {
        }
    }

    private fun scrollToCurrent() {
        try {
            // Skips a jump target that is past the end of the current list.
            if (currentIndex >= sentenceList.size) {
                return
            }
            viewPager?.setCurrentItem(currentIndex, false)
        } catch (_: Exception) {
        }
    }

    fun setLessonAndCourse(lessonId: String?, courseId: String?) {
        // A null value keeps the previous id, but an empty string replaces it. The adapter always
        // gets the merged pair.
        lessonId?.let {
            this.lessonId = it
        }
        courseId?.let {
            this.courseId = it
        }
        adapter.setLessonIdCourseId(this.lessonId, this.courseId)
    }

    fun setActionClick(click: (index: Int) -> Unit) {
        actionCallback = click
    }

    fun setCurrentPosition(position: Int) {
        // Checks the bound against the padded size, then adds one to reach the real page, so real
        // index 0 goes to position 1.
        if (position >= 0 && position < sentenceList.size) {
            viewPager?.setCurrentItem(position + 1)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<StudyGoldenSentenceSet>) {
        if (list.isEmpty()) {
            return
        }
        // 首尾各补一页，用于循环滑动
        sentenceList.apply {
            clear()
            addAll(list)
            // Uses the last and first items of list, so a one-item list X becomes X, X, X.
            add(0, list[list.size - 1])
            add(list[0])
        }
        adapter.notifyDataSetChanged()
        // Shows currentIndex without animation: 1 on the first load, or the last tracked page when
        // data is replaced.
        viewPager?.setCurrentItem(currentIndex, false)
    }
}
