/*
 * Binds the dialog_privacy_protocol layout, a LinearLayout root holding three required TextViews.
 * inflate creates the tree, and bind checks privacy_tv_close, privacy_tv_confirm and
 * privacy_tv_tips in that order, throwing on the first one missing. Otherwise the private
 * constructor stores the cast root and the three views.
 */
package com.sysarex.ciyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarex.ciyuan.R;

public final class DialogPrivacyProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyTvClose;

  @NonNull
  public final TextView privacyTvConfirm;

  @NonNull
  public final TextView privacyTvTips;

  private DialogPrivacyProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyTvClose, @NonNull TextView privacyTvConfirm,
      @NonNull TextView privacyTvTips) {
    this.rootView = rootView;
    this.privacyTvClose = privacyTvClose;
    this.privacyTvConfirm = privacyTvConfirm;
    this.privacyTvTips = privacyTvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root. The parent only shapes
    // layout parameters and, if attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_privacy_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyProtocolBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the failure message can name it.
    int id;
    missingId: {
      id = R.id.privacy_tv_close;
      TextView privacyTvClose = ViewBindings.findChildViewById(rootView, id);
      if (privacyTvClose == null) {
        break missingId;
      }

      id = R.id.privacy_tv_confirm;
      TextView privacyTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (privacyTvConfirm == null) {
        break missingId;
      }

      id = R.id.privacy_tv_tips;
      TextView privacyTvTips = ViewBindings.findChildViewById(rootView, id);
      if (privacyTvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // three lookups pass.
      return new DialogPrivacyProtocolBinding((LinearLayout) rootView, privacyTvClose,
          privacyTvConfirm, privacyTvTips);
    }
    // Turns the integer ID into its resource name for the message, for example one ending in
    // id/privacy_tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
