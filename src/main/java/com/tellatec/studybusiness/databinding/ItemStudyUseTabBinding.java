/*
 * Binds the item_study_use_tab layout, a FrameLayout root that contains a RelativeLayout and a
 * TextView. Callers either inflate it through one of the inflate overloads or pass an existing
 * root to bind. Both paths end in bind, which finds the two children by ID in order and fails at
 * once with the name of the first one that is missing.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

public final class ItemStudyUseTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout clYunyong;

  @NonNull
  public final TextView tvShengyong;

  private ItemStudyUseTabBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout clYunyong, @NonNull TextView tvShengyong) {
    this.rootView = rootView;
    this.clYunyong = clYunyong;
    this.tvShengyong = tvShengyong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyUseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyUseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take layout params from it while
    // the inflater still returns the root. addView then attaches it if asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_study_use_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyUseTabBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor, and id then names the failed lookup. If cl_yunyong is
    // missing, tv_shengyong is never checked.
    missingId: {
      id = R.id.cl_yunyong;
      RelativeLayout clYunyong = ViewBindings.findChildViewById(rootView, id);
      if (clYunyong == null) {
        break missingId;
      }

      id = R.id.tv_shengyong;
      TextView tvShengyong = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyong == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a wrong root type shows up only
      // after the ID checks have passed.
      return new ItemStudyUseTabBinding((FrameLayout) rootView, clYunyong, tvShengyong);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
