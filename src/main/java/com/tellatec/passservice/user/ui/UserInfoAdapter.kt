/*
 * Shows a list of user-profile rows in a RecyclerView, each drawn as an image picker, a text field
 * or a selectable entry depending on the model's userInfoEnum. getItemViewType turns that enum
 * into a view-type id, onCreateViewHolder inflates the matching row layout, and onBindViewHolder
 * applies the optional fixed height and then fills the holder through setItemKeyValue. Taps on
 * image and select rows run the model's action, while edit rows forward typing to the model's own
 * TextWatcher. Because holders are recycled, each bind replaces the click listeners, hints and
 * watchers left by the row the holder showed before.
 */
package com.tellatec.passservice.user.ui

import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.app.helper.ViewUtils
import com.app.helper.loadImageWithOptions
import com.tellatec.passservice.R
import com.tellatec.passservice.user.data.model.UserInfoEnum
import com.tellatec.passservice.user.data.model.UserItemModel

/**
 * The list is only read by position; nothing here changes it or tells the RecyclerView when it
 * changes.
 */
class UserInfoAdapter(private val data: List<UserItemModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view-type ids returned by getItemViewType. IMAGE and EDIT each have their own
     * layout, while SELECT and SHOW both get the select layout because onCreateViewHolder sends
     * every other id there.
     */
    private val TYPE_IMAGE = 1
    private val TYPE_EDIT = 2
    private val TYPE_SELECT = 3
    private val TYPE_SHOW = 4
    /**
     * 0 means no override. The value is applied in onBindViewHolder, so rows take a new height
     * only as they are bound.
     */
    private var itemHeight = 0

    /**
     * Gives every row this height in pixels; 0 keeps the row layouts' own heights.
     */
    fun setItemHeight(height: Int) {
        itemHeight = height
    }

    private fun setItemBackground(holder: RecyclerView.ViewHolder, resId: Int) {
        when (holder) {
            is UserImageViewHolder -> {
                holder.clickItemView.setBackgroundResource(resId)
            }
            is UserSelectViewHolder -> {
                holder.clickItemView.setBackgroundResource(resId)
            }
            is UserEditViewHolder -> {
                holder.clickItemView.setBackgroundResource(resId)
            }
            else -> {}
        }
    }


    /**
     * Dispatches on the holder's class rather than the model's enum, so a SHOW model is bound
     * exactly like a SELECT one, click action included.
     */
    private fun setItemKeyValue(holder: RecyclerView.ViewHolder, model: UserItemModel) {
        when (holder) {
            is UserImageViewHolder -> {
                holder.key.text = model.key

                ViewUtils.reset(holder.image)
                // With an empty value, the gray placeholder and camera icon are set only when
                // defaultImg is not -1. With -1, the image is only reset and the camera icon is hidden.
                if (TextUtils.isEmpty(model.value)) {
                    if (-1 != model.defaultImg) {
                        holder.image.setBackgroundResource(R.drawable.bg_common_gray)
                        holder.cameraImage.visibility = View.VISIBLE
                    } else {
                        holder.cameraImage.visibility = View.INVISIBLE
                    }
                }else{
                    holder.image.loadImageWithOptions(model.value)
                    holder.cameraImage.visibility = View.INVISIBLE
                }
                // setOnClickListener replaces the listener on each bind, so a recycled row never
                // runs the action of the model it showed before.
                holder.clickItemView.setOnClickListener {
                    model.action.apply()
                }

            }
            is UserSelectViewHolder -> {
                holder.key.text = model.key
                holder.value.text = model.value

                // The hint is replaced only when the model supplies one. Otherwise the layout's
                // own hint is restored.
                if (!model.hintValue.isNullOrEmpty()){
                    holder.value.hint = model.hintValue
                } else {
                    // defaultHint was read from the layout when the holder was made, so a hint set
                    // for an earlier model on this recycled view is undone here.
                    holder.value.hint = holder.defaultHint
                }
                holder.clickItemView.setOnClickListener {
                    model.action.apply()
                }
            }
            is UserEditViewHolder -> {
                holder.key.text = model.key
                // The old watcher must come off before setText. Otherwise setText would report
                // this row's value to the previous row's watcher, and watchers would pile up on
                // the reused field.
                holder.textWatcher?.let { holder.value.removeTextChangedListener(it) }
                holder.value.setText(model.value)

                if (!model.hintValue.isNullOrEmpty()){
                    holder.value.hint = model.hintValue
                }

                holder.value.addTextChangedListener(model.textWatcher)
                // Remembered so that the next bind of this holder can detach it.
                holder.textWatcher = model.textWatcher
            }
            else -> {}
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * For example, an EDIT model at position 3 gives 2, which onCreateViewHolder turns into the
     * edit layout.
     */
    override fun getItemViewType(position: Int): Int {
        val userItemModel = data[position]
        return when (userItemModel.userInfoEnum) {
            UserInfoEnum.IMAGE -> TYPE_IMAGE
            UserInfoEnum.SELECT -> TYPE_SELECT
            UserInfoEnum.EDIT -> TYPE_EDIT
            UserInfoEnum.SHOW -> TYPE_SHOW
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only positive heights are applied; with 0 the inflated layout height is left as it is.
        if (itemHeight > 0) {
            holder.itemView.layoutParams.height = itemHeight
        }

        setItemKeyValue(holder, data[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        if (viewType == TYPE_IMAGE) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_info_image_view, parent, false)
            viewHolder = UserImageViewHolder(view)
        } else if (viewType == TYPE_EDIT) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_info_edit_view, parent, false)
            viewHolder = UserEditViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_user_info_select_view, parent, false)
            viewHolder = UserSelectViewHolder(view)
        }
        return viewHolder

    }


    class UserImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key: AppCompatTextView = itemView.findViewById(R.id.user_item_image_key)
        val image: AppCompatImageView = itemView.findViewById(R.id.user_item_image_image)
        val clickItemView: View =
            itemView.findViewById(R.id.user_item_image_click_layout)
        val cameraImage: ImageView =
            itemView.findViewById(R.id.camera_image)
    }

    class UserSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key: AppCompatTextView = itemView.findViewById(R.id.user_item_select_key)
        val value: AppCompatTextView = itemView.findViewById(R.id.user_item_select_value)
        val arrow: AppCompatImageView = itemView.findViewById(R.id.user_item_select_arrow)
        /**
         * Captured before any bind changes the hint, so setItemKeyValue has the layout's original
         * to fall back to.
         */
        val defaultHint: CharSequence? = value.hint
        val clickItemView: View =
            itemView.findViewById(R.id.user_item_select_click_layout)
    }

    class UserEditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val key: AppCompatTextView = itemView.findViewById(R.id.user_item_select_key)
        val value: AppCompatEditText = itemView.findViewById(R.id.user_item_edit_value)
        /**
         * The watcher attached by the last bind, or null before the first one.
         */
        var textWatcher: TextWatcher? = null
        val clickItemView: View =
            itemView.findViewById(R.id.user_item_edit_click_layout)
    }
}
