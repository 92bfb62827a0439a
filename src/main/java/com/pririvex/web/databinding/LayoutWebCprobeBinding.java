/*
 * Binds the web page layout by inflating its resource, then looking up each required child view by
 * id and handing them all to one immutable holder. Every instance comes through bind, whether the
 * caller inflates here or passes an existing view. bind checks the ids in a fixed order, stops at
 * the first one absent and throws an exception that names it. The error dialog area is an included
 * layout, so its view is wrapped in its own binding object instead of being stored directly.
 */
package com.pririvex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.uicomponent.CommonHeaderView;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;
import com.pririvex.web.R;
import com.pririvex.web.hybrid.view.InputSuspensionView;
import com.pririvex.web.ui.AiKeyboardAndRecordView;

public final class LayoutWebCprobeBinding implements ViewBinding {
  /**
   * The inflated layout's top view; getRoot returns it, and the container field holds the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AiKeyboardAndRecordView aiRecordView2;

  @NonNull
  public final CommonHeaderView chvHeader;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and getRoot are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout errorRelay;

  @NonNull
  public final FrameLayout floatingMagnetView;

  @NonNull
  public final FrameLayout floatingMagnetView2;

  @NonNull
  public final FrameLayout floatingScaleFl;

  @NonNull
  public final TextView h5envText;

  @NonNull
  public final Button initBtn;

  @NonNull
  public final ImageView ivBridgeBg;

  /**
   * A nested binding rather than a view, through which the included error dialog layout's own
   * views are reached.
   */
  @NonNull
  public final LayoutErrorDialogBinding layoutErrorDialog;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final Button pauseBtn;

  @NonNull
  public final SwipeRefreshContainer refreshContainer;

  /**
   * Declared as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View regionalView;

  @NonNull
  public final TextView reloadBtn;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final Button stopBtn;

  @NonNull
  public final Button synthesisBtn;

  @NonNull
  public final Button testBtn1;

  @NonNull
  public final Button testBtn2;

  @NonNull
  public final Button testBtn3;

  @NonNull
  public final Button testBtn4;

  @NonNull
  public final Button testBtn5;

  @NonNull
  public final Button testBtn6;

  @NonNull
  public final Button testBtn7;

  @NonNull
  public final InputSuspensionView viewInputSuspension;

  @NonNull
  public final ImageView webLandBack;

  @NonNull
  public final FrameLayout webVideoParent;

  /**
   * Private, so instances come only from bind, which passes every argument only after checking it
   * is non-null.
   */
  private LayoutWebCprobeBinding(@NonNull RelativeLayout rootView,
      @NonNull AiKeyboardAndRecordView aiRecordView2, @NonNull CommonHeaderView chvHeader,
      @NonNull RelativeLayout container, @NonNull RelativeLayout errorRelay,
      @NonNull FrameLayout floatingMagnetView, @NonNull FrameLayout floatingMagnetView2,
      @NonNull FrameLayout floatingScaleFl, @NonNull TextView h5envText, @NonNull Button initBtn,
      @NonNull ImageView ivBridgeBg, @NonNull LayoutErrorDialogBinding layoutErrorDialog,
      @NonNull TextView loginBtn, @NonNull Button pauseBtn,
      @NonNull SwipeRefreshContainer refreshContainer, @NonNull View regionalView,
      @NonNull TextView reloadBtn, @NonNull Button startBtn, @NonNull Button stopBtn,
      @NonNull Button synthesisBtn, @NonNull Button testBtn1, @NonNull Button testBtn2,
      @NonNull Button testBtn3, @NonNull Button testBtn4, @NonNull Button testBtn5,
      @NonNull Button testBtn6, @NonNull Button testBtn7,
      @NonNull InputSuspensionView viewInputSuspension, @NonNull ImageView webLandBack,
      @NonNull FrameLayout webVideoParent) {
    this.rootView = rootView;
    this.aiRecordView2 = aiRecordView2;
    this.chvHeader = chvHeader;
    this.container = container;
    this.errorRelay = errorRelay;
    this.floatingMagnetView = floatingMagnetView;
    this.floatingMagnetView2 = floatingMagnetView2;
    this.floatingScaleFl = floatingScaleFl;
    this.h5envText = h5envText;
    this.initBtn = initBtn;
    this.ivBridgeBg = ivBridgeBg;
    this.layoutErrorDialog = layoutErrorDialog;
    this.loginBtn = loginBtn;
    this.pauseBtn = pauseBtn;
    this.refreshContainer = refreshContainer;
    this.regionalView = regionalView;
    this.reloadBtn = reloadBtn;
    this.startBtn = startBtn;
    this.stopBtn = stopBtn;
    this.synthesisBtn = synthesisBtn;
    this.testBtn1 = testBtn1;
    this.testBtn2 = testBtn2;
    this.testBtn3 = testBtn3;
    this.testBtn4 = testBtn4;
    this.testBtn5 = testBtn5;
    this.testBtn6 = testBtn6;
    this.testBtn7 = testBtn7;
    this.viewInputSuspension = viewInputSuspension;
    this.webLandBack = webLandBack;
    this.webVideoParent = webVideoParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static LayoutWebCprobeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebCprobeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params for the
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_web_cprobe, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the same checks, so a layout missing a required id fails here
    // too.
    return bind(root);
  }

