/*
 * Binds the mine-area add-child layout: inflate creates the layout, and bind looks up the commit
 * button, header and list by id, in that order. It returns the binding only when all three exist
 * and otherwise throws a NullPointerException that names the first missing id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeader2View;

/**
 * Views of activity_user_info_mine_add_child, the add-child form opened from the mine area.
 */
public final class ActivityUserInfoMineAddChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final CommonHeader2View userHeader;

  @NonNull
  public final RecyclerView userRecyclerView;

  private ActivityUserInfoMineAddChildBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCommit, @NonNull CommonHeader2View userHeader, @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.userHeader = userHeader;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoMineAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoMineAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root, not parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info_mine_add_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoMineAddChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves the missing view's id for
    // the message below.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.user_header;
      CommonHeader2View userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ActivityUserInfoMineAddChildBinding((FrameLayout) rootView, btnCommit, userHeader, userRecyclerView);
    }
    // Turns the id into its package:type/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
