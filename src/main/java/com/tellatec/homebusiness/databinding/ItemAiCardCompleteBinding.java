/*
 * Binds item_ai_card_complete, whose FrameLayout root is also exposed as flCompleteRoot, plus
 * three child views. Their ids iv_complete, iv_cover_item_theme_lesson_list and tv_title1 are the
 * same constants ItemAiCardBinding uses, and each binding searches only its own tree. inflate
 * passes the new root to bind. bind casts the root and then looks up the three children in order,
 * throwing a NullPointerException that names the first id not found.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemAiCardCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCompleteRoot;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivCoverItemThemeLessonList;

  @NonNull
  public final TextView tvTitle1;

  private ItemAiCardCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCompleteRoot, @NonNull ImageView ivComplete,
      @NonNull ImageView ivCoverItemThemeLessonList, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.flCompleteRoot = flCompleteRoot;
    this.ivComplete = ivComplete;
    this.ivCoverItemThemeLessonList = ivCoverItemThemeLessonList;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCardCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCardCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_card_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCardCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException even
      // when all children exist; the root needs no null check.
      FrameLayout flCompleteRoot = (FrameLayout) rootView;

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_theme_lesson_list;
      ImageView ivCoverItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // rootView and flCompleteRoot are the same object, so getRoot and the field return one view.
      return new ItemAiCardCompleteBinding((FrameLayout) rootView, flCompleteRoot, ivComplete,
          ivCoverItemThemeLessonList, tvTitle1);
    }
    // Only reached through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
