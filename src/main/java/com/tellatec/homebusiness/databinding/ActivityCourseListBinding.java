/*
 * Binds the activity_course_list layout to typed fields: a nested RelativeLayout, a RecyclerView
 * and several image, text and plain views under a RelativeLayout root. inflate produces the tree
 * and hands its root to bind, which finds all seven ids or throws on the first one missing.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ActivityCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Only the RecyclerView reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final View viewTop;

  /**
   * Private; it is reached only from bind, once every lookup has succeeded.
   */
  private ActivityCourseListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGrade, @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rv,
      @NonNull TextView tvCenterTitle, @NonNull TextView tvGrade, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGrade = ivGrade;
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvCenterTitle = tvCenterTitle;
    this.tvGrade = tvGrade;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets a given parent supply LayoutParams while the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.activity_course_list, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_grade;
      ImageView ivGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivGrade == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // R.id.rv is also used by other bindings; the lookup is limited to this rootView's tree, so
      // the same id elsewhere does not interfere.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // Typed View: only presence is checked here, so any view class carrying view_top satisfies
      // bind.
      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all seven ids
      // were found.
      return new ActivityCourseListBinding((RelativeLayout) rootView, ivBack, ivGrade, rlHeader, rv,
          tvCenterTitle, tvGrade, viewTop);
    }
    // Reports only the first missing id, in the order iv_back, iv_grade, rl_header, rv,
    // tv_center_title, tv_grade, view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
