/*
 * Holds the six required child views of the item_ai_card_playing layout as typed final fields
 * under a FrameLayout root. inflate loads the layout, optionally adds it to a parent, then hands
 * it to bind. bind looks up each id in a fixed order and calls the private constructor only once
 * all six are present; otherwise it throws, naming the first absent id. Callers read the public
 * fields directly and use getRoot for the view to display.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemAiCardPlayingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClasTime;

  @NonNull
  public final ImageView ivCoverItemThemeLessonList;

  @NonNull
  public final ImageView ivStudyingGiff;

  @NonNull
  public final LinearLayout llHavingClas;

  @NonNull
  public final TextView tvClasTime;

  @NonNull
  public final TextView tvHavingClas;

  private ItemAiCardPlayingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClasTime,
      @NonNull ImageView ivCoverItemThemeLessonList, @NonNull ImageView ivStudyingGiff,
      @NonNull LinearLayout llHavingClas, @NonNull TextView tvClasTime,
      @NonNull TextView tvHavingClas) {
    this.rootView = rootView;
    this.flClasTime = flClasTime;
    this.ivCoverItemThemeLessonList = ivCoverItemThemeLessonList;
    this.ivStudyingGiff = ivStudyingGiff;
    this.llHavingClas = llHavingClas;
    this.tvClasTime = tvClasTime;
    this.tvHavingClas = tvHavingClas;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCardPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCardPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to the next step, so the
    // view is added once when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_card_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCardPlayingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so with two views missing, for example
      // fl_clas_time and tv_clas_time, the one checked first, fl_clas_time, is the one reported.
      id = R.id.fl_clas_time;
      FrameLayout flClasTime = ViewBindings.findChildViewById(rootView, id);
      if (flClasTime == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_theme_lesson_list;
      ImageView ivCoverItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.iv_studying_giff;
      ImageView ivStudyingGiff = ViewBindings.findChildViewById(rootView, id);
      if (ivStudyingGiff == null) {
        break missingId;
      }

      id = R.id.ll_having_clas;
      LinearLayout llHavingClas = ViewBindings.findChildViewById(rootView, id);
      if (llHavingClas == null) {
        break missingId;
      }

      id = R.id.tv_clas_time;
      TextView tvClasTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClasTime == null) {
        break missingId;
      }

      id = R.id.tv_having_clas;
      TextView tvHavingClas = ViewBindings.findChildViewById(rootView, id);
      if (tvHavingClas == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout at the top of the layout; any other root type fails
      // here with a ClassCastException.
      return new ItemAiCardPlayingBinding((FrameLayout) rootView, flClasTime,
          ivCoverItemThemeLessonList, ivStudyingGiff, llHavingClas, tvClasTime, tvHavingClas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
