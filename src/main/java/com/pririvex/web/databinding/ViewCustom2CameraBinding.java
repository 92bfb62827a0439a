/*
 * Binds the camera layout's four required views: a take-picture button, two image views and a
 * SurfaceView. inflate creates the layout and passes its root to bind. bind looks the views up in
 * a fixed order and throws on the first id it cannot find, naming that id in the message. The root
 * must be a RelativeLayout.
 */
package com.pririvex.web.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririvex.web.R;

public final class ViewCustom2CameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTakePicture;

  @NonNull
  public final ImageView cutImage;

  @NonNull
  public final ImageView ivOpencvOutline;

  /**
   * Holds a SurfaceView under the textureView name, matching its layout id.
   */
  @NonNull
  public final SurfaceView textureView;

  private ViewCustom2CameraBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTakePicture, @NonNull ImageView cutImage,
      @NonNull ImageView ivOpencvOutline, @NonNull SurfaceView textureView) {
    this.rootView = rootView;
    this.btnTakePicture = btnTakePicture;
    this.cutImage = cutImage;
    this.ivOpencvOutline = ivOpencvOutline;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustom2CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustom2CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created without attaching; addView below attaches only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_custom2_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustom2CameraBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls to the error path with id still set to
    // the missing view.
    missingId: {
      id = R.id.btn_take_picture;
      // Searches below rootView only; null means no view under the root has this id.
      Button btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.cut_image;
      ImageView cutImage = ViewBindings.findChildViewById(rootView, id);
      if (cutImage == null) {
        break missingId;
      }

      id = R.id.iv_opencv_outline;
      ImageView ivOpencvOutline = ViewBindings.findChildViewById(rootView, id);
      if (ivOpencvOutline == null) {
        break missingId;
      }

      id = R.id.textureView;
      SurfaceView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException for a
      // root of another type.
      return new ViewCustom2CameraBinding((RelativeLayout) rootView, btnTakePicture, cutImage,
          ivOpencvOutline, textureView);
    }
    // Turns the numeric id into its resource name, so the message shows the layout id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
