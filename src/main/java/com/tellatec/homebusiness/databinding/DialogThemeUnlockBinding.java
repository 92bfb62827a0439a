/*
 * Binds the dialog_theme_unlock_ layout, whose root is a LinearLayout, to final fields for an
 * unlock view, an image and a close icon. It looks up the same three ids in the same order as the
 * lock-layout binding. inflate builds the tree and passes it to bind, and bind alone can wrap a
 * tree inflated elsewhere. The private constructor sets every field once.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class DialogThemeUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnDialogUnlock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDialogClose;

  private DialogThemeUnlockBinding(@NonNull LinearLayout rootView, @NonNull View btnDialogUnlock,
      @NonNull ImageView image, @NonNull ImageView ivDialogClose) {
    this.rootView = rootView;
    this.btnDialogUnlock = btnDialogUnlock;
    this.image = image;
    this.ivDialogClose = ivDialogClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to by the inflater. The view is
    // added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_theme_unlock_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeUnlockBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    // Each failed lookup jumps past the constructor call. For example, if image is absent, id
    // still holds R.id.image, and its resource name ends the error message.
    missingId: {
      id = R.id.btn_dialog_unlock;
      View btnDialogUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogUnlock == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      return new DialogThemeUnlockBinding((LinearLayout) rootView, btnDialogUnlock, image,
          ivDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
