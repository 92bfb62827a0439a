/*
 * Keeps a typed reference to the single TextView of the item_grade_label layout and to its
 * FrameLayout root. inflate passes the new root to bind, and bind can also be called on its own
 * with a root that is already inflated.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class ItemGradeLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemGradeLabelTv;

  private ItemGradeLabelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemGradeLabelTv) {
    this.rootView = rootView;
    this.itemGradeLabelTv = itemGradeLabelTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grade_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradeLabelBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labelled block that the multi-view
    // bindings use, and the error path is the same.
    int id = R.id.item_grade_label_tv;
    TextView itemGradeLabelTv = ViewBindings.findChildViewById(rootView, id);
    // A missing item_grade_label_tv throws a NullPointerException whose message carries the id's
    // resource name, so no object is ever built without the view.
    if (itemGradeLabelTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's top view to be a FrameLayout; any other root type fails here
    // with a ClassCastException.
    return new ItemGradeLabelBinding((FrameLayout) rootView, itemGradeLabelTv);
  }
}
