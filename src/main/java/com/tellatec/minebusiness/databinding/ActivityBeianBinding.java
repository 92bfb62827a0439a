/*
 * Typed wrapper for R.layout.activity_beian that exposes only its LinearLayout root. bind does no
 * id lookups, so unlike the bindings with children it never throws for a missing view; it only
 * casts the root.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;

public final class ActivityBeianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityBeianBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beian, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeianBinding bind(@NonNull View rootView) {
    // ClassCastException if the root is not a LinearLayout.
    return new ActivityBeianBinding((LinearLayout) rootView);
  }
}
