/*
 * Binds the guide_page_2 layout, with its RelativeLayout root, to a single ImageView. inflate
 * builds the tree and bind looks the image up by id, throwing when it is absent.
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

public final class GuidePage2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView guidePage2TextImg;

    private GuidePage2Binding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.guidePage2TextImg = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GuidePage2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GuidePage2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to addView below, which throws NullPointerException if attachToParent
        // is true and viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.guide_page_2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GuidePage2Binding bind(@NonNull View view) {
        // With one lookup, id never changes, so any failure always names guide_page_2_text_img.
        int id = R.id.guide_page_2_text_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The root is cast unchecked, so a non-RelativeLayout root throws ClassCastException.
            return new GuidePage2Binding((RelativeLayout) view, imageView);
        }
        // Only reached when the image is missing; the message carries the full resource name of
        // guide_page_2_text_img.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
