/*
 * Shows a list of MineItemModel entries in a RecyclerView, choosing one of five row layouts from
 * each item's type. getItemViewType returns the model's type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder from the item at the same
 * position. Tapping a row runs the item's action, and new-style rows report their position to the
 * optional itemListener before doing so. Both switch row kinds read and write one shared boolean
 * stored under "key_app_httpdns" in the "sp_main" preferences, so toggling either kind changes the
 * value the other shows the next time it is bound.
 */
package com.tellatec.minebusiness.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.app.helper.dp2pxInt
import com.app.helper.setClipRadius
import com.tellatec.minebusiness.R
import com.tellatec.minebusiness.data.model.MineItemModel
import common.AppHolder
import utils.DensityUtils
import util.SpHelper
import utils.ToastUtils

/**
 * The adapter never changes data; it supplies both the row count and each row's view type.
 * itemListener may be null and is only called from TYPE_NORMAL_NEW rows.
 */
class SettingsAdapter(
    private val data: List<MineItemModel>,
    private val itemListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The view type is the model's own type value, which onCreateViewHolder compares against the
     * MineItemModel TYPE_ constants.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MineItemModel.TYPE_SWITCH -> {
                val inflate: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_settings_view_switch, parent, false)
                SettingsSwitchViewHolder(inflate)
            }

            MineItemModel.TYPE_HELP_SWITCH -> {
                val inflate: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_help_support_view_switch, parent, false)
                HelpSupportSwitchViewHolder(inflate)
            }

            MineItemModel.TYPE_HELP_NORMAL -> {
                val inflate: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_help_support_view, parent, false)
                HelpSupportNormalViewHolder(inflate)
            }

            MineItemModel.TYPE_NORMAL_NEW -> {
                val inflate: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_settings_view_new, parent, false)
                MineViewNewHolder(inflate)
            }

            else -> {
                // Any type other than the four named ones gets the plain settings row and a
                // MineViewHolder, so an unknown value still produces a row.
                val inflate: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_settings_view, parent, false)
                MineViewHolder(inflate)
            }
        }
    }

    /**
     * The branch is chosen by the holder's class. That class follows from what onCreateViewHolder
     * built for the item's type, so the model and holder always match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val settingsItemModel = data[position]
        when (holder) {
            is MineViewNewHolder -> {
                holder.text.text = settingsItemModel.text
                // isSelected is written on both branches so a recycled row does not keep the
                // selection of the item it showed before.
                if (settingsItemModel.isSelected) {
                    holder.clickItemView.isSelected = true
                } else {
                    holder.clickItemView.isSelected = false
                }
                holder.clickItemView.setOnClickListener {
                    // The listener gets the position captured at bind time, then the action runs.
                    // If the action is null, only the listener is called.
                    itemListener?.invoke(position)
                    settingsItemModel.action?.apply()
                }
            }

            is MineViewHolder -> {
                // Only the first row hides its arrow. The visibility is set on both branches
                // because recycled holders keep their old state.
                if (position == 0) {
                    holder.arrow.visibility = View.GONE
                } else {
                    holder.arrow.visibility = View.VISIBLE
                }
                // A row with no action is disabled, so taps on it do not reach the click listener
                // set below.
                holder.clickItemView.isEnabled = settingsItemModel.action != null
                // The 10 dp radius is converted to pixels before clipping the row.
                holder.clickItemView.setClipRadius(dp2pxInt(10F))
                holder.text.text = settingsItemModel.text
                holder.tips.text = settingsItemModel.tips
                // TextUtils.isEmpty treats null and "" alike, so an item without an icon URL hides
                // the icon instead of leaving the old image from a recycled row.
                if (!TextUtils.isEmpty(settingsItemModel.iconUrl)) {
                    holder.settingsIcon.visibility = View.VISIBLE
                    // The image loads through the application context from AppHolder, not the
                    // row's context. It is center-cropped first, then given corners of 30 dp
                    // converted to pixels.
                    Glide.with(AppHolder.getInstance().app)
                        .load(settingsItemModel.iconUrl)
                        .apply(
                            RequestOptions().transforms(
                                CenterCrop(),
                                RoundedCorners(DensityUtils.dp2px(30F))
                            )
                        ) // 裁剪成圆角矩形, radius是圆角弧度
                        .into(holder.settingsIcon)
                } else {
                    holder.settingsIcon.visibility = View.GONE
                }

                holder.clickItemView.setOnClickListener {
                    settingsItemModel.action?.apply()
                }
            }

            is SettingsSwitchViewHolder -> {
                // Only the last item in the whole list hides its divider. With 5 items, that is
                // position 4.
                if (position == data.size - 1) {
                    holder.divider.visibility = View.GONE
                } else {
                    holder.divider.visibility = View.VISIBLE
                }
                holder.text.text = settingsItemModel.text
                //开关状态
                holder.switchView.isChecked =
                    SpHelper.getSp("sp_main").getBoolean("key_app_httpdns", true)
                // The switch state is read with a default of true, so it shows on until a value
                // has been stored. Each toggle shows a toast saying the change applies after the
                // app restarts, then stores the new value under the same key.
                holder.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        ToastUtils.show("已开启，重启App生效")
                    } else {
                        ToastUtils.show("已关闭，重启App生效")
                    }
                    SpHelper.getSp("sp_main")
                        .putBoolean("key_app_httpdns", isChecked)
                }
            }

            is HelpSupportSwitchViewHolder -> {
                // Corner shapes depend on the size of the whole list, not on how many rows share
                // this type. With 4 items, position 0 gets the rounded top, positions 1 and 2 the
                // plain background, and position 3 the rounded bottom. With 2 items, the rows get
                // top and then bottom. With 1 item, the row gets the fully rounded background.
                if (data.size >= 3) {
                    when (position) {
                        0 -> {
                            holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                        }

                        // This branch is tested after 0, and with at least 3 items the last
                        // position can never be 0, so the two cases never overlap.
                        data.size - 1 -> {
                            holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                        }

                        else -> {
                            holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white)
                        }
                    }
                } else if (data.size == 2) {
                    if (position == 0) {
                        holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                    } else {
                        holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                    }
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10)
                }
                if (position == data.size - 1) {
                    holder.divider.visibility = View.GONE
                } else {
                    holder.divider.visibility = View.VISIBLE
                }
                holder.title.text = settingsItemModel.text
                holder.subtitle.text = settingsItemModel.subtitle
                //开关状态
                holder.switchView.isChecked =
                    SpHelper.getSp("sp_main").getBoolean("key_app_httpdns", true)
                // This writes the same key as SettingsSwitchViewHolder, so both switch row kinds
                // control one stored setting.
                holder.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        ToastUtils.show("已开启，重启App生效")
                    } else {
                        ToastUtils.show("已关闭，重启App生效")
                    }
                    SpHelper.getSp("sp_main")
                        .putBoolean("key_app_httpdns", isChecked)
                }
            }

            is HelpSupportNormalViewHolder -> {
                // This uses the same top, middle and bottom background rule as the help switch
                // rows above.
                if (data.size >= 3) {
                    when (position) {
                        0 -> {
                            holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                        }

                        data.size - 1 -> {
                            holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                        }

                        else -> {
                            holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white)
                        }
                    }
                } else if (data.size == 2) {
                    if (position == 0) {
                        holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_top)
                    } else {
                        holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10_bottom)
                    }
                } else {
                    holder.clickItemView.setBackgroundResource(R.drawable.bg_common_white_10)
                }
                if (position == data.size - 1) {
                    holder.divider.visibility = View.GONE
                } else {
                    holder.divider.visibility = View.VISIBLE
                }
                holder.title.text = settingsItemModel.text
                holder.subtitle.text = settingsItemModel.subtitle
                holder.clickItemView.setOnClickListener {
                    // Rows of this type must carry a non-null action; with a null action, a tap
                    // throws NullPointerException.
                    settingsItemModel.action!!.apply()
                }
            }
        }
    }

    /**
     * Views are looked up once when the holder is created. Each id must exist in
     * item_settings_view, or assigning the missing view to these non-null properties throws.
     */
    class MineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: AppCompatTextView = itemView.findViewById(R.id.settings_item_text)
        val tips: AppCompatTextView = itemView.findViewById(R.id.settings_item_tips)
        val arrow: AppCompatImageView = itemView.findViewById(R.id.settings_item_arrow)
        val clickItemView: View = itemView.findViewById(R.id.settings_item_click_layout)
        val settingsIcon: AppCompatImageView = itemView.findViewById(R.id.settings_icon)
    }

    /**
     * This holder exposes only the label and the clickable area that carries the selected state.
     */
    class MineViewNewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: AppCompatTextView = itemView.findViewById(R.id.settings_item_text)
        val clickItemView: View = itemView.findViewById(R.id.settings_item_click_layout)
    }

    /**
     * This holder's divider is hidden for the last list position, and its switch is bound to the
     * shared preference value.
     */
    class SettingsSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: AppCompatTextView = itemView.findViewById(R.id.settings_item_text)
        val switchView: Switch = itemView.findViewById(R.id.settings_item_switch)
        val divider: View = itemView.findViewById(R.id.settings_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.settings_item_click_layout)
    }

    /**
     * This holder uses the help_item ids from item_help_support_view_switch, which are also used
     * by HelpSupportNormalViewHolder except for the switch.
     */
    class HelpSupportSwitchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.help_item_title)
        val subtitle: AppCompatTextView = itemView.findViewById(R.id.help_item_subtitle)
        val switchView: Switch = itemView.findViewById(R.id.help_item_switch)
        val divider: View = itemView.findViewById(R.id.help_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.help_item_click_layout)
    }

    /**
     * This holder has the same fields as HelpSupportSwitchViewHolder but no switch. Its click area
     * runs the item's action.
     */
    class HelpSupportNormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: AppCompatTextView = itemView.findViewById(R.id.help_item_title)
        val subtitle: AppCompatTextView = itemView.findViewById(R.id.help_item_subtitle)
        val divider: View = itemView.findViewById(R.id.help_item_divider)
        val clickItemView: View = itemView.findViewById(R.id.help_item_click_layout)
    }

}
