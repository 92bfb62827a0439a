/*
 * Keeps typed references to the three ImageViews of the dialog_qrcode layout and to its
 * RelativeLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * can also be used directly on an existing root. It finds the three children in a fixed order and
 * builds the object only when all are present. Otherwise it throws a NullPointerException with the
 * name of the first id that was not found.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView qrcodeDialogClose;

  @NonNull
  public final ImageView qrcodeDialogIv;

  private DialogQrcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView qrcodeDialogClose, @NonNull ImageView qrcodeDialogIv) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.qrcodeDialogClose = qrcodeDialogClose;
    this.qrcodeDialogIv = qrcodeDialogIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the returned view is the dialog's own root; it is
    // added to the parent only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and breaks out, id already
    // names that missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.qrcode_dialog_close;
      ImageView qrcodeDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDialogClose == null) {
        break missingId;
      }

      id = R.id.qrcode_dialog_iv;
      ImageView qrcodeDialogIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeDialogIv == null) {
        break missingId;
      }

      // All three ImageViews share a type, so passing them in this exact order is what places each
      // one in its intended field.
      return new DialogQrcodeBinding((RelativeLayout) rootView, ivBg, qrcodeDialogClose,
          qrcodeDialogIv);
    }
    // Resolves the failed id to a name such as com.tellatec.passservice:id/iv_bg for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
