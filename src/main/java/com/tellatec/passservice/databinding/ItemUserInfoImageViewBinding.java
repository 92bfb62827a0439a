/*
 * Gives typed access to the item_user_info_image_view layout, whose LinearLayout root holds a
 * camera image, a clickable layout, an image and a key text view. inflate builds the tree from the
 * layout resource and defers to bind. bind resolves the four children in a fixed order and either
 * returns a fully populated binding or throws. The fields are final and set once in the private
 * constructor, so a binding always points at the views it was built from.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class ItemUserInfoImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final LinearLayout userItemImageClickLayout;

  @NonNull
  public final AppCompatImageView userItemImageImage;

  @NonNull
  public final AppCompatTextView userItemImageKey;

  private ItemUserInfoImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraImage, @NonNull LinearLayout userItemImageClickLayout,
      @NonNull AppCompatImageView userItemImageImage,
      @NonNull AppCompatTextView userItemImageKey) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.userItemImageClickLayout = userItemImageClickLayout;
    this.userItemImageImage = userItemImageImage;
    this.userItemImageKey = userItemImageKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_info_image_view, parent, false);
    // Attaching happens after inflation, so addView puts the root after the parent's existing
    // children; with a null parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoImageViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the return to the throw. Because id is overwritten before each
    // search, a layout lacking both user_item_image_image and user_item_image_key reports only
    // user_item_image_image.
    missingId: {
      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.user_item_image_click_layout;
      LinearLayout userItemImageClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (userItemImageClickLayout == null) {
        break missingId;
      }

      id = R.id.user_item_image_image;
      AppCompatImageView userItemImageImage = ViewBindings.findChildViewById(rootView, id);
      if (userItemImageImage == null) {
        break missingId;
      }

      id = R.id.user_item_image_key;
      AppCompatTextView userItemImageKey = ViewBindings.findChildViewById(rootView, id);
      if (userItemImageKey == null) {
        break missingId;
      }

      return new ItemUserInfoImageViewBinding((LinearLayout) rootView, cameraImage,
          userItemImageClickLayout, userItemImageImage, userItemImageKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
