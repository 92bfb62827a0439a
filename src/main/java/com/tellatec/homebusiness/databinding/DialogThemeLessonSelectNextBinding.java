/*
 * Holds typed references to the close icon and three text views of the
 * dialog_theme_lesson_select_next layout, whose root is a FrameLayout. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up each child by id and builds the instance
 * through the private constructor. bind can also be called on a tree inflated elsewhere. Every
 * view field is final and set once, so a binding belongs to one view tree and a new tree needs a
 * new binding.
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

public final class DialogThemeLessonSelectNextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGotoLianxi;

  @NonNull
  public final TextView tvLockVideo;

  @NonNull
  public final TextView tvTitle;

  private DialogThemeLessonSelectNextBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvGotoLianxi, @NonNull TextView tvLockVideo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGotoLianxi = tvGotoLianxi;
    this.tvLockVideo = tvLockVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeLessonSelectNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeLessonSelectNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater use the parent's layout
    // parameters without adding the view. The view is added below only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_theme_lesson_select_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeLessonSelectNextBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are missing
    // only the first one in this order is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_goto_lianxi;
      TextView tvGotoLianxi = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoLianxi == null) {
        break missingId;
      }

      id = R.id.tv_lock_video;
      TextView tvLockVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvLockVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root fails here with a
      // ClassCastException instead of the missing-view error.
      return new DialogThemeLessonSelectNextBinding((FrameLayout) rootView, ivClose, tvGotoLianxi,
          tvLockVideo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
