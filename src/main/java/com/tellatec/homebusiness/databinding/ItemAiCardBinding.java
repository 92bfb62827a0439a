/*
 * Binds the item_ai_card layout: a FrameLayout root plus twelve required child views, namely one
 * FrameLayout, four ImageViews, two LinearLayouts and five TextViews. inflate builds the tree and
 * passes its root to bind. bind finds each child by id in field order and throws a
 * NullPointerException naming the first id that is absent, so a returned instance has all twelve
 * set. The root is reachable only through getRoot; no field holds it.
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

public final class ItemAiCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout found by the id fl_clas_time, separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout flClasTime;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivCoverItemThemeLessonList;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final ImageView ivStudyingGiff;

  @NonNull
  public final LinearLayout llHavingClas;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final TextView tvClasTime;

  @NonNull
  public final TextView tvHavingClas;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private ItemAiCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClasTime,
      @NonNull ImageView ivComplete, @NonNull ImageView ivCoverItemThemeLessonList,
      @NonNull ImageView ivLockBg, @NonNull ImageView ivStudyingGiff,
      @NonNull LinearLayout llHavingClas, @NonNull LinearLayout llLock, @NonNull TextView tvClasTime,
      @NonNull TextView tvHavingClas, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.flClasTime = flClasTime;
    this.ivComplete = ivComplete;
    this.ivCoverItemThemeLessonList = ivCoverItemThemeLessonList;
    this.ivLockBg = ivLockBg;
    this.ivStudyingGiff = ivStudyingGiff;
    this.llHavingClas = llHavingClas;
    this.llLock = llLock;
    this.tvClasTime = tvClasTime;
    this.tvHavingClas = tvHavingClas;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the card's own root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_ai_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides which id the error names; for example, if both fl_clas_time and
    // tv_title1 are missing, only fl_clas_time is reported.
    missingId: {
      id = R.id.fl_clas_time;
      // The declared type is enforced by the assignment, so a view of another class under this id
      // throws ClassCastException, not the missing-view exception.
      FrameLayout flClasTime = ViewBindings.findChildViewById(rootView, id);
      if (flClasTime == null) {
        break missingId;
      }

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

      id = R.id.iv_lock_bg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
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

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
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

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // HomeTitleBinding looks up the same tv_title constant. Lookups search only under the
      // rootView passed in, so each layout finds its own view.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast requires the card's root to be a
      // FrameLayout.
      return new ItemAiCardBinding((FrameLayout) rootView, flClasTime, ivComplete,
          ivCoverItemThemeLessonList, ivLockBg, ivStudyingGiff, llHavingClas, llLock, tvClasTime,
          tvHavingClas, tvSubtitle, tvTitle, tvTitle1);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
