/*
 * Inflates the word card layout and keeps references to its actv_words text and its ll_pinyin row.
 * No code in this class writes to either view or sets any text.
 */
package com.tellatec.studybusiness.home.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.tellatec.studybusiness.R

class StudyViewPinYinHanZi @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var pinyinLayout: LinearLayout? = null
    private var wordText: TextView? = null

    init {
        initView()
    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_word_card_pinyin_hanzi, this, true)
        wordText = view.findViewById(R.id.actv_words)
        pinyinLayout = view.findViewById(R.id.ll_pinyin)
    }
}
