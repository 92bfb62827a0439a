/*
 * Wraps the guide_page_5 layout so callers reach its one ImageView through a typed field instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * checks that the image exists, casts the root to RelativeLayout and returns the holder. bind can
 * also be called on its own for a tree inflated elsewhere.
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

public final class GuidePage5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView guidePage5TextImg;

  private GuidePage5Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guidePage5TextImg) {
    this.rootView = rootView;
    this.guidePage5TextImg = guidePage5TextImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePage5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without attaching it, so whether to attach is decided only by attachToParent.
    View root = inflater.inflate(R.layout.guide_page_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePage5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.guide_page_5_text_img;
      ImageView guidePage5TextImg = ViewBindings.findChildViewById(rootView, id);
      if (guidePage5TextImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even when the
      // image was found.
      return new GuidePage5Binding((RelativeLayout) rootView, guidePage5TextImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
