/*
 * Binds first_layout, a LinearLayout root with two buttons and an image view, all required.
 * inflate creates the view without attaching it, optionally adds it to the parent, and hands it to
 * bind. bind looks up camera, photo and image_crop_test in that order and throws on the first one
 * absent. The constructor only stores the views bind found.
 */
package com.tellatec.archservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.archservice.R;

/**
 * Holds the views of first_layout.
 */
public final class FirstLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button camera;
    @NonNull
    public final Button photo;
    @NonNull
    public final ImageView imageCropTest;

    private FirstLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button camera, @NonNull Button photo, @NonNull ImageView imageCropTest) {
        this.rootView = rootView;
        this.camera = camera;
        this.photo = photo;
        this.imageCropTest = imageCropTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent passed here only shapes layout params; attaching happens in the next step,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.first_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FirstLayoutBinding bind(@NonNull View view) {
        int id = 0;
        // Each failed lookup throws at once with the resource name of that id, for example the
        // camera button's name when it is missing, so the later lookups never run.
        id = R.id.camera;
        Button camera = ViewBindings.findChildViewById(view, id);
        if (camera == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.photo;
        Button photo = ViewBindings.findChildViewById(view, id);
        if (photo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.image_crop_test;
        ImageView imageCropTest = ViewBindings.findChildViewById(view, id);
        if (imageCropTest == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The LinearLayout cast happens last, after all children have been found.
        return new FirstLayoutBinding((LinearLayout) view, camera, photo, imageCropTest);
    }
}
