/*
 * Inflates or wraps the permission dialog's view and exposes its LinearLayout root with four
 * required children. bind tries message_text, negative_btn, permissions_layout and positive_btn in
 * that order inside a labelled block. Any lookup that returns null breaks out, and the code after
 * the block turns that lookup's id into a NullPointerException. Only when all four are present
 * does bind build the binding.
 */
package com.tellatec.archservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.archservice.R;

/** Binds permission_dialog_layout: the message, the permission rows and the two buttons. */
public final class PermissionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final TextView positiveBtn;

  private PermissionDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
      @NonNull TextView negativeBtn, @NonNull LinearLayout permissionsLayout,
      @NonNull TextView positiveBtn) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.negativeBtn = negativeBtn;
    this.permissionsLayout = permissionsLayout;
    this.positiveBtn = positiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. The root is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.permission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it still holds the failing one. With
    // negative_btn absent, the exception names negative_btn even though message_text was found.
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.negative_btn;
      TextView negativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (negativeBtn == null) {
        break missingId;
      }
      id = R.id.permissions_layout;
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }
      id = R.id.positive_btn;
      TextView positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only here, so a root of another type throws a
      // ClassCastException after the children were found.
      return new PermissionDialogLayoutBinding((LinearLayout) rootView, messageText, negativeBtn,
          permissionsLayout, positiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
