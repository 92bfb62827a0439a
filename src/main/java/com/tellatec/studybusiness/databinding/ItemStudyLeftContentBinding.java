/*
 * Gives typed access to the item_study_left_content layout: a RelativeLayout root holding two
 * images, a text container and three text views. Both inflate overloads lead into bind, which
 * casts the root first, then looks up the six child views in a fixed order. It throws as soon as
 * one of them is missing. itemClickLayout and rootView point at the same root view.
 */
package com.tellatec.studybusiness.databinding;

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

import com.tellatec.studybusiness.R;

public final class ItemStudyLeftContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemClickLayout;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivJinjuTag;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTitle;

  private ItemStudyLeftContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemClickLayout, @NonNull ImageView ivBtn,
      @NonNull ImageView ivJinjuTag, @NonNull LinearLayout llText, @NonNull TextView tvMore,
      @NonNull TextView tvSource, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemClickLayout = itemClickLayout;
    this.ivBtn = ivBtn;
    this.ivJinjuTag = ivJinjuTag;
    this.llText = llText;
    this.tvMore = tvMore;
    this.tvSource = tvSource;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLeftContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLeftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params. Attaching is done separately below so
    // that the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_study_left_content, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLeftContentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the exception below, with id still holding
    // the ID that was not found. For example, a missing tv_more stops the checks before tv_source
    // and tv_title.
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-ID check runs.
      RelativeLayout itemClickLayout = (RelativeLayout) rootView;

      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_jinju_tag;
      ImageView ivJinjuTag = ViewBindings.findChildViewById(rootView, id);
      if (ivJinjuTag == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups have succeeded here. The root is passed twice: once as rootView and once
      // through itemClickLayout.
      return new ItemStudyLeftContentBinding((RelativeLayout) rootView, itemClickLayout, ivBtn,
          ivJinjuTag, llText, tvMore, tvSource, tvTitle);
    }
    // Converts the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
