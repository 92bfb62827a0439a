/*
 * Binds the activity_guide_page_new layout to typed fields: one TextView for the test control, two
 * ImageViews, and next and content texts. inflate builds the tree and passes its root to bind,
 * which resolves each child by id in a fixed order. bind returns a binding only when all five are
 * present, and otherwise throws naming the missing one.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.guidepagebusiness.R;

public final class ActivityGuidePageNewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * A TextView here, while ActivityGuidePageBinding casts the same id, guide_page_btn_test, to
     * Button; each cast holds only for its own layout.
     */
    @NonNull
    public final TextView guidePageBtnTest;
    @NonNull
    public final ImageView ivAnim;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final TextView tvBtnNext;
    @NonNull
    public final TextView tvContent;

    /**
     * The two ImageViews and the three TextViews share types, so swapping arguments would compile
     * but fill the wrong fields. bind passes them in declared order.
     */
    private ActivityGuidePageNewBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = relativeLayout;
        this.guidePageBtnTest = textView;
        this.ivAnim = imageView;
        this.ivZan = imageView2;
        this.tvBtnNext = textView2;
        this.tvContent = textView3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGuidePageNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityGuidePageNewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // False is passed so the inflater never attaches; addView below does it only on request
        // and throws NullPointerException if viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.activity_guide_page_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityGuidePageNewBinding bind(@NonNull View view) {
        // Lookups run in field order, and id is updated before each one so a failure reports the
        // exact view.
        int id = R.id.guide_page_btn_test;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.iv_anim;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_zan;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.tv_btn_next;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.tv_content;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root is cast to RelativeLayout without a check, so a different
                            // root type throws ClassCastException.
                            return new ActivityGuidePageNewBinding((RelativeLayout) view, textView, imageView, imageView2, textView2, textView3);
                        }
                    }
                }
            }
        }
        // For example, if only tv_content is missing, the four earlier lookups pass and the
        // message names the tv_content resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
