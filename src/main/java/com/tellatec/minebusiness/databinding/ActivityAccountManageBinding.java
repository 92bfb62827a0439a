/*
 * Typed access to R.layout.activity_account_manage, rooted at a FrameLayout, with a header, a
 * RecyclerView and a LinearLayout child. inflate inflates the layout detached, optionally adds the
 * result to parent, then calls bind, which finds the three ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityAccountManageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonHeader2View accountHeader;

  @NonNull
  public final RecyclerView accountRecyclerView;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * Reached only from bind, after all three lookups returned non-null views.
   */
  private ActivityAccountManageBinding(@NonNull FrameLayout rootView, @NonNull CommonHeader2View accountHeader, @NonNull RecyclerView accountRecyclerView, @NonNull LinearLayout llSuccess) {
    this.rootView = rootView;
    this.accountHeader = accountHeader;
    this.accountRecyclerView = accountRecyclerView;
    this.llSuccess = llSuccess;
  }

  /**
   * Returns the FrameLayout given to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_manage, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManageBinding bind(@NonNull View rootView) {
    // Last attempted id; the error message reports this one.
    int id;
    missingId: {
      id = R.id.account_header;
      CommonHeader2View accountHeader = ViewBindings.findChildViewById(rootView, id);
      if (accountHeader == null) {
        break missingId;
      }

      id = R.id.account_recycler_view;
      RecyclerView accountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      // The root must be a FrameLayout, else this cast throws ClassCastException.
      return new ActivityAccountManageBinding((FrameLayout) rootView, accountHeader, accountRecyclerView, llSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
