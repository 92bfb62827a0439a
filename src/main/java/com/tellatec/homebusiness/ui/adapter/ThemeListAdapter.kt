/*
 * Lays out a grid of theme cards whose size follows the screen width and the column count, and
 * decides for each card whether a tap opens the theme's lesson list, shows an unlock dialog, or
 * does nothing. The three constructor lambdas are invoked at bind or click time rather than stored
 * as values, so the host can change the unlock-all flag, dialog image and sku id without
 * rebuilding the adapter. Binding picks the image, lock icon and listener from isOnline and
 * isLock. onItemClick repeats the unlock decision on tap and routes either to jumpPage or to
 * dialogTipsLock, whose unlock button opens the cashier desk.
 */
package com.tellatec.homebusiness.ui.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.click.DebouncedClickListener
import com.app.helper.ViewUtils
import com.app.helper.dp2pxInt
import com.app.helper.loadImage
import com.app.helper.loadImageWithOptions
import com.tellatec.homebusiness.R
import com.tellatec.homebusiness.data.model.ThemeListModel
import com.tellatec.uicomponent.dialog.NormalDialogExt
import router.Router
import common.AppHolder
import utils.DensityUtils
import utils.DeviceUtils
import channel.ChannelUtils

class ThemeListAdapter(
    private val data: List<ThemeListModel>,
    private val column: Int,
    private val dialogImgUrl: () -> String,
    private val isUnlockAllCall: () -> Boolean,
    private val skuIdCall: () -> String
) : RecyclerView.Adapter<ThemeListAdapter.SecondaryViewHolder>() {

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: SecondaryViewHolder, position: Int) {
        val model = data[position]
        val imageSize = if (ChannelUtils.isZhaoChao(AppHolder.getInstance().app)) {
            DensityUtils.dp2px(20f)
        } else {
            DensityUtils.dp2px(20f)
        }
        // The zhaochao channel gets a 20dp arrow and theme text of size 20; other channels get a
        // 15dp arrow and size 14.
        val arrowSize = if (ChannelUtils.isZhaoChao(AppHolder.getInstance().app)) {
            DensityUtils.dp2px(20f)
        } else {
            DensityUtils.dp2px(15f)
        }
        // Assigning the mutated params back through the setter makes the view request a new
        // layout; changing the fields alone would not.
        holder.arrow.layoutParams.apply {
            width = arrowSize
            height = arrowSize
            holder.arrow.layoutParams = this
        }
        holder.theme.text = model.themeName
        val textSize = if (ChannelUtils.isZhaoChao(AppHolder.getInstance().app)) {
            20
        } else {
            14
        }
        holder.theme.setTextSize(textSize.toFloat())
        // The card width splits the screen minus 76dp evenly across the columns, so column must be
        // positive or the division throws. Example: on a 1080px screen at density 3, (1080 - 228)
        // / 3 = 284px wide, giving a card height of 284 * 123 / 94 = 371 and a bottom bar of 284 *
        // 43 / 94 = 129 after integer truncation.
        val width = (DeviceUtils.screenWidth() - DensityUtils.dp2px(76f)) / column
        holder.itemView.layoutParams.apply {
            this.width = width
            height = width * 123 / 94
            holder.itemView.layoutParams = this
        }
        holder.bottomView.layoutParams.apply {
            this.width = width
            height = width * 43 / 94
            holder.bottomView.layoutParams = this
        }
        ViewUtils.setCornerRadius(holder.itemView, DensityUtils.dp2px(20f))
        // Only 0 and 1 are handled, so any other isOnline value leaves the holder with the image,
        // lock visibility and listener from its previous binding.
        when (model.isOnline) {
            1 -> {
                holder.img.loadImage(model.iconUrl, imageSize)
                holder.lock.visibility = View.VISIBLE
                holder.center.visibility = View.GONE
                // Online cards route taps through onSafeClick to onItemClick, which re-checks the
                // lock state at tap time.
                holder.itemView.setOnClickListener(object :DebouncedClickListener(){
                    override fun onSafeClick(v: View) {
                        onItemClick(holder.itemView.context, model)
                    }
                })
                //判断解锁的状态
                when {
                    isUnlockAllCall() -> {
                        holder.lock.setImageResource(R.drawable.icon_theme_list_unlock)
                    }
                    model.isLock == 1 -> {
                        holder.lock.setImageResource(R.drawable.icon_theme_list_lock)
                    }
                    model.isOnline == 1 -> {
                        holder.lock.setImageResource(R.drawable.icon_theme_list_unlock)
                    }
                }
            }
            0 -> {
                holder.img.loadImage(model.detailPic, imageSize)
                holder.lock.visibility = View.GONE
                holder.center.visibility = View.GONE
                // An empty listener replaces the one a recycled holder may carry, so offline cards
                // stop reacting to taps with an earlier model.
                holder.itemView.setOnClickListener {

                }
            }
        }
    }

    /**
     * When unlock-all is off, isLock 1 shows the lock dialog, 0 opens the lesson list, and any
     * other value does nothing.
     */
    private fun onItemClick(context: Context, model: ThemeListModel) {
        if (isUnlockAllCall()) {
            jumpPage(model)
        } else {
            //判断解锁的状态
            when {
                model.isLock == 1 -> {
                    dialogTipsLock(context, model)
                }
                model.isLock == 0 -> {
                    jumpPage(model)
                }
            }
        }
    }

    /**
     * Opens this theme's lesson list, passing its name and id as theme_name and theme_id.
     */
    private fun jumpPage(model: ThemeListModel) {
        Router.getInstance().build("/home/themelessonlist")
            .withString("theme_name", model.themeName)
            .withString("theme_id", model.themeId)
            .navigation()
    }

    /**
     * 判断显示tips的弹框
     */
    private fun dialogTipsLock(context: Context, model: ThemeListModel) {
        NormalDialogExt(context)
            .withGravity(Gravity.CENTER)
            .withLayoutRes(R.layout.dialog_theme_lock_layout)
            .withClickListener(R.id.iv_dialog_close) {

            }
            .withClickListener(R.id.btn_dialog_unlock) {
                // With an empty dialog image URL the unlock button only closes the dialog, so the
                // host's image lambda also gates the cashier route.
                if (TextUtils.isEmpty(dialogImgUrl.invoke())) {
                    return@withClickListener
                }
                // The sku id is read from the host at click time, so it reflects the current state
                // when the dialog was opened.
                Router.getInstance().build("/pay/cashierdesk")
                    .withString("sku_id", "${skuIdCall.invoke()}")
                    .navigation()
            }
            .withCancelable(false)
            .withCanceledOnTouchOutside(false)
            .withDismissOnClick(true)
            .apply {
                // The image is loaded once the dialog is showing, and only when the host supplies
                // a URL. The safe call skips loading if the layout has no R.id.image view.
                this.setOnShowListener {
                    if (TextUtils.isEmpty(dialogImgUrl.invoke())) {
                        return@setOnShowListener
                    }
                    findViewById<ImageView>(R.id.image)?.loadImageWithOptions(dialogImgUrl.invoke())
                }
            }.show()
    }

    /**
     * The child views are resolved once per inflated item_theme_list row, and onBindViewHolder
     * resizes and refills them on every bind.
     */
    class SecondaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bottomView: ConstraintLayout = itemView.findViewById(R.id.rl_bottom_item_theme_list)
        val img: ImageView = itemView.findViewById(R.id.iv_cover_item_theme_list)
        val theme: TextView = itemView.findViewById(R.id.tv_theme_item_theme_list)
        val center: TextView = itemView.findViewById(R.id.tv_center_item_theme_list)
        val arrow: ImageView = itemView.findViewById(R.id.iv_arrow_item_theme_list)
        val lock: ImageView = itemView.findViewById(R.id.iv_lock_item_theme_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryViewHolder {
        return SecondaryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_theme_list,
                parent, false
            )
        )
    }

    /**
     * 播放抖动动画
     */
    private fun rotateAnimation(view: View) {
        // Shakes the view horizontally through 0, -12dp, 0, +12dp and back to 0 over 500 ms with
        // linear timing. A repeatCount of 1 plays that cycle twice, so the shake lasts about one
        // second.
        val set = AnimatorSet()
        val animator =
            ObjectAnimator.ofFloat(view, "translationX", 0f, -12f.dp2pxInt().toFloat(), 0f, 12f.dp2pxInt().toFloat(), 0f)
        animator.repeatCount = 1
        animator.interpolator = LinearInterpolator()
        animator.duration = 500
        set.playSequentially(animator)
        set.start()
    }
}
