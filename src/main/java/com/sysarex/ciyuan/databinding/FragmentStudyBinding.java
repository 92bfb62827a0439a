/*
 * Binds the fragment_study layout, keeping just its FrameLayout root and no child views. inflate
 * builds the tree from R.layout.fragment_study, and bind null-checks it and wraps it.
 */
package com.sysarex.ciyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarex.ciyuan.R;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentStudyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the root itself. A true flag
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Without child lookups, null is the only failure besides the FrameLayout cast, which throws
    // ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStudyBinding((FrameLayout) rootView);
  }
}
