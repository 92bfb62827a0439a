/*
 * Binds the add-child profile layout: inflate creates the layout, then bind finds nine child views
 * by id in a fixed order and builds the binding only when every one is present. The include_btn
 * view is wrapped in its own ConfirmBtnBinding rather than kept as a bare view, so its inner views
 * are reached through includeBtn. A missing view ends binding with a NullPointerException naming
 * the first absent id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeader2View;
import com.tellatec.uicomponent.databinding.ConfirmBtnBinding;

/**
 * Views of activity_user_info_add_child, the child profile form.
 */
public final class ActivityUserInfoAddChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout choiceLay;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final RelativeLayout headRelay;

  /**
   * Holds the binding built from the included layout's root, not the view itself.
   */
  @NonNull
  public final ConfirmBtnBinding includeBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final CommonHeader2View userHeader;

  @NonNull
  public final RecyclerView userRecyclerView;

  private ActivityUserInfoAddChildBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout choiceLay, @NonNull ImageView circleImage, @NonNull ImageView headImage, @NonNull RelativeLayout headRelay, @NonNull ConfirmBtnBinding includeBtn, @NonNull TextView tvDesc, @NonNull TextView tvGoto, @NonNull CommonHeader2View userHeader, @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.choiceLay = choiceLay;
    this.circleImage = circleImage;
    this.headImage = headImage;
    this.headRelay = headRelay;
    this.includeBtn = includeBtn;
    this.tvDesc = tvDesc;
    this.tvGoto = tvGoto;
    this.userHeader = userHeader;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoAddChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoAddChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info_add_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoAddChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the missing
    // view; views are checked in field order.
    missingId: {
      id = R.id.choice_lay;
      LinearLayout choiceLay = ViewBindings.findChildViewById(rootView, id);
      if (choiceLay == null) {
        break missingId;
      }

      id = R.id.circle_image;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_relay;
      RelativeLayout headRelay = ViewBindings.findChildViewById(rootView, id);
      if (headRelay == null) {
        break missingId;
      }

      id = R.id.include_btn;
      // The include tag's root is found as a plain View, since its type belongs to the included
      // layout.
      View includeBtn = ViewBindings.findChildViewById(rootView, id);
      if (includeBtn == null) {
        break missingId;
      }
      // Bound only after the null check, so ConfirmBtnBinding.bind never receives null here.
      ConfirmBtnBinding binding_includeBtn = ConfirmBtnBinding.bind(includeBtn);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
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

      // Reached only when all nine lookups succeeded; rootView must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityUserInfoAddChildBinding((RelativeLayout) rootView, choiceLay, circleImage, headImage, headRelay, binding_includeBtn, tvDesc, tvGoto, userHeader, userRecyclerView);
    }
    // Converts the failed id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
