/*
 * Binds the activity_study layout, whose root is a RelativeLayout, to typed fields. These cover
 * the top image container, the header, the video cover image, the left and right views, the
 * content column, the scroll view and the tab view. inflate creates the tree unattached, adds it
 * to the given parent only when asked, and then calls bind. bind checks each required child in a
 * fixed order and throws on the first one that is absent. The root itself is exposed twice, as
 * rootView through getRoot and as mainRelay, and callers use the returned object's fields instead
 * of their own findViewById calls.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;
import com.tellatec.studybusiness.home.adapter.StudyOuterTabView;
import com.tellatec.studybusiness.home.ui.view.StudyViewTab;
import com.tellatec.studybusiness.home.ui.view.WordCardView;
import com.tellatec.uicomponent.CommonHeader2View;

@SuppressWarnings("CanBeFinal")
public final class ActivityStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clTopImg;

  @NonNull
  public final CommonHeader2View commonHeader;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final StudyOuterTabView leftView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout mainRelay;

  @NonNull
  public final WordCardView rightView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StudyViewTab svtab;

  private ActivityStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clTopImg, @NonNull CommonHeader2View commonHeader,
      @NonNull ImageView ivVideoCover, @NonNull StudyOuterTabView leftView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout mainRelay,
      @NonNull WordCardView rightView, @NonNull NestedScrollView scrollView,
      @NonNull StudyViewTab svtab) {
    this.rootView = rootView;
    this.clTopImg = clTopImg;
    this.commonHeader = commonHeader;
    this.ivVideoCover = ivVideoCover;
    this.leftView = leftView;
    this.llContent = llContent;
    this.mainRelay = mainRelay;
    this.rightView = rightView;
    this.scrollView = scrollView;
    this.svtab = svtab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is passed. With true, inflate would return the
    // parent, and bind would search and cast the wrong view. The parent here only shapes the
    // root's layout params, and attaching waits for addView.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so when several views are missing the exception names the first
    // one. For example, a missing cl_top_img is reported even when svtab is also absent.
    missingId: {
      id = R.id.cl_top_img;
      ConstraintLayout clTopImg = ViewBindings.findChildViewById(rootView, id);
      if (clTopImg == null) {
        break missingId;
      }

      id = R.id.common_header;
      CommonHeader2View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.left_view;
      StudyOuterTabView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root view itself is bound as mainRelay
      RelativeLayout mainRelay = (RelativeLayout) rootView;

      id = R.id.right_view;
      WordCardView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.svtab;
      StudyViewTab svtab = ViewBindings.findChildViewById(rootView, id);
      if (svtab == null) {
        break missingId;
      }

      // The constructor receives rootView and mainRelay as the same object, cast to
      // RelativeLayout. A root of any other type throws ClassCastException here.
      return new ActivityStudyBinding((RelativeLayout) rootView, clTopImg, commonHeader,
          ivVideoCover, leftView, llContent, mainRelay, rightView, scrollView, svtab);
    }
    // This is reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
