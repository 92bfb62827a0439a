/*
 * Typed access to R.layout.activity_add_child_dialog, rooted at a RelativeLayout. bind finds
 * ivClose, hcv and llContent by id in that order and throws a NullPointerException naming the
 * first absent one; inflate inflates the layout detached, adds it to parent on request, then
 * binds.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;

public final class ActivityAddChildDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HorizontalScrollView hcv;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up separately: bind passes the root itself, so rlRootBg and getRoot() are the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlRootBg;

  /**
   * Private; bind is the only caller.
   */
  private ActivityAddChildDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull HorizontalScrollView hcv, @NonNull LinearLayout llContent, @NonNull RelativeLayout rlRootBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.hcv = hcv;
    this.llContent = llContent;
    this.rlRootBg = rlRootBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddChildDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddChildDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_child_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddChildDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.hcv;
      HorizontalScrollView hcv = ViewBindings.findChildViewById(rootView, id);
      if (hcv == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // rootView goes in twice, as root and as rlRootBg; a root that is not a RelativeLayout fails
      // this cast.
      return new ActivityAddChildDialogBinding((RelativeLayout) rootView, ivClose, hcv, llContent, (RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
