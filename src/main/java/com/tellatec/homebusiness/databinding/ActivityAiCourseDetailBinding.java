/*
 * Binds the views of the activity_ai_course_detail layout to typed, final fields, so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and passes
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up eleven
 * ids under a RelativeLayout root and either returns a fully populated binding or throws, so an
 * instance never holds a null view.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.homebusiness.ui.aiviewpager.AiCourseDetailUploadNoteView;

public final class ActivityAiCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseBtnIv;

  @NonNull
  public final ImageView courseCloseIv;

  @NonNull
  public final ImageView courseImgIv;

  @NonNull
  public final TextView courseLabelTv;

  @NonNull
  public final TextView courseTargetTv;

  @NonNull
  public final TextView courseTimeTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ScrollView topScroll;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final AiCourseDetailUploadNoteView viewUploadNote;

  /**
   * Private, so every instance comes from bind after all lookups succeeded; the arguments are
   * stored as given, with no further checks.
   */
  private ActivityAiCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseBtnIv, @NonNull ImageView courseCloseIv, @NonNull ImageView courseImgIv,
      @NonNull TextView courseLabelTv, @NonNull TextView courseTargetTv, @NonNull TextView courseTimeTv,
      @NonNull TextView courseTitleTv, @NonNull LinearLayout leftLayout, @NonNull ScrollView topScroll,
      @NonNull TextView tvState, @NonNull AiCourseDetailUploadNoteView viewUploadNote) {
    this.rootView = rootView;
    this.courseBtnIv = courseBtnIv;
    this.courseCloseIv = courseCloseIv;
    this.courseImgIv = courseImgIv;
    this.courseLabelTv = courseLabelTv;
    this.courseTargetTv = courseTargetTv;
    this.courseTimeTv = courseTimeTv;
    this.courseTitleTv = courseTitleTv;
    this.leftLayout = leftLayout;
    this.topScroll = topScroll;
    this.tvState = tvState;
    this.viewUploadNote = viewUploadNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root-level layout attributes produce no LayoutParams and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies LayoutParams, the
    // returned view is the layout root itself, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_ai_course_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCourseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that at a break it still holds the id that failed: if
      // course_close_iv is absent, the message names it even though course_btn_iv was found.
      id = R.id.course_btn_iv;
      // findChildViewById returns null for an absent id; the result is cast to the declared type
      // at this assignment, so a view of another class under this id throws ClassCastException
      // instead of breaking out.
      TextView courseBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (courseBtnIv == null) {
        break missingId;
      }

      id = R.id.course_close_iv;
      ImageView courseCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (courseCloseIv == null) {
        break missingId;
      }

      id = R.id.course_img_iv;
      ImageView courseImgIv = ViewBindings.findChildViewById(rootView, id);
      if (courseImgIv == null) {
        break missingId;
      }

      id = R.id.course_label_tv;
      TextView courseLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (courseLabelTv == null) {
        break missingId;
      }

      id = R.id.course_target_tv;
      TextView courseTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTargetTv == null) {
        break missingId;
      }

      id = R.id.course_time_tv;
      TextView courseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTimeTv == null) {
        break missingId;
      }

      id = R.id.course_title_tv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.top_scroll;
      ScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.view_upload_note;
      AiCourseDetailUploadNoteView viewUploadNote = ViewBindings.findChildViewById(rootView, id);
      if (viewUploadNote == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a RelativeLayout, even
      // after every id was found.
      return new ActivityAiCourseDetailBinding((RelativeLayout) rootView, courseBtnIv, courseCloseIv,
          courseImgIv, courseLabelTv, courseTargetTv, courseTimeTv, courseTitleTv, leftLayout,
          topScroll, tvState, viewUploadNote);
    }
    // getResourceName turns the int into a readable package:type/entry name; it throws
    // Resources.NotFoundException itself if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
