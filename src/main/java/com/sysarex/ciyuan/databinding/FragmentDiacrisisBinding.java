/*
 * Binds the fragment_diacrisis layout, which exposes no child views: only its FrameLayout root is
 * kept and returned by getRoot. inflate builds the tree, and bind wraps it after a null check.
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

public final class FragmentDiacrisisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentDiacrisisBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiacrisisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiacrisisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root. With attachToParent true,
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_diacrisis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiacrisisBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so this null check is the only validation
    // before the cast. A root of any other type fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDiacrisisBinding((FrameLayout) rootView);
  }
}
