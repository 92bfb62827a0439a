/*
 * Wraps the login-loading layout, whose root is a FrameLayout; no child views are looked up.
 * inflate creates the layout, and bind only checks and casts the root.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.passservice.R;

/**
 * Root of activity_login_loading, the screen shown while the one-click pre-login runs.
 */
public final class ActivityLoginLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityLoginLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLoadingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null from a caller fails here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityLoginLoadingBinding((FrameLayout) rootView);
  }
}
