/*
 * Keeps typed references to the four child views of the activity_user_info_change_name layout and
 * to its root, which is a LinearLayout. The inflate overloads inflate that layout and pass the
 * root to bind. bind can also be called on its own with a root that is already inflated. It finds
 * each child by id in a fixed order and builds the object only when all four are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityUserInfoChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etNumInput;

  @NonNull
  public final AppCompatImageView ivDeleteNum;

  @NonNull
  public final LinearLayout llNumInput;

  /**
   * The header is found by id like the other views, and the generic lookup casts it to
   * CommonHeader2View, so a view of another class at user_header fails with a ClassCastException.
   */
  @NonNull
  public final CommonHeader2View userHeader;

  private ActivityUserInfoChangeNameBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etNumInput, @NonNull AppCompatImageView ivDeleteNum,
      @NonNull LinearLayout llNumInput, @NonNull CommonHeader2View userHeader) {
    this.rootView = rootView;
    this.etNumInput = etNumInput;
    this.ivDeleteNum = ivDeleteNum;
    this.llNumInput = llNumInput;
    this.userHeader = userHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated view itself, not the parent, reaches bind;
    // addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoChangeNameBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id whose lookup failed, which the error path turns into a
    // resource name for the message.
    missingId: {
      id = R.id.et_num_input;
      AppCompatEditText etNumInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumInput == null) {
        break missingId;
      }

      id = R.id.iv_delete_num;
      AppCompatImageView ivDeleteNum = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNum == null) {
        break missingId;
      }

      id = R.id.ll_num_input;
      LinearLayout llNumInput = ViewBindings.findChildViewById(rootView, id);
      if (llNumInput == null) {
        break missingId;
      }

      id = R.id.user_header;
      CommonHeader2View userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      // Runs only when all four lookups returned views; the cast requires the layout's top view to
      // be a LinearLayout.
      return new ActivityUserInfoChangeNameBinding((LinearLayout) rootView, etNumInput,
          ivDeleteNum, llNumInput, userHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
