/*
 * Binds a fixed series of guide cards in a RecyclerView and drives each card's text animation
 * through callbacks supplied by the owner. Each item's holder is chosen from
 * GuidePageBean.viewType. When a bean has isShow set, onBindViewHolder passes a text builder to
 * startTimerAnim. When that finishes, the card either reveals its buttons, or plays a label GIF
 * once, waits 400 ms through startTimer and calls btnNextClick(false) to move on without a tap.
 * Cards with isShow cleared are put into a static, partly filled state instead. Because holders
 * are recycled, each branch resets the visibility, enabled state and click listeners it uses
 * before any animation starts.
 */
package com.tellatec.guidepagebusiness.ui

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellatec.guidepagebusiness.R
import com.tellatec.guidepagebusiness.data.model.GuidePageBean
import com.app.helper.SpanHelper
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadGif
import com.app.helper.glideSetImageGifLoopOnce
import com.tellatec.uicomponent.CommonHeaderView
import util.Logger

/**
 * btnNextClick gets true when the user taps the button on card one, two or the last card. It gets
 * false when cards three to seven advance themselves, or when card four's button is tapped. The
 * list is only read by position and never changed here.
 */
class GuidePageCardAdapter(
    private val context: Context,
    private val list: MutableList<GuidePageBean>,
    val btnNextClick: ((isCard1: Boolean) -> Unit)?,
    private val btnPreviousClick: (() -> Unit)?,
    private val startTimerAnim: (type: Int, builder: SpannableStringBuilder, view: TextView, delay: Long, (() -> Unit)?) -> Unit,
    val startTimer: (Long, (() -> Unit)?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //开始动画
    private fun startAnim(
        type: Int,
        builder: SpannableStringBuilder,
        view: TextView,
        delay: Long = 200,
        onFinish: (() -> Unit)?
    ) {
        // The type value is forwarded unchanged to startTimerAnim, which alone interprets it.
        // onFinish is whatever the card wants to run once the whole text has been shown.
        startTimerAnim(type, builder, view, delay, onFinish)
    }

    /**
     * Orange highlight that SpanHelper.colorSpan applies to the newly added part of the sentence
     * on cards four to seven.
     */
    private val textColorTemp = Color.parseColor("#FE7515")

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The bean's own viewType picks the holder. Values 1 to 8 have dedicated holders, and any
     * other value falls through to card one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].viewType
    }

    /**
     * Types 3 to 7 all inflate item_guide_page_three and differ only in holder class, which
     * onBindViewHolder uses to pick the script. For example, viewType 5 gives a
     * GuidePageCard5Holder over the shared layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> GuidePageCard1Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_one, parent, false)
            )

            2 -> GuidePageCard2Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_two, parent, false)
            )

            3 -> GuidePageCard3Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_three, parent, false)
            )

            4 -> GuidePageCard4Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_three, parent, false)
            )

            5 -> GuidePageCard5Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_three, parent, false)
            )

            6 -> GuidePageCard6Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_three, parent, false)
            )

            7 -> GuidePageCard7Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_three, parent, false)
            )

            8 -> GuidePageCardLastHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_last, parent, false)
            )

            else -> GuidePageCard1Holder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_guide_page_one, parent, false)
            )
        }
    }

    /**
     * Each branch sets its listeners and resets the views it touches before checking isShow. A
     * recycled holder may still carry visible buttons, GIFs or text from an earlier bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataBean = list[position]
        if (holder is GuidePageCard1Holder) { //图一
            //初始化为不可见
            ViewUtils.makeInvisible(holder.btnNext)
            // Hidden and disabled until the animation's onFinish turns it back on, so the button
            // cannot be tapped while the text is still being typed.
            holder.btnNext.isEnabled = false
            holder.btnNext.setOnClickListener {
                btnNextClick?.invoke(true)
                // Clears the text after notifying the owner, so the card starts blank if it is
                // shown again.
                holder.tvContent.text = ""
            }

            Logger.log("开始播放开始边发个")
            // isShow true types the text after a 200 ms delay. False leaves the card empty with
            // the button hidden and disabled.
            if (dataBean.isShow) {
                Logger.log("开始播放开始边发个1")
                startAnim(
                    0,
                    SpannableStringBuilder("假设，今天你需要写一篇游记，\n记录你在海边夕阳下的感受..."),
                    holder.tvContent,
                    200L,
                    onFinish = {
                        ViewUtils.makeVisible(holder.btnNext)
                        holder.btnNext.isEnabled = true
                    }
                )
            } else {
                holder.tvContent.text = ""
                holder.btnNext.isEnabled = false
                ViewUtils.makeInvisible(holder.btnNext)
            }
        } else if (holder is GuidePageCard2Holder) { //图二
            ViewUtils.makeInvisible(holder.btnNext)
            holder.btnNext.isEnabled = false
            holder.btnNext.setOnClickListener {
                btnNextClick?.invoke(true)
            }

            // The header's back arrow calls btnPreviousClick. Like the next button, it stays
            // hidden until the animation's onFinish shows and enables it.
            holder.commonHeaderView.ivLeft.setOnClickListener {
                btnPreviousClick?.invoke()
            }

            // The header divider is hidden on every bind and never shown again in this adapter.
            ViewUtils.makeInvisible(holder.commonHeaderView.viewLine)
            ViewUtils.makeInvisible(holder.commonHeaderView.ivLeft)

            if (dataBean.isShow) {
                startAnim(
                    0,
                    SpannableStringBuilder("你以为AI会直接帮你写出来吗？\n那你就想错啦！\n\n俗话说：“授人以鱼不如授人以渔”\n\n与其AI直接帮你写完，不如让AI带着你感受文学创作的趣味，由你自己独立创作完成的句子。岂不是更有成就感。"),
                    holder.tvContent,
                    200L,
                    onFinish = {
                        holder.btnNext.isEnabled = true
                        ViewUtils.makeVisible(holder.btnNext)

                        holder.commonHeaderView.ivLeft.isEnabled = true
                        ViewUtils.makeVisible(holder.commonHeaderView.ivLeft)
                    }
                )
            } else {
                // The not-shown state clears the text and hides and disables both the next button
                // and the back arrow, undoing what onFinish turned on.
                holder.tvContent.setText("")
                ViewUtils.makeInvisible(holder.btnNext)
                holder.btnNext.isEnabled = false
                holder.commonHeaderView.ivLeft.isEnabled = false
                ViewUtils.makeInvisible(holder.commonHeaderView.ivLeft)
            }
        } else if (holder is GuidePageCard3Holder) {//图三
            // Card three's button has an empty listener. This card advances only through the
            // animation's onFinish, which calls btnNextClick(false) without waiting for a tap.
            holder.btnNext.setOnClickListener {
            }
            //重置默认显示
            ViewUtils.setMarginTop(holder.tvTxt, dp2pxInt(10f))
            // Restores card three's default layout on every bind: both GIF views get the GIF but
            // are then made gone along with their labels, and tvTxt and tvTxt1 are shown with a 10
            // dp top margin.
            holder.ivTopTxt.loadGif(R.drawable.icon_guide_page_bg_dongtu)
            holder.ivBottomTxt.loadGif(R.drawable.icon_guide_page_bg_dongtu)
            ViewUtils.makeVisible(holder.tvTxt)
            ViewUtils.makeVisible(holder.tvTxt1)
            ViewUtils.makeGone(holder.ivTopTxt)
            ViewUtils.makeGone(holder.tvTopTxt)
            ViewUtils.makeGone(holder.ivBottomTxt)
            ViewUtils.makeGone(holder.tvBottomTxt)

            // Types the short word after a 500 ms delay, longer than the 200 ms default, then
            // moves on by itself. When not shown, the content is just cleared.
            if (dataBean.isShow) {
                startAnim(
                    0,
                    SpannableStringBuilder("绯红"),
                    holder.tvContent,
                    500L,
                    onFinish = {
                        btnNextClick?.invoke(false) //下一个数据
                    }
                )
            } else {
                holder.tvContent.setText("")
            }
        } else if (holder is GuidePageCard4Holder) {
            // Only card four wires its button to advance. The buttons on cards three, five, six
            // and seven do nothing when tapped.
            holder.btnNext.setOnClickListener {
                btnNextClick?.invoke(false) //下一个数据
            }

            ViewUtils.makeGone(holder.tvTxt)
            ViewUtils.makeGone(holder.tvTxt1)
            ViewUtils.makeGone(holder.ivTopTxt)
            ViewUtils.makeGone(holder.tvTopTxt)
            // Replacing the drawable with a translucent color removes any GIF left from a previous
            // bind, so it is not seen when the view is made visible again.
            holder.ivTopTxt.setImageResource(R.color.translucent)
            ViewUtils.makeGone(holder.ivBottomTxt)
            ViewUtils.makeGone(holder.tvBottomTxt)

            if (dataBean.isShow) {
                // Builds the full sentence with its trailing part coloured textColorTemp. The
                // highlighted part is everything after the word the previous card typed.
                val builder = SpanHelper.colorSpan(
                    "绯红的夕阳...",
                    "的夕阳...", textColorTemp
                )
                // Chain of steps: typing finishes, then the top label and its GIF appear, the GIF
                // plays once, and finally a 400 ms timer calls btnNextClick(false).
                startAnim(
                    2,
                    builder!!,
                    holder.tvContent,
                    onFinish = {
                        //设置显示
                        ViewUtils.makeVisible(holder.ivTopTxt)
                        ViewUtils.makeVisible(holder.tvTopTxt)
                        holder.tvTopTxt.text = "加入了对词语的联想"

                        //加载gif图片
                        //开始播放gif图
                        holder.ivTopTxt.glideSetImageGifLoopOnce(
                            R.drawable.icon_guide_page_bg_dongtu
                        ) {
                            startTimer(400) {
                                btnNextClick?.invoke(false) //下一个数据
                            }
                        }
                    },
                )
            } else {
                // The not-shown state displays the text up to where this card's addition begins,
                // with the top label and GIF hidden and cleared.
                holder.tvContent.setText("绯红")

                ViewUtils.makeGone(holder.ivTopTxt)
                holder.ivTopTxt.setImageResource(R.color.translucent)
                ViewUtils.makeGone(holder.tvTopTxt)
            }
        } else if (holder is GuidePageCard5Holder) {
            // Same script as card four with a longer sentence. The button listener is empty, so
            // only the timed chain moves the guide on.
            holder.btnNext.setOnClickListener {
            }

            ViewUtils.makeGone(holder.tvTxt)
            ViewUtils.makeGone(holder.tvTxt1)
            ViewUtils.makeGone(holder.ivTopTxt)
            holder.ivTopTxt.setImageResource(R.color.translucent)
            ViewUtils.makeGone(holder.tvTopTxt)
            ViewUtils.makeGone(holder.ivBottomTxt)
            ViewUtils.makeGone(holder.tvBottomTxt)

            if (dataBean.isShow) {
                val builder = SpanHelper.colorSpan(
                    "绯红的夕阳洒在海面上，波光粼粼…",
                    "洒在海面上，波光粼粼…", textColorTemp
                )
                // Uses the default 200 ms delay, and type 5 is passed through unchanged to
                // startTimerAnim.
                startAnim(
                    5,
                    builder!!,
                    holder.tvContent,
                    onFinish = {
                        //设置显示
                        ViewUtils.makeVisible(holder.ivTopTxt)
                        ViewUtils.makeVisible(holder.tvTopTxt)
                        holder.tvTopTxt.text = "加入了场景描写"

                        //加载gif图片
                        //开始播放gif图
                        holder.ivTopTxt.glideSetImageGifLoopOnce(
                            R.drawable.icon_guide_page_bg_dongtu
                        ) {
                            startTimer(400) {
                                btnNextClick?.invoke(false) //下一个数据
                            }
                        }
                    },
                )
            } else {
                // Shows the sentence up to where this card's highlighted addition starts, without
                // any colour.
                holder.tvContent.setText("绯红的夕阳")

                ViewUtils.makeGone(holder.ivTopTxt)
                holder.ivTopTxt.setImageResource(R.color.translucent)
                ViewUtils.makeGone(holder.tvTopTxt)
            }
        } else if (holder is GuidePageCard6Holder) {
            holder.btnNext.setOnClickListener {
            }

            ViewUtils.makeGone(holder.tvTxt)
            ViewUtils.makeGone(holder.tvTxt1)
            ViewUtils.makeGone(holder.ivTopTxt)
            ViewUtils.makeGone(holder.tvTopTxt)
            ViewUtils.makeGone(holder.ivBottomTxt)
            // Cards six and seven use the bottom label and GIF instead of the top ones, so
            // ivBottomTxt is the view cleared here and revealed later.
            holder.ivBottomTxt.setImageResource(R.color.translucent)
            ViewUtils.makeGone(holder.tvBottomTxt)

            if (dataBean.isShow) {
                val builder = SpanHelper.colorSpan(
                    "绯红的夕阳洒在海面上，波光粼粼，像撒了一层金粉…",
                    "像撒了一层金粉…", textColorTemp
                )
                // Same chain as card four, but it reveals the bottom label and GIF.
                startAnim(
                    16,
                    builder!!,
                    holder.tvContent,
                    onFinish = {
                        //设置显示
                        ViewUtils.makeVisible(holder.ivBottomTxt)
                        ViewUtils.makeVisible(holder.tvBottomTxt)
                        holder.tvBottomTxt.text = "加入了比喻的修辞手法"

                        //加载gif图片
                        //开始播放gif图
                        holder.ivBottomTxt.glideSetImageGifLoopOnce(
                            R.drawable.icon_guide_page_bg_dongtu
                        ) {
                            startTimer(400) {
                                btnNextClick?.invoke(false) //下一个数据
                            }
                        }
                    },
                )
            } else {
                // Static text ends exactly where the highlighted part of the shown sentence
                // begins.
                holder.tvContent.setText("绯红的夕阳洒在海面上，波光粼粼，")
                ViewUtils.makeGone(holder.ivBottomTxt)
                holder.ivBottomTxt.setImageResource(R.color.translucent)
                ViewUtils.makeGone(holder.tvBottomTxt)
            }
        } else if (holder is GuidePageCard7Holder) {
            holder.btnNext.setOnClickListener {
            }

            ViewUtils.makeGone(holder.tvTxt)
            ViewUtils.makeGone(holder.tvTxt1)
            ViewUtils.makeGone(holder.ivTopTxt)
            ViewUtils.makeGone(holder.tvTopTxt)
            ViewUtils.makeGone(holder.ivBottomTxt)
            holder.ivBottomTxt.setImageResource(R.color.translucent)
            ViewUtils.makeGone(holder.tvBottomTxt)

            if (dataBean.isShow) {
                // The longest sentence. The coloured span covers the two closing sentences added
                // after the part card six ended on.
                val builder = SpanHelper.colorSpan(
                    "绯红的夕阳洒在海面上，波光粼粼，像撒了一层金粉。沙滩上，我们追逐着浪花，留下一串串欢快的脚印。海风轻拂，带着咸咸的味道，让人心旷神怡。",
                    "沙滩上，我们追逐着浪花，留下一串串欢快的脚印。海风轻拂，带着咸咸的味道，让人心旷神怡。",
                    textColorTemp
                )
                startAnim(
                    24,
                    builder!!,
                    holder.tvContent,
                    onFinish = {
                        //设置显示
                        ViewUtils.makeVisible(holder.ivBottomTxt)
                        ViewUtils.makeVisible(holder.tvBottomTxt)
                        holder.tvBottomTxt.text = "再加入了一些自己的情感"

                        //加载gif图片
                        //开始播放gif图
                        holder.ivBottomTxt.glideSetImageGifLoopOnce(
                            R.drawable.icon_guide_page_bg_dongtu
                        ) {
                            startTimer(400) {
                                btnNextClick?.invoke(false) //下一个数据
                            }
                        }
                    },
                )
            } else {
                // Static text is the sentence card six finishes with, so this card picks up where
                // the previous one left off.
                holder.tvContent.setText("绯红的夕阳洒在海面上，波光粼粼，像撒了一层金粉。")
                ViewUtils.makeGone(holder.ivBottomTxt)
                holder.ivBottomTxt.setImageResource(R.color.translucent)
                ViewUtils.makeGone(holder.tvBottomTxt)
            }
        } else if (holder is GuidePageCardLastHolder) { //图八
            // The last card has no isShow handling. It only wires back and next, and next is
            // reported as a user tap (true).
            holder.commonHeaderView.ivLeft.setOnClickListener {
                btnPreviousClick?.invoke()
            }

            ViewUtils.makeInvisible(holder.commonHeaderView.viewLine)
            holder.btnNext.setOnClickListener {
                btnNextClick?.invoke(true)
            }
        }
    }

    class GuidePageCard1Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once when the holder is created and reused on every bind.
         */
        val btnNext: View = itemView.findViewById(R.id.tv_guide_page_bottom_btn)
        val tvContent: TextView = itemView.findViewById(R.id.tv_guide_page_one_content)
    }

    class GuidePageCard2Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnNext: View = itemView.findViewById(R.id.tv_guide_page_bottom_btn)
        val commonHeaderView: CommonHeaderView = itemView.findViewById(R.id.guide_header)
        val tvContent: TextView = itemView.findViewById(R.id.tv_guide_page_content)
    }

    //基础布局代码
    open class GuidePageCard3BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Shared view set for cards three to seven, which all inflate the same layout. tvTxt and
         * tvTxt1 are plain Views because only their visibility and top margin are changed.
         */
        val btnNext: View = itemView.findViewById(R.id.tv_guide_page_bottom_btn) //固定底部按钮
        val tvTxt: View = itemView.findViewById(R.id.tv_guide_page_content_temp)
        val tvTxt1: View = itemView.findViewById(R.id.tv_guide_page_content_temp1)
        val tvTopTxt: TextView = itemView.findViewById(R.id.tv_guide_page_dongtu_top)
        val ivTopTxt: ImageView = itemView.findViewById(R.id.iv_guide_page_dongtu_top)

        val tvBottomTxt: TextView =
            itemView.findViewById(R.id.tv_guide_page_dongtu_bottom)
        val ivBottomTxt: ImageView =
            itemView.findViewById(R.id.iv_guide_page_dongtu_bottom)
        val tvContent: TextView = itemView.findViewById(R.id.tv_guide_page_content)
    }

    /**
     * These subclasses add no fields. They exist so the is-checks in onBindViewHolder can tell
     * types 3 to 7 apart while sharing one layout.
     */
    class GuidePageCard3Holder(itemView: View) : GuidePageCard3BaseHolder(itemView)

    class GuidePageCard4Holder(itemView: View) : GuidePageCard3BaseHolder(itemView)

    class GuidePageCard5Holder(itemView: View) : GuidePageCard3BaseHolder(itemView)

    class GuidePageCard6Holder(itemView: View) : GuidePageCard3BaseHolder(itemView)

    class GuidePageCard7Holder(itemView: View) : GuidePageCard3BaseHolder(itemView)

    /**
     * Has no content view, since the last card runs no animation and only needs its header and
     * button.
     */
    class GuidePageCardLastHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnNext: View = itemView.findViewById(R.id.tv_guide_page_bottom_btn)
        val commonHeaderView: CommonHeaderView = itemView.findViewById(R.id.guide_header)
    }
}
