/*
 * Binds the fragment_study_center layout, which exposes only its LinearLayout root and no child
 * views. inflate creates the tree unattached, adds it to a parent only when asked, and passes it
 * to bind, which just checks and casts the root.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.studybusiness.R;

@SuppressWarnings("CanBeFinal")
public final class FragmentStudyCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentStudyCenterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyCenterBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation. A null root throws with
    // the message "rootView", and a root that is not a LinearLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStudyCenterBinding((LinearLayout) rootView);
  }
}
