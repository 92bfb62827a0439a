/*
 * Wraps the item_study_right layout, whose only exposed view is its RelativeLayout root. bind does
 * no child lookups, so it can never report a missing ID. It only checks for null and casts.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.studybusiness.R;

public final class ItemStudyRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemClickLayout;

  private ItemStudyRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemClickLayout) {
    this.rootView = rootView;
    this.itemClickLayout = itemClickLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root. addView then attaches it
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_study_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyRightBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException that names the argument, because no lookup
    // follows that would catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields hold this one root view. A root of any other type fails this cast.
    RelativeLayout itemClickLayout = (RelativeLayout) rootView;

    return new ItemStudyRightBinding((RelativeLayout) rootView, itemClickLayout);
  }
}
