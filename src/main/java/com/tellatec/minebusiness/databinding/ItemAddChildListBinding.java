/*
 * Binds the views of the item_add_child_list layout, whose root is a RelativeLayout, into final
 * fields so callers reach each child without their own lookups. Both inflate overloads end in
 * bind, and bind can also be called directly on a root that is already inflated. bind resolves
 * seven child IDs in a fixed order. It builds the object only when all seven are found, and
 * otherwise throws with the name of the first missing ID.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class ItemAddChildListBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed RelativeLayout because bind casts the root it receives to
     * that class.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout itemClickLayout;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivChange;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvName;

    /**
     * Private so that instances come only from bind, which has checked every argument for null.
     */
    private ItemAddChildListBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout, @NonNull RelativeLayout itemClickLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivChange, @NonNull ImageView ivSex, @NonNull TextView tvGrade, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.itemClickLayout = itemClickLayout;
        this.ivAvatar = ivAvatar;
        this.ivChange = ivChange;
        this.ivSex = ivSex;
        this.tvGrade = tvGrade;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAddChildListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params.
        // Attaching is done by the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_add_child_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddChildListBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when the nested chain stops at a null result it
        // still holds the failing ID. For example, a layout without iv_sex leaves id at
        // R.id.iv_sex. ViewBindings.findChildViewById searches the root's descendants, not the
        // root itself.
        int id = R.id.frame_layout;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.item_click_layout;
            RelativeLayout itemClickLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemClickLayout != null) {
                id = R.id.iv_avatar;
                ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivAvatar != null) {
                    id = R.id.iv_change;
                    ImageView ivChange = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivChange != null) {
                        id = R.id.iv_sex;
                        ImageView ivSex = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivSex != null) {
                            id = R.id.tv_grade;
                            TextView tvGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvGrade != null) {
                                id = R.id.tv_name;
                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvName != null) {
                                    return new ItemAddChildListBinding((RelativeLayout) rootView, frameLayout, itemClickLayout, ivAvatar, ivChange, ivSex, tvGrade, tvName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the int ID into its
        // readable package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
