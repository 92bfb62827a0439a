/*
 * Binds the item_my_child_bottom layout, a LinearLayout root with three required child views, into
 * final fields. Both inflate overloads pass the inflated root to bind. bind resolves the three IDs
 * in order and either returns the binding or throws with the name of the first ID it could not
 * find.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class ItemMyChildBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout itemClickLayout;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final View mineItemDivider;

    private ItemMyChildBottomBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemClickLayout, @NonNull ImageView ivAdd, @NonNull View mineItemDivider) {
        this.rootView = rootView;
        this.itemClickLayout = itemClickLayout;
        this.ivAdd = ivAdd;
        this.mineItemDivider = mineItemDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyChildBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyChildBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. Attaching happens through the separate
        // addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_child_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyChildBottomBinding bind(@NonNull View rootView) {
        // Each lookup stores its ID in id first, so once the nested checks fall through, id names
        // the missing view. For example, a missing iv_add gives R.id.iv_add, and the divider is
        // never looked up.
        int id = R.id.item_click_layout;
        LinearLayout itemClickLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (itemClickLayout != null) {
            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAdd != null) {
                id = R.id.mine_item_divider;
                // No cast is applied here, so any view class carrying this ID is accepted.
                View mineItemDivider = ViewBindings.findChildViewById(rootView, id);
                if (mineItemDivider != null) {
                    // The root is cast to LinearLayout here, so a root of another class fails with
                    // ClassCastException even when all three children exist.
                    return new ItemMyChildBottomBinding((LinearLayout) rootView, itemClickLayout, ivAdd, mineItemDivider);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
