/*
 * Wraps the item_ai_card_lock layout so callers reach its five child views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, which looks up every
 * required id under the root and builds the instance through the private constructor, so a binding
 * exists only once all five views were found. getRoot returns the RelativeLayout that callers
 * place in their own container.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemAiCardLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemAiCardLockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLockBg,
      @NonNull LinearLayout llLock, @NonNull TextView tvDesc, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLockBg = ivLockBg;
    this.llLock = llLock;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCardLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCardLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params, while false keeps inflation from
    // attaching, so the view is added only below, when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_ai_card_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCardLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_lock_bg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type would end in
      // a ClassCastException here.
      return new ItemAiCardLockBinding((RelativeLayout) rootView, ivLockBg, llLock, tvDesc,
          tvSubtitle, tvTitle);
    }
    // Example: if iv_lock_bg and ll_lock are found but tv_desc is not, id still holds
    // R.id.tv_desc, so that view's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
