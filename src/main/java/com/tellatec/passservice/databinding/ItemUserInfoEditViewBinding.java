/*
 * Binds the item_user_info_edit_view layout to typed fields. inflate creates the view tree and
 * passes its root to bind, which finds the click layout, the edit text and the key text view
 * beneath it and builds the binding. Callers reach the widgets through the public final fields and
 * the LinearLayout root through getRoot. Construction is all-or-nothing: one missing child makes
 * bind throw instead of returning a partial binding.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class ItemUserInfoEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userItemEditClickLayout;

  @NonNull
  public final AppCompatEditText userItemEditValue;

  @NonNull
  public final AppCompatTextView userItemSelectKey;

  private ItemUserInfoEditViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userItemEditClickLayout,
      @NonNull AppCompatEditText userItemEditValue,
      @NonNull AppCompatTextView userItemSelectKey) {
    this.rootView = rootView;
    this.userItemEditClickLayout = userItemEditClickLayout;
    this.userItemEditValue = userItemEditValue;
    this.userItemSelectKey = userItemSelectKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent is only consulted for layout params; attaching is a
    // separate step, so the binding is built from the same root either way.
    View root = inflater.inflate(R.layout.item_user_info_edit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_item_edit_click_layout;
      LinearLayout userItemEditClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (userItemEditClickLayout == null) {
        break missingId;
      }

      id = R.id.user_item_edit_value;
      AppCompatEditText userItemEditValue = ViewBindings.findChildViewById(rootView, id);
      if (userItemEditValue == null) {
        break missingId;
      }

      id = R.id.user_item_select_key;
      AppCompatTextView userItemSelectKey = ViewBindings.findChildViewById(rootView, id);
      if (userItemSelectKey == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here even when all three children were found.
      return new ItemUserInfoEditViewBinding((LinearLayout) rootView, userItemEditClickLayout,
          userItemEditValue, userItemSelectKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
