/*
 * Holds typed references to R.layout.activity_my_creation: a CommonHeader2View and a RecyclerView
 * under a LinearLayout root. inflate builds the tree and calls bind, which looks up both children
 * by id. bind either returns the binding with both fields set or throws.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityMyCreationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader2View creationHeader;

  @NonNull
  public final RecyclerView rvMyCreation;

  private ActivityMyCreationBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View creationHeader, @NonNull RecyclerView rvMyCreation) {
    this.rootView = rootView;
    this.creationHeader = creationHeader;
    this.rvMyCreation = rvMyCreation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params without the inflater
    // attaching the root. addView below does the attaching, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationBinding bind(@NonNull View rootView) {
    int id;
    // creation_header is checked first, so when both views are missing the exception reports
    // creation_header.
    missingId: {
      id = R.id.creation_header;
      CommonHeader2View creationHeader = ViewBindings.findChildViewById(rootView, id);
      if (creationHeader == null) {
        break missingId;
      }

      id = R.id.rv_my_creation;
      RecyclerView rvMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCreation == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new ActivityMyCreationBinding((LinearLayout) rootView, creationHeader, rvMyCreation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
