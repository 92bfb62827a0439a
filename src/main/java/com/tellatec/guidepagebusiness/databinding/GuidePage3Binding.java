/*
 * Binds the guide_page_3 layout, with its RelativeLayout root, to one ImageView. inflate creates
 * the views and bind resolves the image by id, throwing when it cannot be found.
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

public final class GuidePage3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView guidePage3TextImg;

    private GuidePage3Binding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.guidePage3TextImg = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GuidePage3Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GuidePage3Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach; addView below does that only on request and needs
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.guide_page_3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GuidePage3Binding bind(@NonNull View view) {
        // Only one child is looked up, so id is fixed and any failure names guide_page_3_text_img.
        int id = R.id.guide_page_3_text_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // view must be a RelativeLayout, since it is cast without a check.
            return new GuidePage3Binding((RelativeLayout) view, imageView);
        }
        // Reached only when guide_page_3_text_img is absent from the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
