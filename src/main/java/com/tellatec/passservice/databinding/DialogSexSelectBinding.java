/*
 * Keeps typed references to the children of the dialog_sex_select layout: a nested binding for the
 * included dialog_btn view, a RecyclerView and a LinearLayout. The root is a RelativeLayout. The
 * inflate overloads end in bind, which finds each child in a fixed order. It wraps dialog_btn in
 * its own binding as soon as that view is found. It throws a NullPointerException naming the first
 * missing id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.databinding.ConfirmBtnBinding;

public final class DialogSexSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds a binding object for the dialog_btn subtree, not a view; callers reach that
   * subtree's views through it.
   */
  @NonNull
  public final ConfirmBtnBinding dialogBtn;

  @NonNull
  public final RecyclerView dialogSexRv;

  @NonNull
  public final LinearLayout mainLayout;

  private DialogSexSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ConfirmBtnBinding dialogBtn, @NonNull RecyclerView dialogSexRv,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.dialogSexRv = dialogSexRv;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_btn;
      // The lookup is typed as a plain View because only ConfirmBtnBinding.bind needs it, and that
      // call works on the subtree's root.
      View dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }
      // The nested bind runs before dialog_sex_rv is looked up, so any exception it raises
      // propagates before the remaining views are checked.
      ConfirmBtnBinding binding_dialogBtn = ConfirmBtnBinding.bind(dialogBtn);

      id = R.id.dialog_sex_rv;
      RecyclerView dialogSexRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSexRv == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogSexSelectBinding((RelativeLayout) rootView, binding_dialogBtn, dialogSexRv,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
