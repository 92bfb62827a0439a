/*
 * Wraps the load-error layout and exposes only its ConstraintLayout root; bind looks up no child
 * views, so binding fails only on a null root or one of another type.
 */
package com.pririvex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pririvex.web.R;

public final class LoadErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoadErrorLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attaching, when asked for, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.load_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadErrorLayoutBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException whose message is rootView before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a ConstraintLayout.
    return new LoadErrorLayoutBinding((ConstraintLayout) rootView);
  }
}
