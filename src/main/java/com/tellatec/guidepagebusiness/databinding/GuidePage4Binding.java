/*
 * Binds the guide_page_4 layout, with its RelativeLayout root, to one ImageView. inflate produces
 * the tree and bind finds the image by id, throwing when it is missing.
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

public final class GuidePage4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView guidePage4TextImg;

    private GuidePage4Binding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView) {
        this.rootView = relativeLayout;
        this.guidePage4TextImg = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GuidePage4Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GuidePage4Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false to the inflater; attaching happens only through addView, so attachToParent
        // true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.guide_page_4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GuidePage4Binding bind(@NonNull View view) {
        // With a single lookup, the exception message can only ever name guide_page_4_text_img.
        int id = R.id.guide_page_4_text_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The unchecked cast throws ClassCastException if the root is not a RelativeLayout.
            return new GuidePage4Binding((RelativeLayout) view, imageView);
        }
        // Thrown only when the image lookup returns null; getResourceName supplies the readable
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
