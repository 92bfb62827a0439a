/*
 * Holds typed references to R.layout.activity_share, whose root is a FrameLayout containing a
 * RelativeLayout, six ImageViews and four TextViews. inflate builds the tree, and bind looks up
 * those eleven children by id in field order, throwing on the first one absent. The root is stored
 * twice, as rootView and as flShareContent, so both fields refer to the same FrameLayout.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout shareCenterRl;

  @NonNull
  public final ImageView ivShareTouxiang;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareContent;

  @NonNull
  public final TextView tvShareBottom;

  @NonNull
  public final ImageView ivShareQrcode;

  @NonNull
  public final ImageView ivShareWx;

  @NonNull
  public final ImageView ivSharePyq;

  @NonNull
  public final ImageView ivShareDownload;

  @NonNull
  public final ImageView ivShareClose;

  /**
   * This field is not found by id. bind passes the root itself here, so it is the same object
   * getRoot returns, and changes made through either reference affect the same view.
   */
  @NonNull
  public final FrameLayout flShareContent;

  /**
   * Arguments are positional, and runs of ImageView and TextView parameters share types. bind must
   * pass them in this exact order, or fields would silently point at the wrong views.
   */
  private ActivityShareBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout shareCenterRl, @NonNull ImageView ivShareTouxiang, @NonNull TextView tvShareName, @NonNull TextView tvShareTime, @NonNull TextView tvShareContent, @NonNull TextView tvShareBottom, @NonNull ImageView ivShareQrcode, @NonNull ImageView ivShareWx, @NonNull ImageView ivSharePyq, @NonNull ImageView ivShareDownload, @NonNull ImageView ivShareClose, @NonNull FrameLayout flShareContent) {
    this.rootView = rootView;
    this.shareCenterRl = shareCenterRl;
    this.ivShareTouxiang = ivShareTouxiang;
    this.tvShareName = tvShareName;
    this.tvShareTime = tvShareTime;
    this.tvShareContent = tvShareContent;
    this.tvShareBottom = tvShareBottom;
    this.ivShareQrcode = ivShareQrcode;
    this.ivShareWx = ivShareWx;
    this.ivSharePyq = ivSharePyq;
    this.ivShareDownload = ivShareDownload;
    this.ivShareClose = ivShareClose;
    this.flShareContent = flShareContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params. Attaching happens via addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Example: if iv_share_pyq is missing, eight lookups succeed, id is R.id.iv_share_pyq at the
    // break, and iv_share_download and iv_share_close are never searched.
    missingId: {
      id = R.id.share_center_rl;
      // findChildViewById searches the descendants of rootView and does not match rootView itself.
      // Its generic result is cast to RelativeLayout, so a different view class under this id
      // throws ClassCastException.
      RelativeLayout shareCenterRl = ViewBindings.findChildViewById(rootView, id);
      if (shareCenterRl == null) {
        break missingId;
      }

      id = R.id.iv_share_touxiang;
      ImageView ivShareTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTouxiang == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_share_content;
      TextView tvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShareContent == null) {
        break missingId;
      }

      id = R.id.tv_share_bottom;
      TextView tvShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvShareBottom == null) {
        break missingId;
      }

      id = R.id.iv_share_qrcode;
      ImageView ivShareQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivShareQrcode == null) {
        break missingId;
      }

      id = R.id.iv_share_wx;
      ImageView ivShareWx = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWx == null) {
        break missingId;
      }

      id = R.id.iv_share_pyq;
      ImageView ivSharePyq = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePyq == null) {
        break missingId;
      }

      id = R.id.iv_share_download;
      ImageView ivShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDownload == null) {
        break missingId;
      }

      id = R.id.iv_share_close;
      ImageView ivShareClose = ViewBindings.findChildViewById(rootView, id);
      if (ivShareClose == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout twice, once for the root and once for flShareContent. A
      // root of another class throws ClassCastException.
      return new ActivityShareBinding((FrameLayout) rootView, shareCenterRl, ivShareTouxiang, tvShareName, tvShareTime, tvShareContent, tvShareBottom, ivShareQrcode, ivShareWx, ivSharePyq, ivShareDownload, ivShareClose, (FrameLayout) rootView);
    }
    // The message names the first missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
