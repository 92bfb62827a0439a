/*
 * Holds typed references to the eleven named views of the ai_course_detail_upload_note_layout
 * resource, so callers reach them without repeated lookups. The inflate methods create the view
 * tree from that layout and pass it to bind. bind resolves each view by id in a fixed order and
 * builds the holder through the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. Every field is final and points into that one tree, whose top node getRoot
 * returns.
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

public final class AiCourseDetailUploadNoteLayoutBinding implements ViewBinding {
  /**
   * Top node of the bound tree; it is private and reached only through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llNoteLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private AiCourseDetailUploadNoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLock, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llNoteLayout, @NonNull TextView tvComplete, @NonNull TextView tvInfo,
      @NonNull TextView tvInfo1, @NonNull TextView tvRedDot, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.llInfo = llInfo;
    this.llNoteLayout = llNoteLayout;
    this.tvComplete = tvComplete;
    this.tvInfo = tvInfo;
    this.tvInfo1 = tvInfo1;
    this.tvRedDot = tvRedDot;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCourseDetailUploadNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from the layout's layout
    // attributes, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCourseDetailUploadNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false in this call and is done below instead. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ai_course_detail_upload_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCourseDetailUploadNoteLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still names the view that was
      // not found. Lookups run in this order and search only below rootView.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_note_layout;
      LinearLayout llNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoteLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_red_dot;
      TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDot == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout. Any other root type
      // throws ClassCastException here, after all eleven lookups have succeeded.
      return new AiCourseDetailUploadNoteLayoutBinding((RelativeLayout) rootView, ivIcon, ivLock,
          llInfo, llNoteLayout, tvComplete, tvInfo, tvInfo1, tvRedDot, tvSubtitle, tvTitle,
          viewLine);
    }
    // Example: if only tv_info1 is absent, the first six lookups succeed and id holds
    // R.id.tv_info1. The message then ends with the full resource name in package:id/tv_info1
    // form. A missing view is reported as a NullPointerException rather than left as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
