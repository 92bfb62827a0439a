/*
 * Binds the views of the bind-phone layout: inflate creates the layout and hands its root to bind,
 * which looks up seven child views by id in a fixed order and keeps them in final fields. A
 * missing view stops binding with a NullPointerException naming the first id not found, so no
 * half-filled binding is returned. The root must be a LinearLayout.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.passservice.R;

/**
 * Views of activity_bind_phone_number looked up by BindPhoneNumberActivity.
 */
public final class ActivityBindPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etIdentify;

  @NonNull
  public final AppCompatEditText etNumInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDeleteNum;

  @NonNull
  public final AppCompatTextView tvIdentifyGet;

  @NonNull
  public final TextView tvLoginCommon;

  @NonNull
  public final AppCompatTextView tvVoiceCode;

  private ActivityBindPhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etIdentify, @NonNull AppCompatEditText etNumInput, @NonNull ImageView ivClose, @NonNull AppCompatImageView ivDeleteNum, @NonNull AppCompatTextView tvIdentifyGet, @NonNull TextView tvLoginCommon, @NonNull AppCompatTextView tvVoiceCode) {
    this.rootView = rootView;
    this.etIdentify = etIdentify;
    this.etNumInput = etNumInput;
    this.ivClose = ivClose;
    this.ivDeleteNum = ivDeleteNum;
    this.tvIdentifyGet = tvIdentifyGet;
    this.tvLoginCommon = tvLoginCommon;
    this.tvVoiceCode = tvVoiceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root takes no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.et_identify;
      AppCompatEditText etIdentify = ViewBindings.findChildViewById(rootView, id);
      if (etIdentify == null) {
        break missingId;
      }

      id = R.id.et_num_input;
      AppCompatEditText etNumInput = ViewBindings.findChildViewById(rootView, id);
      if (etNumInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete_num;
      AppCompatImageView ivDeleteNum = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteNum == null) {
        break missingId;
      }

      id = R.id.tv_identify_get;
      AppCompatTextView tvIdentifyGet = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyGet == null) {
        break missingId;
      }

      id = R.id.tv_login_common;
      TextView tvLoginCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCommon == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      AppCompatTextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityBindPhoneNumberBinding((LinearLayout) rootView, etIdentify, etNumInput, ivClose, ivDeleteNum, tvIdentifyGet, tvLoginCommon, tvVoiceCode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