  /**
   * Finds every required view under rootView; rootView itself must be a RelativeLayout, since it
   * is cast for both the root and container fields.
   */
  @NonNull
  public static LayoutWebCprobeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path; finishing the block
    // means every view was found.
    missingId: {
      id = R.id.ai_record_view2;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing under the root has this id.
      AiKeyboardAndRecordView aiRecordView2 = ViewBindings.findChildViewById(rootView, id);
      if (aiRecordView2 == null) {
        break missingId;
      }

      id = R.id.chv_header;
      CommonHeaderView chvHeader = ViewBindings.findChildViewById(rootView, id);
      if (chvHeader == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the lookup skips the root
      // view; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.error_relay;
      RelativeLayout errorRelay = ViewBindings.findChildViewById(rootView, id);
      if (errorRelay == null) {
        break missingId;
      }

      id = R.id.floating_magnet_view;
      FrameLayout floatingMagnetView = ViewBindings.findChildViewById(rootView, id);
      if (floatingMagnetView == null) {
        break missingId;
      }

      id = R.id.floating_magnet_view2;
      FrameLayout floatingMagnetView2 = ViewBindings.findChildViewById(rootView, id);
      if (floatingMagnetView2 == null) {
        break missingId;
      }

      id = R.id.floating_scale_fl;
      FrameLayout floatingScaleFl = ViewBindings.findChildViewById(rootView, id);
      if (floatingScaleFl == null) {
        break missingId;
      }

      id = R.id.h5env_text;
      TextView h5envText = ViewBindings.findChildViewById(rootView, id);
      if (h5envText == null) {
        break missingId;
      }

      id = R.id.init_btn;
      Button initBtn = ViewBindings.findChildViewById(rootView, id);
      if (initBtn == null) {
        break missingId;
      }

      id = R.id.iv_bridge_bg;
      ImageView ivBridgeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBridgeBg == null) {
        break missingId;
      }

      id = R.id.layout_error_dialog;
      // Fetched as a plain View because it is the top of an included layout.
      View layoutErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorDialog == null) {
        break missingId;
      }
      // Wrapped in its own binding so the dialog's inner views are reached through the
      // layoutErrorDialog field.
      LayoutErrorDialogBinding binding_layoutErrorDialog = LayoutErrorDialogBinding.bind(layoutErrorDialog);

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      Button pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      SwipeRefreshContainer refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.regional_view;
      View regionalView = ViewBindings.findChildViewById(rootView, id);
      if (regionalView == null) {
        break missingId;
      }

      id = R.id.reload_btn;
      TextView reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      Button startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      Button stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      id = R.id.synthesis_btn;
      Button synthesisBtn = ViewBindings.findChildViewById(rootView, id);
      if (synthesisBtn == null) {
        break missingId;
      }

      // Each of the seven test buttons is required like every other view, so the layout must keep
      // all seven ids.
      id = R.id.test_btn1;
      Button testBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn1 == null) {
        break missingId;
      }

      id = R.id.test_btn2;
      Button testBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn2 == null) {
        break missingId;
      }

      id = R.id.test_btn3;
      Button testBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn3 == null) {
        break missingId;
      }

      id = R.id.test_btn4;
      Button testBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn4 == null) {
        break missingId;
      }

      id = R.id.test_btn5;
      Button testBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn5 == null) {
        break missingId;
      }

      id = R.id.test_btn6;
      Button testBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn6 == null) {
        break missingId;
      }

      id = R.id.test_btn7;
      Button testBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn7 == null) {
        break missingId;
      }

      id = R.id.view_input_suspension;
      InputSuspensionView viewInputSuspension = ViewBindings.findChildViewById(rootView, id);
      if (viewInputSuspension == null) {
        break missingId;
      }

      id = R.id.web_land_back;
      ImageView webLandBack = ViewBindings.findChildViewById(rootView, id);
      if (webLandBack == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only when this one succeeds too.
      id = R.id.web_video_parent;
      FrameLayout webVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (webVideoParent == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and, through container, as a
      // field.
      return new LayoutWebCprobeBinding((RelativeLayout) rootView, aiRecordView2, chvHeader,
          container, errorRelay, floatingMagnetView, floatingMagnetView2, floatingScaleFl,
          h5envText, initBtn, ivBridgeBg, binding_layoutErrorDialog, loginBtn, pauseBtn,
          refreshContainer, regionalView, reloadBtn, startBtn, stopBtn, synthesisBtn, testBtn1,
          testBtn2, testBtn3, testBtn4, testBtn5, testBtn6, testBtn7, viewInputSuspension,
          webLandBack, webVideoParent);
    }
    // Reached only through a break, so id is the first missing id in lookup order; if chv_header
    // and error_relay are both absent, only chv_header is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a missing-view
    // failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
