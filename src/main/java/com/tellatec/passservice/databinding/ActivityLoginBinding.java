/*
 * Keeps direct, typed references to the twenty child views of the activity_login layout and to its
 * root, so callers avoid repeated id lookups. A caller either inflates the layout through one of
 * the two inflate overloads, which both end in bind, or passes an already inflated root straight
 * to bind. bind looks up each required child by id in a fixed order. Only when every child is
 * found does it hand them, with the root, to the private constructor. The first id that is not
 * found stops the lookup and is reported by name in a NullPointerException. The references never
 * change after construction, because every field is final and set once.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view, which is private and reached only through getRoot; bind casts it to
   * RelativeLayout, so a root of any other type fails with a ClassCastException before any object
   * is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout authCodeLay;

  @NonNull
  public final TextView envBtn;

  /**
   * etIdentify and etNumInput share a type, so they can only be told apart by the id bind used to
   * find them.
   */
  @NonNull
  public final AppCompatEditText etIdentify;

  @NonNull
  public final AppCompatEditText etNumInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDeleteNum;

  @NonNull
  public final AppCompatImageView ivWxLogin;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llTopParent;

  @NonNull
  public final LinearLayout loginCenterLl;

  @NonNull
  public final LinearLayout loginVoiceLl;

  @NonNull
  public final AppCompatCheckBox passCheckBox;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final AppCompatTextView tvAgree;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvIdentifyGet;

  @NonNull
  public final TextView tvLoginCommon;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvVoiceCode;

  @NonNull
  public final AppCompatTextView tvVoiceCodeLeft;

  /**
   * The constructor is private so that instances come only from bind, where each argument has
   * already been checked for null; many parameters share a type, so a change to this order must be
   * matched in bind's call, or views would swap fields without a compile error.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout authCodeLay, @NonNull TextView envBtn,
      @NonNull AppCompatEditText etIdentify, @NonNull AppCompatEditText etNumInput,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivDeleteNum,
      @NonNull AppCompatImageView ivWxLogin, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llTopParent, @NonNull LinearLayout loginCenterLl,
      @NonNull LinearLayout loginVoiceLl, @NonNull AppCompatCheckBox passCheckBox,
      @NonNull LinearLayout phoneLay, @NonNull AppCompatTextView tvAgree,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvIdentifyGet,
      @NonNull TextView tvLoginCommon, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvVoiceCode, @NonNull AppCompatTextView tvVoiceCodeLeft) {
    this.rootView = rootView;
    this.authCodeLay = authCodeLay;
    this.envBtn = envBtn;
    this.etIdentify = etIdentify;
    this.etNumInput = etNumInput;
    this.ivClose = ivClose;
    this.ivDeleteNum = ivDeleteNum;
    this.ivWxLogin = ivWxLogin;
    this.llAgree = llAgree;
    this.llTopParent = llTopParent;
    this.loginCenterLl = loginCenterLl;
    this.loginVoiceLl = loginVoiceLl;
    this.passCheckBox = passCheckBox;
    this.phoneLay = phoneLay;
    this.tvAgree = tvAgree;
    this.tvAgreement = tvAgreement;
    this.tvIdentifyGet = tvIdentifyGet;
    this.tvLoginCommon = tvLoginCommon;
    this.tvTip = tvTip;
    this.tvVoiceCode = tvVoiceCode;
    this.tvVoiceCodeLeft = tvVoiceCodeLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the inflated view, and bind needs the layout's own root; a non-null parent is
    // still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly, and
    // it must come after inflation so that the parent receives the fully built tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up at that moment, so after a break it names the view
    // that was missing; the order of lookups decides which id is reported when several are absent,
    // for example env_btn is reported ahead of iv_close.
    int id;
    // A labelled block: each failed lookup breaks out to the error path after it, and the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.auth_code_lay;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; its generic return type means a view of the wrong class here fails with a
      // ClassCastException rather than null.
      LinearLayout authCodeLay = ViewBindings.findChildViewById(rootView, id);
      if (authCodeLay == null) {
        break missingId;
      }

      id = R.id.env_btn;
      TextView envBtn = ViewBindings.findChildViewById(rootView, id);
      if (envBtn == null) {
        break missingId;
      }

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

      id = R.id.iv_wx_login;
      AppCompatImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_top_parent;
      LinearLayout llTopParent = ViewBindings.findChildViewById(rootView, id);
      if (llTopParent == null) {
        break missingId;
      }

      id = R.id.login_center_ll;
      LinearLayout loginCenterLl = ViewBindings.findChildViewById(rootView, id);
      if (loginCenterLl == null) {
        break missingId;
      }

      id = R.id.login_voice_ll;
      LinearLayout loginVoiceLl = ViewBindings.findChildViewById(rootView, id);
      if (loginVoiceLl == null) {
        break missingId;
      }

      id = R.id.passCheckBox;
      AppCompatCheckBox passCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (passCheckBox == null) {
        break missingId;
      }

      id = R.id.phone_lay;
      LinearLayout phoneLay = ViewBindings.findChildViewById(rootView, id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      AppCompatTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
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

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_voice_code;
      AppCompatTextView tvVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCode == null) {
        break missingId;
      }

      id = R.id.tv_voice_code_left;
      AppCompatTextView tvVoiceCodeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCodeLeft == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument passed to the
      // constructor is non-null.
      return new ActivityLoginBinding((RelativeLayout) rootView, authCodeLay, envBtn, etIdentify,
          etNumInput, ivClose, ivDeleteNum, ivWxLogin, llAgree, llTopParent, loginCenterLl,
          loginVoiceLl, passCheckBox, phoneLay, tvAgree, tvAgreement, tvIdentifyGet, tvLoginCommon,
          tvTip, tvVoiceCode, tvVoiceCodeLeft);
    }
    // Turns the numeric id into its full resource name, such as
    // com.tellatec.passservice:id/env_btn, so that the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
