/*
 * Wraps permission_item, whose root is itself a TextView with no children, so bind only checks and
 * casts the root. inflate creates the row, attaches it when asked and returns the binding.
 */
package com.tellatec.archservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.archservice.R;

/** Binds permission_item: one row naming a permission group. */
public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PermissionItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView; a view that is not a
    // TextView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PermissionItemBinding((TextView) rootView);
  }
}
