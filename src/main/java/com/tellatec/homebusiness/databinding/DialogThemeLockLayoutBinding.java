/*
 * Binds the dialog_theme_lock_layout view tree, whose root is a LinearLayout, to final fields for
 * an unlock control, an image and a close icon. inflate creates the tree and passes it to bind.
 * bind resolves each id under the root and hands the views to the private constructor.
 * btnDialogUnlock is typed only as View, so callers must cast it to use any subclass methods.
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

public final class DialogThemeLockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnDialogUnlock;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDialogClose;

  private DialogThemeLockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View btnDialogUnlock, @NonNull ImageView image, @NonNull ImageView ivDialogClose) {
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
  public static DialogThemeLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is added to it separately below,
    // and attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_theme_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeLockLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    // When a child is missing, id is left at the failed lookup. The code after the block turns
    // that id into a resource name for the NullPointerException message.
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

      return new DialogThemeLockLayoutBinding((LinearLayout) rootView, btnDialogUnlock, image,
          ivDialogClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
