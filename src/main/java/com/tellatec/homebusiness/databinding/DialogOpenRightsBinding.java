/*
 * Binds the dialog_open_rights layout: a RelativeLayout root with three ImageViews, a LinearLayout
 * and a RecyclerView, all required. inflate builds the tree and hands it to bind. bind resolves
 * the five children by id in a fixed order, fails on the first absent one, and wraps them in a
 * holder of final fields pointing into that tree.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class DialogOpenRightsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmView;

  @NonNull
  public final LinearLayout midLay;

  /**
   * Only the view reference is held. bind sets no adapter or layout manager, so the caller must
   * configure them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView topIconImage;

  private DialogOpenRightsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView confirmView, @NonNull LinearLayout midLay,
      @NonNull RecyclerView recyclerView, @NonNull ImageView topIconImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmView = confirmView;
    this.midLay = midLay;
    this.recyclerView = recyclerView;
    this.topIconImage = topIconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenRightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_open_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenRightsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      ImageView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.mid_lay;
      LinearLayout midLay = ViewBindings.findChildViewById(rootView, id);
      if (midLay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view with this id that is not a RecyclerView fails with ClassCastException at this
      // assignment, not through the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_icon_image;
      ImageView topIconImage = ViewBindings.findChildViewById(rootView, id);
      if (topIconImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise the cast throws ClassCastException after all
      // five lookups have succeeded.
      return new DialogOpenRightsBinding((RelativeLayout) rootView, closeImage, confirmView, midLay,
          recyclerView, topIconImage);
    }
    // Example: if mid_lay is missing, close_image and confirm_view resolve, id stays R.id.mid_lay,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
