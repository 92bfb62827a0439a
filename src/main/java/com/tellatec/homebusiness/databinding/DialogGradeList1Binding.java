/*
 * Binds the dialog_grade_list1 layout, a LinearLayout root with one required LinearLayout child.
 * bind finds that child by id and reuses the root as llOuterRoot, so the holder has two names for
 * one view.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class DialogGradeList1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Always the same object as rootView, because bind, the only caller of the private constructor,
   * passes the root into both slots.
   */
  @NonNull
  public final LinearLayout llOuterRoot;

  private DialogGradeList1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llOuterRoot) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llOuterRoot = llOuterRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_grade_list1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeList1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast happens only after ll_content is found, so a missing child is reported first. A
      // root of another type then throws ClassCastException here.
      LinearLayout llOuterRoot = (LinearLayout) rootView;

      return new DialogGradeList1Binding(llOuterRoot, llContent, llOuterRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
