/*
 * Looks up four required children of activity_clip_image, two ImageViews and two TextViews, under
 * a RelativeLayout root and keeps them in final fields. inflate builds the view and passes it to
 * bind, and bind is also the entry point for a view inflated elsewhere. Each lookup throws on its
 * own the moment its child is missing, so later children are not searched.
 */
package com.tellatec.archservice.databinding;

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
import com.tellatec.archservice.R;

/**
 * Holds the views of activity_clip_image.
 */
public final class ActivityClipImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBack1;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btOk;

    private ActivityClipImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivBack1, @NonNull TextView btnCancel, @NonNull TextView btOk) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBack1 = ivBack1;
        this.btnCancel = btnCancel;
        this.btOk = btOk;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view. The addView call below
        // attaches it when asked, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClipImageBinding bind(@NonNull View view) {
        int id = 0;
        // The order of checks decides which missing view is reported: if iv_back and bt_ok are
        // both absent, only iv_back appears in the exception.
        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(view, id);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_back1;
        ImageView ivBack1 = ViewBindings.findChildViewById(view, id);
        if (ivBack1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.bt_ok;
        TextView btOk = ViewBindings.findChildViewById(view, id);
        if (btOk == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The root is cast only after all four children are found, so a root that is not a
        // RelativeLayout surfaces as a ClassCastException, not a missing-id message.
        return new ActivityClipImageBinding((RelativeLayout) view, ivBack, ivBack1, btnCancel, btOk);
    }
}
