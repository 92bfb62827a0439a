/*
 * Binds home word cards. Each row shows a card image, an example sentence with the word
 * highlighted, a grid of pinyin and characters, and collect and share icons. Taps on the card, the
 * collect icon and the share icon each check login first and open the login flow when logged out.
 * A card tap opens the item's url in a hybrid web page. A collect tap hands the item to the host
 * through collectionClick, and once the host calls back, the item's isCollectioning flag is set
 * and the row is rebound.
 */
package com.tellatec.studybusiness.home.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.click.DebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.app.helper.SpanHelper
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadImageRes
import com.app.helper.loadImageWithOptions
import com.tellatec.manager.AppServiceManager
import com.tellatec.studybusiness.R
import com.tellatec.homebusiness.data.model.CardItemBean

/**
 * 首页，单词卡片适配器
 */
class WordCardAdapter(
    private val context: Context,
    private val list: List<CardItemBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called on a logged-in collect tap with the item and a next callback. Nothing changes on
     * screen until the host calls next, which sets the item's flag and refreshes the row.
     */
    var collectionClick:((CardItemBean,next:()->Unit) -> Unit)? = null
    var shareClick:((String) -> Unit)? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list.get(position)
        // Every holder is created as a MineCardHolder, so this branch runs for each row.
        when (holder) {
            is MineCardHolder -> {
                holder.ivCard.loadImageWithOptions(item.img)
                ViewUtils.setCornerRadius(holder.llContext, 20f.dp2pxInt())
                // The plain sentence is set first so the text is still filled when colorSpan
                // returns null, for example when the word is not found in it.
                holder.tvContent.text = item.example
                SpanHelper.colorSpan(item.example,item.word,Color.parseColor("#C56F12"))?.let {
                    holder.tvContent.text = it
                }
                // The grid is rebuilt from scratch on each bind, because the method clears the
                // container before adding rows.
                setPinYinAndWord(holder.llHomeItemPinyinWord,item)
                holder.tvPinYin.text = item.pinyin
                holder.tvWord.text = item.word

                // The start label is hidden but stays in the layout, so its context can still
                // supply the Activity for login below.
                ViewUtils.hide(holder.tvStart)

                // The icon reflects isCollection, not isCollectioning. The pending flag set after
                // a tap affects this row only through whatever the host does with it.
                val ss = if (item.isCollection) R.drawable.home_icon_collection_cy else R.drawable.home_icon_uncollection
                holder.ivCollection.loadImageRes(ss)
                //卡片
                holder.llContext.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(v: View) {
                        if (AppServiceManager.getLoginService()
                                .isLogin()) {
                            openAiQuestionPage(item) //跳转到AI问答
                        } else {
                            AppServiceManager.getLoginService()
                                .login(holder.tvStart.context as Activity)
                        }
                    }
                })
                //收藏
                holder.ivCollection.setOnClickListener {
                    if (AppServiceManager.getLoginService()
                            .isLogin()
                    ) {
                        collectionClick?.invoke(item) {
                            // isCollectioning gets the opposite of the current state: 0 when the
                            // item is already collected and 1 when it is not.
                            if (item.isCollection) {
                                item.isCollectioning = 0
                            } else {
                                item.isCollectioning = 1
                            }
                            // Posting to the icon queues the rebind on the main thread, whichever
                            // thread the host calls next from. The item payload reaches the plain
                            // onBindViewHolder, which redraws the whole row.
                            holder.ivCollection.post {
                                notifyItemChanged(position,item)
                            }
                        }

                    } else {
                        AppServiceManager.getLoginService()
                            .login(holder.ivCollection.context as Activity)
                    }
                }
                //分享
                holder.ivShare.setOnClickListener (ShareClickListener(item,holder))
            }
        }
    }

    /**
     * The viewType is ignored, and every row inflates the same card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_word_card_bind, parent, false)
        return MineCardHolder(view)
    }

    /**
     * A constant type lets all rows share one recycled pool of MineCardHolder instances.
     */
    override fun getItemViewType(viewType: Int): Int {
        return 1
    }

    /**
     * Splits the pinyin on single spaces and inflates one cell per syllable. Each cell holds the
     * syllable and, if the word is long enough, the character at the same index. Consecutive
     * spaces give empty syllables, and each still gets a cell.
     */
    private fun setPinYinAndWord(viewGroup: ViewGroup, item: CardItemBean) {
        try {
            viewGroup.removeAllViews()
            val pinyinStr = item.pinyin
            if (pinyinStr.isNullOrEmpty()) return
            val splits = pinyinStr.split(" ")
            if (splits.isEmpty()) return
            // For example, "ni hao" gives two syllables, so both cells go in a single row.
            if (splits.size <= 5) {
                val layoutTop = LinearLayout(viewGroup.context)
                layoutTop.orientation = LinearLayout.HORIZONTAL
                for (i in splits.indices) {
                    val view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_word_card_pinyin_word_sub, viewGroup, false)
                    val pinyin = view.findViewById<TextView>(R.id.home_item_pinyin)
                    val word = view.findViewById<TextView>(R.id.home_item_word)
                    pinyin.text = splits.get(i)
                    if (item.word.length > i) {
                        word.text = item.word.get(i).toString()
                    }
                    layoutTop.addView(view)
                }
                viewGroup.addView(layoutTop)
            } else {
                //上下两排
                val layoutTop = LinearLayout(viewGroup.context)
                val layoutBottom = LinearLayout(viewGroup.context)

                layoutTop.orientation = LinearLayout.HORIZONTAL
                layoutBottom.orientation = LinearLayout.HORIZONTAL
                layoutBottom.gravity = Gravity.CENTER_HORIZONTAL
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                layoutParams.setMargins(0,0,0,0)
                layoutBottom.layoutParams = layoutParams
                // With seven syllables, indices 0 to 4 fill the top row and indices 5 and 6 go to
                // the centred bottom row.
                for (i in splits.indices) {
                    val view = LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_word_card_pinyin_word_sub, viewGroup, false)
                    val pinyin = view.findViewById<TextView>(R.id.home_item_pinyin)
                    val word = view.findViewById<TextView>(R.id.home_item_word)
                    pinyin.text = splits.get(i)
                    if (item.word.length > i) {
                        word.text = item.word.get(i).toString()
                    }

                    if (i > 4) {
                        layoutBottom.addView(view)
                    } else {
                        layoutTop.addView(view)
                    }
                }
                // The top row is added before the bottom one, so the container stacks them in that
                // order.
                viewGroup.addView(layoutTop)
                viewGroup.addView(layoutBottom)
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up its child views once, when the holder is created, and reuses them on every bind.
     */
    class MineCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llContext: View = itemView.findViewById(R.id.ll_content)
        val ivCard: ImageView = itemView.findViewById(R.id.home_item_iv)
        val tvContent: TextView = itemView.findViewById(R.id.home_item_content)

        val llHomeItemPinyinWord: LinearLayout = itemView.findViewById(R.id.ll_home_item_pinyin_word)

        val tvPinYin: TextView = itemView.findViewById(R.id.home_item_pinyin)
        val tvWord: TextView = itemView.findViewById(R.id.home_item_word)

        val ivCollection: ImageView = itemView.findViewById(R.id.home_item_collection)
        val ivShare: ImageView = itemView.findViewById(R.id.home_item_share)
        val tvStart: TextView = itemView.findViewById(R.id.home_item_start)
    }

    private fun openAiQuestionPage(item: CardItemBean) {
        gotoAIH5Page(item.url)
    }

    /**
     * Opens the hybrid web route with the given url and flags that hide its top bar, show an input
     * box and keep it vertical. It navigates from the adapter's context.
     */
    private fun gotoAIH5Page(url: String?) {
        ARouter.getInstance().build("/web/hybrid")
            .withString("url",url)
            .withBoolean("isHideTopBar",true)
            .withBoolean("isShowInputBox",true)
            .withBoolean("isVerticalScreen",true)
            .navigation(context)
    }


    /**
     * 翻转动画
     */
    private fun rotateAnimation(view: View) {
        // Turns the view from 0 to 180 degrees around Y over 500 ms at a constant rate. The
        // listener then snaps it back to 0.
        val animatorSet = AnimatorSet()
        val objectAnimator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 180f)
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.duration = 500
        objectAnimator.addListener(RotationAnimatorListener(view))
        animatorSet.playTogether(objectAnimator)
        animatorSet.start()
    }
}
