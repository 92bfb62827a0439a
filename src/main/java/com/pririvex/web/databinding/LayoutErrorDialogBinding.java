/*
 * Binds the layout_error_dialog layout to four typed TextView fields on a LinearLayout root.
 * inflate creates the views without attaching them, optionally adds the root to a parent, then
 * calls bind, which finds each child by id in a fixed order and stops at the first one missing.
 */
package com.pririvex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririvex.web.R;

public final class LayoutErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView changelog;

  @NonNull
  public final TextView ensureButton;

  @NonNull
  public final TextView updateTitle;

  private LayoutErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton, @NonNull TextView changelog, @NonNull TextView ensureButton, @NonNull TextView updateTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changelog = changelog;
    this.ensureButton = ensureButton;
    this.updateTitle = updateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; attaching to the parent is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break lands below with that id, e.g. a layout
    // lacking ensure_button reports ensure_button even if update_title is missing too.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.changelog;
      TextView changelog = ViewBindings.findChildViewById(rootView, id);
      if (changelog == null) {
        break missingId;
      }
      id = R.id.ensure_button;
      TextView ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }
      id = R.id.update_title;
      TextView updateTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateTitle == null) {
        break missingId;
      }
      // The root cast requires the layout's top element to be a LinearLayout; any other root fails
      // here with a ClassCastException.
      return new LayoutErrorDialogBinding((LinearLayout) rootView, cancelButton, changelog, ensureButton, updateTitle);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and a
    // NullPointerException is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
