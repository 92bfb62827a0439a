/*
 * Binds the item_my_child_list layout, a LinearLayout root with eight required child views, into
 * public final fields. The two inflate overloads inflate the layout and hand the root to bind.
 * bind checks the IDs from current_bg_view through tv_name, each check nested inside the previous
 * one, and builds the instance only when all eight resolve. Otherwise it throws with the name of
 * the first missing ID.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class ItemMyChildListBinding implements ViewBinding {
    /**
     * Typed as plain View, like mineItemDivider, because bind looks both up without a cast.
     */
    @NonNull
    public final View currentBgView;
    @NonNull
    public final TextView currentText;
    @NonNull
    public final RelativeLayout itemClickLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final View mineItemDivider;
    @NonNull
    public final TextView tvName;
    /**
     * Returned by getRoot. It holds the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private so that only bind can create an instance, after confirming that every lookup
     * succeeded. The argument order must match the call in bind.
     */
    private ItemMyChildListBinding(@NonNull LinearLayout rootView, @NonNull View currentBgView, @NonNull TextView currentText, @NonNull RelativeLayout itemClickLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivChange, @NonNull ImageView ivDel, @NonNull View mineItemDivider, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.currentBgView = currentBgView;
        this.currentText = currentText;
        this.itemClickLayout = itemClickLayout;
        this.ivAvatar = ivAvatar;
        this.ivChange = ivChange;
        this.ivDel = ivDel;
        this.mineItemDivider = mineItemDivider;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyChildListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the parent only provides layout
        // params and the addView step does the attaching. That step requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_child_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyChildListBinding bind(@NonNull View rootView) {
        // The lookups run in a fixed order and id is overwritten before each one, so the first
        // null result ends the chain with id naming that view. For example, a layout without
        // iv_del stops there, skips mine_item_divider and tv_name, and the exception reports
        // iv_del.
        int id = R.id.current_bg_view;
        View currentBgView = ViewBindings.findChildViewById(rootView, id);
        if (currentBgView != null) {
            id = R.id.current_text;
            TextView currentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentText != null) {
                id = R.id.item_click_layout;
                RelativeLayout itemClickLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (itemClickLayout != null) {
                    id = R.id.iv_avatar;
                    ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivAvatar != null) {
                        id = R.id.iv_change;
                        ImageView ivChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivChange != null) {
                            id = R.id.iv_del;
                            ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivDel != null) {
                                id = R.id.mine_item_divider;
                                View mineItemDivider = ViewBindings.findChildViewById(rootView, id);
                                if (mineItemDivider != null) {
                                    id = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvName != null) {
                                        // The root is cast to LinearLayout only here, after all
                                        // eight children were found, so a root of another class
                                        // throws ClassCastException instead of the missing-view
                                        // error.
                                        return new ItemMyChildListBinding((LinearLayout) rootView, currentBgView, currentText, itemClickLayout, ivAvatar, ivChange, ivDel, mineItemDivider, tvName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The resource name gives the readable form of
        // the failing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
