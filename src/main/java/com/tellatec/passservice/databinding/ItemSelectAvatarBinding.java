/*
 * Wraps the item_select_avatar layout. The inflate overloads build the view tree and hand its root
 * to bind, which looks up the three required child views by ID and stores them with the root in
 * final fields. bind also accepts a root that was inflated elsewhere, so callers can skip inflate.
 * If a child is missing, construction stops with a NullPointerException naming that view's
 * resource.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class ItemSelectAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSelect;

  private ItemSelectAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAvatar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.clAvatar = clAvatar;
    this.ivAvatar = ivAvatar;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit it, while false
    // leaves attaching to the step below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and break out at the first null, so id still holds the ID that failed;
    // e.g. if iv_avatar is absent, the exception names iv_avatar, not iv_select.
    missingId: {
      id = R.id.cl_avatar;
      ConstraintLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSelectAvatarBinding((RelativeLayout) rootView, clAvatar, ivAvatar, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
