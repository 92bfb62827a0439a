/*
 * Gives typed access to the eight required views of the item_ai_course_list layout, held under a
 * FrameLayout root. Callers get an instance from one of the inflate overloads or from bind on an
 * already inflated view. Every path ends in bind, which checks the ids in a fixed order and either
 * builds the binding with every field non-null or throws a NullPointerException naming the first
 * missing id. The fields are final, so one binding stays tied to one inflated view tree.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemAiCourseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View dividerBottomItemThemeLessonList;

  @NonNull
  public final RelativeLayout itemItemThemeLessonList;

  @NonNull
  public final ImageView ivCoverItemThemeLessonList;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llRootEmpty;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that an instance only comes from bind, after every lookup has returned a view.
   */
  private ItemAiCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerBottomItemThemeLessonList,
      @NonNull RelativeLayout itemItemThemeLessonList, @NonNull ImageView ivCoverItemThemeLessonList,
      @NonNull ImageView ivLock, @NonNull LinearLayout llRootEmpty, @NonNull TextView tvCount,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerBottomItemThemeLessonList = dividerBottomItemThemeLessonList;
    this.itemItemThemeLessonList = itemItemThemeLessonList;
    this.ivCoverItemThemeLessonList = ivCoverItemThemeLessonList;
    this.ivLock = ivLock;
    this.llRootEmpty = llRootEmpty;
    this.tvCount = tvCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true it is added to parent
    // just below, otherwise the caller adds getRoot() later.
    View root = inflater.inflate(R.layout.item_ai_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Eight lookups run in this order; if ll_root_empty and tv_title were both absent, the
      // search stops at ll_root_empty and that name is reported.
      id = R.id.divider_bottom_item_theme_lesson_list;
      View dividerBottomItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.item_item_theme_lesson_list;
      RelativeLayout itemItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (itemItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_theme_lesson_list;
      ImageView ivCoverItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_root_empty;
      LinearLayout llRootEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llRootEmpty == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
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

      // Reached only after all eight views were found; the cast requires the layout root to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new ItemAiCourseListBinding((FrameLayout) rootView, dividerBottomItemThemeLessonList,
          itemItemThemeLessonList, ivCoverItemThemeLessonList, ivLock, llRootEmpty, tvCount,
          tvSubtitle, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
