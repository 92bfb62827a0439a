/*
 * Binds the profile editing layout: inflate creates the layout, and bind looks up seven child
 * views by id and returns the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, in the order of the lookups. The root must be
 * a FrameLayout.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.passservice.R;
import com.tellatec.uicomponent.CommonHeader2View;

/**
 * Views of activity_user_info, the profile editing screen, and its blur overlay.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mineBlurBg;

  @NonNull
  public final ImageView mineBlurBtn;

  @NonNull
  public final FrameLayout mineBlurLayout;

  @NonNull
  public final CommonHeader2View userHeader;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final TextView userSave;

  private ActivityUserInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView mineBlurBg, @NonNull ImageView mineBlurBtn, @NonNull FrameLayout mineBlurLayout, @NonNull CommonHeader2View userHeader, @NonNull LinearLayout userInfoLayout, @NonNull RecyclerView userRecyclerView, @NonNull TextView userSave) {
    this.rootView = rootView;
    this.mineBlurBg = mineBlurBg;
    this.mineBlurBtn = mineBlurBtn;
    this.mineBlurLayout = mineBlurLayout;
    this.userHeader = userHeader;
    this.userInfoLayout = userInfoLayout;
    this.userRecyclerView = userRecyclerView;
    this.userSave = userSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so leaving this labeled block by break keeps the id
    // of the view that was absent.
    missingId: {
      id = R.id.mine_blur_bg;
      ImageView mineBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (mineBlurBg == null) {
        break missingId;
      }

      id = R.id.mine_blur_btn;
      ImageView mineBlurBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineBlurBtn == null) {
        break missingId;
      }

      id = R.id.mine_blur_layout;
      // mineBlurLayout is a FrameLayout below the root, distinct from rootView, which is also a
      // FrameLayout.
      FrameLayout mineBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineBlurLayout == null) {
        break missingId;
      }

      id = R.id.user_header;
      CommonHeader2View userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_save;
      TextView userSave = ViewBindings.findChildViewById(rootView, id);
      if (userSave == null) {
        break missingId;
      }

      // Runs only if every lookup found its view; the cast throws ClassCastException when rootView
      // is not a FrameLayout.
      return new ActivityUserInfoBinding((FrameLayout) rootView, mineBlurBg, mineBlurBtn, mineBlurLayout, userHeader, userInfoLayout, userRecyclerView, userSave);
    }
    // getResourceName yields the package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
