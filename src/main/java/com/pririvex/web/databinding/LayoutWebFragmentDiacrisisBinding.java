/*
 * Binds layout_web_fragment_diacrisis, whose root FrameLayout is itself the container field, so
 * bind does no child lookups and cannot fail on a missing view.
 */
package com.pririvex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririvex.web.R;

public final class LayoutWebFragmentDiacrisisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private LayoutWebFragmentDiacrisisBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebFragmentDiacrisisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebFragmentDiacrisisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the optional addView below does that before binding.
    View root = inflater.inflate(R.layout.layout_web_fragment_diacrisis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebFragmentDiacrisisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Root and container are the same view object, so anything added to container goes straight
      // into the root.
      FrameLayout container = (FrameLayout) rootView;
      return new LayoutWebFragmentDiacrisisBinding((FrameLayout) rootView, container);
    }
  }
}
