/*
 * Binds the item_course_list layout: a LinearLayout root and four required child views exposed as
 * final fields. inflate loads the layout and passes it to bind. bind checks each id in turn and
 * builds the binding only when all four are present; otherwise it throws a NullPointerException
 * with the resource name of the first missing view.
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

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout llOuter;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemCourseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull RelativeLayout llOuter, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.llOuter = llOuter;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent layout params and stays detached until the caller
    // adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_outer;
      // The generic lookup is cast to RelativeLayout on assignment, so a view of another class
      // under ll_outer throws ClassCastException here rather than returning null.
      RelativeLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
      return new ItemCourseListBinding((LinearLayout) rootView, ivMore, llOuter, tvProgress,
          tvTitle);
    }
    // For example, if only tv_progress is missing, id holds R.id.tv_progress and its name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
