/*
 * Binds the confirm_btn layout, whose root view is itself the dialog button, so a single TextView
 * serves as both root and dialogBtn. Callers either inflate the layout, optionally adding it to a
 * parent, or bind a view inflated elsewhere; both paths end in bind.
 */
package com.tellatec.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.uicomponent.R;

/**
 * The confirm button of the bottom dialogs (layout confirm_btn), whose root is the button itself.
 */
public final class ConfirmBtnBinding implements ViewBinding {
  /**
   * Holds the same object as dialogBtn, since the layout has no wrapper around the button.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogBtn;

  private ConfirmBtnBinding(@NonNull TextView rootView, @NonNull TextView dialogBtn) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout's own TextView and never the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.confirm_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a TextView; any other view makes this cast throw ClassCastException.
    TextView dialogBtn = (TextView) rootView;
    return new ConfirmBtnBinding((TextView) rootView, dialogBtn);
  }
}
