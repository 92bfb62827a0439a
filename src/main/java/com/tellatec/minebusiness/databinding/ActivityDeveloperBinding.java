/*
 * Binds 27 views of the activity_developer layout to typed public fields under a LinearLayout
 * root. inflate builds the tree and calls bind, which looks every id up in alphabetical order and
 * throws a NullPointerException naming the first one not found, so a built binding never holds a
 * null view. The fields are final and set once by the private constructor, which only bind calls.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityDeveloperBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the LinearLayout the layout's top
   * element must be.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeaderView aboutHeader;

  @NonNull
  public final LinearLayout appEnvLay;

  @NonNull
  public final TextView appEnvOnlineBtn;

  @NonNull
  public final TextView appEnvTestBtn;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnH5Pre;

  @NonNull
  public final TextView confirmEnvBtn;

  @NonNull
  public final EditText etBusiness;

  @NonNull
  public final EditText etH5;

  @NonNull
  public final EditText etLogin;

  @NonNull
  public final RelativeLayout exploringRelay;

  @NonNull
  public final TextView exploringTitle1;

  @NonNull
  public final TextView exploringTitle2;

  @NonNull
  public final LinearLayout h5EnvLay;

  /**
   * Typed as the platform Switch widget, so the view under this id must be a Switch or a subclass
   * of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final Switch h5Switch;

  @NonNull
  public final LinearLayout h5SwitchLayout;

  /**
   * The three radio buttons are bound by their own ids, independent of the RadioGroup field below.
   */
  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioButton rbTest1;

  @NonNull
  public final RadioButton rbTest2;

  @NonNull
  public final TextView resetBtn;

  @NonNull
  public final RadioGroup rgParent;

  @NonNull
  public final TextView turboPreBtn;

  @NonNull
  public final TextView turboProdBtn;

  @NonNull
  public final TextView turboTestBtn;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvH5;

  @NonNull
  public final TextView tvLogin;

  /**
   * Parameters are positional and many share the TextView type, so swapping two of them still
   * compiles yet binds each field to the other's view; keep the order in step with the field list
   * and the call in bind.
   */
  private ActivityDeveloperBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderView aboutHeader, @NonNull LinearLayout appEnvLay,
      @NonNull TextView appEnvOnlineBtn, @NonNull TextView appEnvTestBtn,
      @NonNull Button btnCommit, @NonNull Button btnH5Pre, @NonNull TextView confirmEnvBtn,
      @NonNull EditText etBusiness, @NonNull EditText etH5, @NonNull EditText etLogin,
      @NonNull RelativeLayout exploringRelay, @NonNull TextView exploringTitle1,
      @NonNull TextView exploringTitle2, @NonNull LinearLayout h5EnvLay, @NonNull Switch h5Switch,
      @NonNull LinearLayout h5SwitchLayout, @NonNull RadioButton rbOnline,
      @NonNull RadioButton rbTest1, @NonNull RadioButton rbTest2, @NonNull TextView resetBtn,
      @NonNull RadioGroup rgParent, @NonNull TextView turboPreBtn, @NonNull TextView turboProdBtn,
      @NonNull TextView turboTestBtn, @NonNull TextView tvBusiness, @NonNull TextView tvH5,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.appEnvLay = appEnvLay;
    this.appEnvOnlineBtn = appEnvOnlineBtn;
    this.appEnvTestBtn = appEnvTestBtn;
    this.btnCommit = btnCommit;
    this.btnH5Pre = btnH5Pre;
    this.confirmEnvBtn = confirmEnvBtn;
    this.etBusiness = etBusiness;
    this.etH5 = etH5;
    this.etLogin = etLogin;
    this.exploringRelay = exploringRelay;
    this.exploringTitle1 = exploringTitle1;
    this.exploringTitle2 = exploringTitle2;
    this.h5EnvLay = h5EnvLay;
    this.h5Switch = h5Switch;
    this.h5SwitchLayout = h5SwitchLayout;
    this.rbOnline = rbOnline;
    this.rbTest1 = rbTest1;
    this.rbTest2 = rbTest2;
    this.resetBtn = resetBtn;
    this.rgParent = rgParent;
    this.turboPreBtn = turboPreBtn;
    this.turboProdBtn = turboProdBtn;
    this.turboTestBtn = turboTestBtn;
    this.tvBusiness = tvBusiness;
    this.tvH5 = tvH5;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call; it is never replaced.
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout root instead of the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_developer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View rootView) {
    int id;
    // Every missing view breaks out of this labelled block past the return, leaving id at the id
    // that failed.
    missingId: {
      // Lookups run in alphabetical order of the ids, so when several views are absent only the
      // first in this order is reported; for example, with about_header and tv_login both missing,
      // the message names about_header.
      id = R.id.about_header;
      // findChildViewById searches the root's children and their descendants, not the root itself;
      // its generic result is cast to the local's type, so a view of another class under this id
      // throws ClassCastException.
      CommonHeaderView aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        break missingId;
      }

      id = R.id.app_env_lay;
      LinearLayout appEnvLay = ViewBindings.findChildViewById(rootView, id);
      if (appEnvLay == null) {
        break missingId;
      }

      id = R.id.app_env_online_btn;
      TextView appEnvOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (appEnvOnlineBtn == null) {
        break missingId;
      }

      id = R.id.app_env_test_btn;
      TextView appEnvTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (appEnvTestBtn == null) {
        break missingId;
      }

      // Both buttons are typed as Button, so the layout must supply a Button or a subclass under
      // each id.
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_h5_pre;
      Button btnH5Pre = ViewBindings.findChildViewById(rootView, id);
      if (btnH5Pre == null) {
        break missingId;
      }

      id = R.id.confirm_env_btn;
      TextView confirmEnvBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmEnvBtn == null) {
        break missingId;
      }

      // The three EditText fields are found here in the order et_business, et_h5, et_login.
      id = R.id.et_business;
      EditText etBusiness = ViewBindings.findChildViewById(rootView, id);
      if (etBusiness == null) {
        break missingId;
      }

      id = R.id.et_h5;
      EditText etH5 = ViewBindings.findChildViewById(rootView, id);
      if (etH5 == null) {
        break missingId;
      }

      id = R.id.et_login;
      EditText etLogin = ViewBindings.findChildViewById(rootView, id);
      if (etLogin == null) {
        break missingId;
      }

      id = R.id.exploring_relay;
      RelativeLayout exploringRelay = ViewBindings.findChildViewById(rootView, id);
      if (exploringRelay == null) {
        break missingId;
      }

      id = R.id.exploring_title1;
      TextView exploringTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (exploringTitle1 == null) {
        break missingId;
      }

      id = R.id.exploring_title2;
      TextView exploringTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (exploringTitle2 == null) {
        break missingId;
      }

      id = R.id.h5_env_lay;
      LinearLayout h5EnvLay = ViewBindings.findChildViewById(rootView, id);
      if (h5EnvLay == null) {
        break missingId;
      }

      id = R.id.h5_switch;
      Switch h5Switch = ViewBindings.findChildViewById(rootView, id);
      if (h5Switch == null) {
        break missingId;
      }

      id = R.id.h5_switch_layout;
      LinearLayout h5SwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (h5SwitchLayout == null) {
        break missingId;
      }

      id = R.id.rb_online;
      RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
      if (rbOnline == null) {
        break missingId;
      }

      id = R.id.rb_test1;
      RadioButton rbTest1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest1 == null) {
        break missingId;
      }

      id = R.id.rb_test2;
      RadioButton rbTest2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTest2 == null) {
        break missingId;
      }

      id = R.id.reset_btn;
      TextView resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      // Looked up after the radio buttons only because rg_parent sorts after rb_test2.
      id = R.id.rg_parent;
      RadioGroup rgParent = ViewBindings.findChildViewById(rootView, id);
      if (rgParent == null) {
        break missingId;
      }

      id = R.id.turbo_pre_btn;
      TextView turboPreBtn = ViewBindings.findChildViewById(rootView, id);
      if (turboPreBtn == null) {
        break missingId;
      }

      id = R.id.turbo_prod_btn;
      TextView turboProdBtn = ViewBindings.findChildViewById(rootView, id);
      if (turboProdBtn == null) {
        break missingId;
      }

      id = R.id.turbo_test_btn;
      TextView turboTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (turboTestBtn == null) {
        break missingId;
      }

      id = R.id.tv_business;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tv_h5;
      TextView tvH5 = ViewBindings.findChildViewById(rootView, id);
      if (tvH5 == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout; the 27 found views are passed
      // in the constructor's parameter order, which here matches the lookup order.
      return new ActivityDeveloperBinding((LinearLayout) rootView, aboutHeader, appEnvLay,
          appEnvOnlineBtn, appEnvTestBtn, btnCommit, btnH5Pre, confirmEnvBtn, etBusiness, etH5,
          etLogin, exploringRelay, exploringTitle1, exploringTitle2, h5EnvLay, h5Switch,
          h5SwitchLayout, rbOnline, rbTest1, rbTest2, resetBtn, rgParent, turboPreBtn,
          turboProdBtn, turboTestBtn, tvBusiness, tvH5, tvLogin);
    }
    // getResourceName yields package:type/entry text; if et_h5 is missing, the message ends with
    // id/et_h5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
