/*
 * Binds the item_view_left_main layout: a FrameLayout root holding a ConstraintLayout, an
 * ImageView and three TextViews. inflate creates the tree from R.layout.item_view_left_main, and
 * bind resolves the five IDs in order, failing on the first absent one. Each call yields a new
 * binding for its own tree, so separate inflations of the item give independent references.
 */
package com.sysarex.ciyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarex.ciyuan.R;

public final class ItemViewLeftMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvFlagLeft;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSubLeft;

  private ItemViewLeftMainBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivLeft, @NonNull TextView tvFlagLeft, @NonNull TextView tvLeft,
      @NonNull TextView tvSubLeft) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLeft = ivLeft;
    this.tvFlagLeft = tvFlagLeft;
    this.tvLeft = tvLeft;
    this.tvSubLeft = tvSubLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewLeftMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewLeftMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. addView below attaches the view, so the
    // returned view stays the item's root.
    View root = inflater.inflate(R.layout.item_view_left_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewLeftMainBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it holding the ID of the absent view.
    int id;
    missingId: {
      id = R.id.cl_root;
      // cl_root is a child found by ID, not the binding's root, which is the enclosing
      // FrameLayout.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_flag_left;
      TextView tvFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagLeft == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_sub_left;
      TextView tvSubLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLeft == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemViewLeftMainBinding((FrameLayout) rootView, clRoot, ivLeft, tvFlagLeft,
          tvLeft, tvSubLeft);
    }
    // For instance, when iv_left is missing, the first lookup has passed, id equals R.id.iv_left,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
