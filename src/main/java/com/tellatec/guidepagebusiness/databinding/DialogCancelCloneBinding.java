/*
 * Binds the dialog_cancel_clone layout, whose root is a LinearLayout, to a button-group
 * LinearLayout, a close ImageView, and confirm and tips TextViews. inflate creates the tree and
 * bind resolves the four children in order. bind throws at the first missing one, so callers only
 * ever receive a fully populated binding.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.guidepagebusiness.R;

public final class DialogCancelCloneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llBtnGroup;
    /**
     * Held as an ImageView despite its name, so the layout entry privacy_tv_close must be an
     * ImageView or the cast in bind fails.
     */
    @NonNull
    public final ImageView privacyTvClose;
    @NonNull
    public final TextView privacyTvConfirm;
    @NonNull
    public final TextView privacyTvTips;

    /**
     * The root and llBtnGroup are both LinearLayout, so their argument order matters and cannot be
     * caught by the compiler.
     */
    private DialogCancelCloneBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.llBtnGroup = linearLayout2;
        this.privacyTvClose = imageView;
        this.privacyTvConfirm = textView;
        this.privacyTvTips = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogCancelCloneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogCancelCloneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching; when attachToParent is true, addView does the attaching and
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_cancel_clone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogCancelCloneBinding bind(@NonNull View view) {
        // id tracks the current lookup so the final exception names the first child not found.
        int id = R.id.ll_btn_group;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.privacy_tv_close;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.privacy_tv_confirm;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.privacy_tv_tips;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The view passed in is cast to LinearLayout, so binding a tree with
                        // another root type throws ClassCastException.
                        return new DialogCancelCloneBinding((LinearLayout) view, linearLayout, imageView, textView, textView2);
                    }
                }
            }
        }
        // For example, a layout without privacy_tv_tips passes three lookups, then fails with that
        // id's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
