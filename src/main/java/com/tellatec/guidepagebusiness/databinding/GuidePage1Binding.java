/*
 * Binds the guide_page_1 layout, with its RelativeLayout root, to two ImageViews. inflate creates
 * the tree and bind finds both images by id. bind throws when either image is missing.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.guidepagebusiness.R;

public final class GuidePage1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView guidePage1Style1;
    @NonNull
    public final ImageView guidePage1Style2;

    /**
     * Both arguments are ImageView, so swapping them would silently exchange style 1 and style 2.
     */
    private GuidePage1Binding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = relativeLayout;
        this.guidePage1Style1 = imageView;
        this.guidePage1Style2 = imageView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GuidePage1Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GuidePage1Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation; attaching is done only by addView below and needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.guide_page_1, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GuidePage1Binding bind(@NonNull View view) {
        // id is reassigned before the second lookup, so the exception names whichever image was
        // not found first.
        int id = R.id.guide_page_1_style_1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.guide_page_1_style_2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                // The unchecked cast requires the layout root to be a RelativeLayout.
                return new GuidePage1Binding((RelativeLayout) view, imageView, imageView2);
            }
        }
        // For example, if only guide_page_1_style_2 is absent, the message ends with that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
