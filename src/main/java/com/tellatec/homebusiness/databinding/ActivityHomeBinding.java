/*
 * Binds the activity_home layout, whose root must be a FrameLayout, and exposes its one
 * CommonHeaderView. inflate builds the tree and passes the root to bind, which returns a binding
 * or throws if common_header is absent.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonHeaderView commonHeader;

  private ActivityHomeBinding(@NonNull FrameLayout rootView, @NonNull CommonHeaderView commonHeader) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned; attaching happens only
    // in the next branch.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // With a single id, the failing id at the break can only be common_header.
    missingId: {
      id = R.id.common_header;
      CommonHeaderView commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      // Throws ClassCastException when bind receives a root that is not a FrameLayout.
      return new ActivityHomeBinding((FrameLayout) rootView, commonHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
