/*
 * Binds the activity_mine layout, whose FrameLayout root must hold one header view with the id
 * common_mine_header. inflate builds the tree, optionally adds it to a parent, and passes the root
 * to bind; if the header is missing, bind throws a NullPointerException naming its id rather than
 * returning a partial binding.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonHeaderView commonMineHeader;

  private ActivityMineBinding(@NonNull FrameLayout rootView,
      @NonNull CommonHeaderView commonMineHeader) {
    this.rootView = rootView;
    this.commonMineHeader = commonMineHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_mine_header;
      CommonHeaderView commonMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonMineHeader == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other type fails with
      // ClassCastException.
      return new ActivityMineBinding((FrameLayout) rootView, commonMineHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
