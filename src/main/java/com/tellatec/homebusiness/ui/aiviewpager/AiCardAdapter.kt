/*
 * Binds a list of AiCourseListModel entries to three card layouts, chosen by each entry's status:
 * 4 gives a completed card, 3 a card in progress, and anything else a locked card. Each bind
 * rescales the holder's text and icon sizes, rounds the item corners, and then fills the card.
 * Completed and in-progress cards load a cover image that depends on isSelectCurrent. When the
 * course is unlocked, they open AiCourseDetailActivity with a shared-element transition. Locked
 * cards instead play a looping frame animation built from numbered drawable resources.
 */
package com.tellatec.homebusiness.ui.aiviewpager

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import callback.Callback
import app.click.DebouncedClickListener
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadImage
import com.app.helper.scaleDpFloat
import com.app.helper.scalePxFloat
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.AiCourseListModel
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseDetailActivity

class AiCardAdapter(
    private val context: Context,
    private val list: List<AiCourseListModel>,
    private val onCallbackPosition: Callback<Int?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * @param context 上下文
     * @param prefix 帧动画的前缀（帧动画的命名应该是一个有在的序列）
     * @param begin 帧动画的第一张位置下标 例如：动画是 train1,train2,train3... 开始前缀的 begin 是 1
     * @param end 帧动画的最后一张位置下标 例如：动画是 train1,train2,train3...结束前缀的 end 是 3
     * @param numPlaces 帧序号补零后的位数。例如 train_001,train_002.... 时为 3
     * @param duration 每一帧播放的时长，单位：毫秒
     * @param isOneShot 为 true 时循环播放（取反后设置给 oneShot）
     */
    private fun createPaddedFrameAnimation(
        context: Context,
        prefix: String,
        begin: Int,
        end: Int,
        numPlaces: Int,
        duration: Int,
        isOneShot: Boolean
    ): AnimationDrawable {
        //创建帧动画
        val frameAnimation = AnimationDrawable()
        // Frames are looked up by name: prefix train_ with numPlaces 3 and imgNo 7 gives
        // train_007. A name with no drawable returns id 0 and that frame is skipped, so gaps
        // shorten the animation instead of failing.
        for (imgNo in begin..end) {
            val suffix = String.format("%0" + numPlaces + "d", imgNo)
            val id = context.resources.getIdentifier(
                prefix + suffix,
                "drawable",
                context.packageName
            )
            if (id != 0) {
                // The !! throws NullPointerException if a found id still yields no drawable.
                val drawable: Drawable = ContextCompat.getDrawable(context, id)!!
                frameAnimation.addFrame(drawable, duration)   //帧动画添加一帧
            }
        }
        //设置动画播放次数
        frameAnimation.isOneShot = !isOneShot
        return frameAnimation
    }
    private fun setPadSize(holder: RecyclerView.ViewHolder) {
        if(holder is AiCardCompleteHolder){
            holder.tvTitle1.setTextSize(scalePxFloat(8F))
            val iCompleteView  = holder.ivComplete
            iCompleteView.layoutParams.width = scaleDpFloat(51f).toInt()
            iCompleteView.layoutParams.height = scaleDpFloat(51f).toInt()
        }else if(holder is AiCardPlayingHolder){
            holder.tvHavingClas.setTextSize(scalePxFloat(5F))
            holder.tvClasTime.setTextSize(scalePxFloat(6F))
            val view = holder.ivStudyingGiff
            view.layoutParams.width = scaleDpFloat(5f).toInt();
            view.layoutParams.height = scaleDpFloat(5f).toInt();
        }else if(holder is AiCardLockHolder){
            holder.tvTitle.setTextSize(scalePxFloat(8F))
            holder.tvDesc.setTextSize(scalePxFloat(7F))
        }
    }
    /**
     * The view's context must be an Activity, or the cast throws ClassCastException. The same
     * transition name is set on the view and in the Pair, and the model travels under the key
     * ai_course_bean.
     */
    private fun setTransAnima(view:View,model: AiCourseListModel){
        val context = view.context
        view.transitionName = "sharedElementName"
        val intent = Intent(context, AiCourseDetailActivity::class.java)
        val activityOptions = ActivityOptions.makeSceneTransitionAnimation(
            context as Activity,
            Pair.create(view, "sharedElementName")
        )
        val bundle = Bundle()
        bundle.putSerializable("ai_course_bean", model)
        intent.putExtras(bundle)
        context.startActivity(intent, activityOptions.toBundle())
    }
    private fun startAnim(view: ImageView) {
        // If the view already has a drawable, a recycled lock holder keeps its running animation
        // instead of building a second one.
        if (view.drawable != null) return
        val context = view.context
        // Indexes 0 to 199 with five digits give up to 200 frames, starting at
        // icon_ai_item_lock_defaul_00000, at 15 ms each. A full loop therefore lasts 3000 ms when
        // every frame exists, and true here means the animation repeats.
        val frameAnimation = createPaddedFrameAnimation(
            context,
            "icon_ai_item_lock_defaul_",
            0,
            199,
            5,
            15,
            true
        )
        view.setImageDrawable(frameAnimation)
        frameAnimation.start()
    }

    override fun getItemCount(): Int {
        return list.size
    }
    override fun getItemViewType(position: Int): Int {
        // Any exception while reading or converting status falls back to 1. onCreateViewHolder
        // maps 1, like every value other than 3 and 4, to the locked layout.
        var type = 1
        try {
            type = list[position].status.toInt()
        } catch (e: Exception) {
        }
        return type
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Returns early on an empty list. For a non-empty list, i must be a valid index or list[i]
        // throws.
        if (list.isEmpty()) return
        val model = list[i]
        // Sizes are reapplied on every bind, so a recycled holder always ends up with the fixed
        // scaled sizes for its type, whatever it showed before.
        setPadSize(holder)
        holder.itemView.let { ViewUtils.setRadius(it,dp2pxInt(10f)) }
        //AI顾问完成
        if (holder is AiCardCompleteHolder) {
            holder.tvTitle1.text = model.aiCourseTitle
            ViewUtils.setRadius(holder.ivBg, dp2pxInt(10f))
            if (model.isSelectCurrent) {
                ViewUtils.setTextBold(holder.tvTitle1)
                holder.ivBg.loadImage(model.aiCourseImgSemiFuzzyUrl, dp2pxInt(10f))
            } else {
                ViewUtils.setTextNormal(holder.tvTitle1)
                holder.ivBg.loadImage(model.aiCourseImgFlashUrl, dp2pxInt(10f))
            }
            // The listener is replaced on each bind and checks aiCourseIsLock at click time, so a
            // locked course ignores taps on its cover.
            holder.ivBg.setOnClickListener(object : DebouncedClickListener(){
                override fun onSafeClick(v: View) {
                    if (!model.aiCourseIsLock) { //没有锁
                        setTransAnima(holder.ivBg,model)
                    }
                }
            })
        } else if (holder is AiCardPlayingHolder) { //AI顾问上课中
            // An empty or null description hides the time box and clears its text, so a recycled
            // holder does not show the previous entry's time.
            if (TextUtils.isEmpty(model.learnDateDesc)) {
                holder.tvClasTime.text = ""
                ViewUtils.setGone(holder.flClasTime)
            } else {
                ViewUtils.show(holder.flClasTime)
                holder.tvClasTime.text = model.learnDateDesc
            }
            ViewUtils.setRadius(holder.ivBg, dp2pxInt(10f))
            if (model.isSelectCurrent) {
                holder.ivBg.loadImage(model.aiCourseImgSemiFuzzyUrl, dp2pxInt(10f))
            } else {
                holder.ivBg.loadImage(model.aiCourseImgFlashUrl, dp2pxInt(10f))
            }
            holder.ivBg.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    if (!model.aiCourseIsLock) { //没有锁
                        setTransAnima(holder.ivBg,model)
                    }
                }
            })
        } else if (holder is AiCardLockHolder) {
            // This adapter sets no click listener for locked cards.
            holder.tvTitle.text = model.aiCourseTitle
            holder.tvSubtitle.text = model.learnDateDesc
            startAnim(holder.ivLockBg)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The view type is compared as a string. 4 and 3 pick their own layouts, and every other
        // value, including the fallback 1, gets the lock layout.
        val type = "$i"
        //AI顾问完成上课模版
        if (type == "4") {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_ai_card_complete, parent, false)
            return AiCardCompleteHolder(view)
            //AI顾问上课中模版
        } else if (type == "3") {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_ai_card_playing, parent, false)
            return AiCardPlayingHolder(view)
            //AI顾问上锁模版
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_ai_card_lock, parent, false)
            return AiCardLockHolder(view)
        }
    }

    /**
     * ivBg in both the complete and playing holders uses the same id,
     * iv_cover_item_theme_lesson_list, from different layouts.
     */
    class AiCardCompleteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //所有完成的模版
        val flCompleteRoot: FrameLayout = itemView.findViewById(R.id.fl_complete_root)
        val ivBg: ImageView = itemView.findViewById(R.id.iv_cover_item_theme_lesson_list)
        val tvTitle1: TextView = itemView.findViewById(R.id.tv_title1)
        val ivComplete: ImageView = itemView.findViewById(R.id.iv_complete)
    }

    class AiCardPlayingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivBg: ImageView = itemView.findViewById(R.id.iv_cover_item_theme_lesson_list)
        //播放中模版
        val llHavingClas: View = itemView.findViewById(R.id.ll_having_clas)
        val ivStudyingGiff: ImageView = itemView.findViewById(R.id.iv_studying_giff)
        val tvHavingClas: TextView = itemView.findViewById(R.id.tv_having_clas)
        val flClasTime: View = itemView.findViewById(R.id.fl_clas_time)
        val tvClasTime: TextView = itemView.findViewById(R.id.tv_clas_time)
    }

    class AiCardLockHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        //上锁的模版
        val llLock: View = itemView.findViewById(R.id.ll_lock)
        val ivLockBg: ImageView = itemView.findViewById(R.id.iv_lock_bg)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val tvSubtitle: TextView = itemView.findViewById(R.id.tv_subtitle)
        val tvDesc: TextView = itemView.findViewById(R.id.tv_desc)
    }

}
