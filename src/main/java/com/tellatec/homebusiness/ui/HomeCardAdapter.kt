/*
 * Binds a list of word cards into a RecyclerView, each row showing an image, an example sentence
 * with the word highlighted, a row of pinyin syllables over characters, and collection and share
 * icons. Every row uses one layout and one holder type. Clicks on the card body, the collection
 * icon and the share icon each check login first and start login otherwise. When logged in, the
 * body opens a hybrid web page through ARouter (sometimes after a one-time dialog), the collection
 * icon hands the bean to the host's collectionClick, and share routes to a share page with the
 * word id.
 */
package com.tellatec.homebusiness.ui

import android.animation.Animator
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.tellatec.commonservice.AppOptions
import com.app.helper.SpanHelper
import com.app.helper.dp2pxInt
import com.app.helper.loadImageRes
import com.app.helper.loadImageWithOptions
import com.app.helper.setBoldText
import com.app.helper.setTopMargin
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.CardItemBean
import com.tellatec.manager.AppServiceManager
import com.tellatec.uicomponent.dialog.NormalDialogExt
import util.SpHelper

/**
 * The list is only read here, so adapter positions are direct indices into it.
 */
class HomeCardAdapter(private val context: Context, private val list: List<CardItemBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by the host; it receives the tapped bean and a callback that the host should run once
     * the collection change succeeds, which updates the bean's state and redraws that row.
     */
    var collectionClick: ((CardItemBean, callback: () -> Unit) -> Unit)? = null

    var shareClick: ((wordId: String) -> Unit)? = null
    /**
     * Caches the row's view lookups once per inflated item so binding does not repeat
     * findViewById.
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

    /**
     * The dialog is shown only when the build is on the named channel and the stored flag is still
     * true; the flag defaults to true, so it appears until the user closes it once.
     */
    private fun onAiClick(bean: CardItemBean) {
        val isOppoChannel = AppOptions.CommonConfig.isChannel("oppo")
        val isOppoReviewing = SpHelper.getSp("sp_main").getBoolean("key_oppo_reviewing_ai_dialog", true)
        if (isOppoChannel && isOppoReviewing){
            // Declared as a nullable var before assignment so the close listener's lambda can
            // dismiss the same dialog it belongs to.
            var dialog: NormalDialogExt? = null
            dialog = NormalDialogExt(context)
                .withGravity(Gravity.CENTER)
                .withLayoutRes(R.layout.dialog_ai_view)
                .withClickListener(R.id.ai_dialog_tv_close) {
                    // Storing false makes every later tap skip the dialog and go straight to the
                    // page.
                    SpHelper.getSp("sp_main").putBoolean("key_oppo_reviewing_ai_dialog", false)
                    dialog?.dismiss()
                    gotoAIH5Page(bean.url)
                }.withClickListener(R.id.privacy_tv_confirm) {
                }
                .withCancelable(false)
                .withCanceledOnTouchOutside(false)
                .withDismissOnClick(false)
            dialog.show()
        }else{
            gotoAIH5Page(bean.url)
        }

    }

    /**
     * Opens the route with the bean's url, hiding the top bar and showing the input box.
     */
    private fun gotoAIH5Page(url: String) {
        ARouter.getInstance()
            .build("/web/hybrid")
            .withString("url", url)
            .withBoolean("isHideTopBar", true)
            .withBoolean("isShowInputBox", true)
            .navigation(context)
    }

    private fun rotateAnimation(v: View) {
        val set = AnimatorSet()
        val flipAnimator = ObjectAnimator.ofFloat(v, "rotationY", 0f, 180f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    v.rotationY = 0f
                }

                override fun onAnimationCancel(animation: Animator) {
                    v.rotationY = 0f
                }

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
        set.playTogether(flipAnimator)
        set.start()
    }

    private fun setPinYinAndWord(view: ViewGroup,bean: CardItemBean){
        // Holders are recycled, so old syllable views are cleared first; otherwise they would pile
        // up across binds.
        view.removeAllViews()
        val pinyin = bean.pinyin
        if (pinyin.isNullOrEmpty()){
            return
        }
        // Splits on single spaces, one sub-view per syllable; for pinyin "ni hao" and a
        // two-character word, the first sub-view pairs "ni" with the first character and the
        // second pairs "hao" with the second.
        val strs = pinyin.split(" ")
        if (strs.isEmpty()){
            return
        }
        for (i in strs.indices){
            val itemView = LayoutInflater.from(view.context).inflate(R.layout.item_home_card_pinyin_word_sub, view, false)
            val tvPinyin = itemView.findViewById<TextView>(R.id.home_item_pinyin)
            val tvWord = itemView.findViewById<TextView>(R.id.home_item_word)
            tvPinyin.text = strs[i]
            // If the word has fewer characters than there are syllables, the extra sub-views keep
            // the layout's default word text.
            if (bean.word.length > i){
                tvWord.text = bean.word[i].toString()
            }
            view.addView(itemView)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = list[position]
        if (holder is MineCardHolder) {
            holder.ivCard.loadImageWithOptions(bean.img)
            holder.llContext.setTopMargin(20f.dp2pxInt())
            holder.tvContent.text = bean.example
            // The plain example is set first, and the styled text replaces it only when the helper
            // returns non-null.
            val colorSpan = SpanHelper.colorSpan(bean.example, bean.word, Color.parseColor("#C56F12"))
            if (colorSpan != null) {
                holder.tvContent.text = colorSpan
            }
            setPinYinAndWord(holder.llHomeItemPinyinWord,bean)
            holder.tvPinYin.text = bean.pinyin
            holder.tvWord.text = bean.word
            holder.tvStart.setBoldText()
            val ivCollection = holder.ivCollection
            ivCollection.loadImageRes(if (bean.isCollection) R.drawable.home_icon_collection_cy else R.drawable.home_icon_uncollection)
            // Login is started with the view's context cast to Activity, so these rows must be
            // hosted directly in an Activity context.
            holder.llContext.setOnClickListener {
                if (AppServiceManager.getLoginService().isLogin()) {
                    onAiClick(bean)
                } else {
                    AppServiceManager.getLoginService().login(holder.tvStart.context as Activity)
                }
            }
            holder.ivCollection.setOnClickListener {
                if (AppServiceManager.getLoginService().isLogin()) {
                    collectionClick?.invoke(bean) {
                        // Marks the opposite of the current state (0 when collected, 1 when not)
                        // and redraws the row, passing the bean as the change payload.
                        bean.isCollectioning = if (bean.isCollection) 0 else 1
                        notifyItemChanged(position, bean)
                    }
                } else {
                    AppServiceManager.getLoginService().login(holder.ivCollection.context as Activity)
                }
            }
            holder.ivShare.setOnClickListener {
                if (AppServiceManager.getLoginService().isLogin()) {
                    // Sends the word id as a string with isHomeJump set so the share page can tell
                    // it was opened from here.
                    ARouter.getInstance().build("/mine/share")
                        .withBoolean("isHomeJump", true)
                        .withString("wordId", bean.id.toString()).navigation(
                        holder.ivShare.context as Activity)
                } else {
                    AppServiceManager.getLoginService().login(holder.ivShare.context as Activity)
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_card_bind, parent, false)
        return MineCardHolder(inflate)
    }

    /**
     * Always the same type, so onCreateViewHolder always inflates the card layout into a
     * MineCardHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }
}
