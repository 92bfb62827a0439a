/*
 * Binds the view_home_top_main layout, a RelativeLayout root containing an ImageView under iv_left
 * and a TextView under tv_title_top_view. inflate builds the tree, and bind looks up the two IDs
 * in that order. It throws NullPointerException with the resource name of the first one absent.
 */
package com.sysarex.ciyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarex.ciyuan.R;

public final class ViewHomeTopMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvTitleTopView;

  private ViewHomeTopMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull TextView tvTitleTopView) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvTitleTopView = tvTitleTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTopMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTopMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the RelativeLayout root. Attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_home_top_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTopMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_left is also looked up in item_view_left_main. Each lookup only searches beneath the
      // root it is given, so the two layouts do not interfere.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_top_view;
      TextView tvTitleTopView = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTopView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both lookups
      // succeed.
      return new ViewHomeTopMainBinding((RelativeLayout) rootView, ivLeft, tvTitleTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
