/*
 * Holds typed references to the views of the activity_main layout: twelve Buttons, the
 * FrameLayouts under container and nav_host_fragment, a TabViewMain, and the FrameLayout root. The
 * inflate overloads build the tree from R.layout.activity_main and pass it to bind. bind can also
 * take a tree inflated elsewhere; it looks up each required child by ID and hands them all to the
 * private constructor. All references are final and set once, so a binding stays tied to the one
 * tree it was built from.
 */
package com.sysarex.ciyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarex.ciyuan.R;
import com.sysarex.ciyuan.leftview.TabViewMain;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind passes
   * the one cast root for both.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn11;

  @NonNull
  public final Button btn12;

  @NonNull
  public final Button btn13;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnTest2;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout navHostFragment;

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot() refer
   * to one FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabViewMain tabViewMain;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final Button testBtn2;

  @NonNull
  public final Button testBtn3;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView_, @NonNull Button btn1,
      @NonNull Button btn11, @NonNull Button btn12, @NonNull Button btn13, @NonNull Button btn2,
      @NonNull Button btn3, @NonNull Button btn4, @NonNull Button btnTest,
      @NonNull Button btnTest2, @NonNull FrameLayout container,
      @NonNull FrameLayout navHostFragment, @NonNull FrameLayout rootView,
      @NonNull TabViewMain tabViewMain, @NonNull Button testBtn, @NonNull Button testBtn2,
      @NonNull Button testBtn3) {
    this.rootView_ = rootView_;
    this.btn1 = btn1;
    this.btn11 = btn11;
    this.btn12 = btn12;
    this.btn13 = btn13;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btnTest = btnTest;
    this.btnTest2 = btnTest2;
    this.container = container;
    this.navHostFragment = navHostFragment;
    this.rootView = rootView;
    this.tabViewMain = tabViewMain;
    this.testBtn = testBtn;
    this.testBtn2 = testBtn2;
    this.testBtn3 = testBtn3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the layout root, and bind needs the root. The parent only supplies layout parameters, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so callers passing
    // true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a failed lookup it still holds the ID of the
    // absent view.
    int id;
    // Labelled block: any missing view breaks out to the error path below, and reaching the return
    // inside means every lookup succeeded. The label shares its name with the String local below;
    // Java allows this because labels live in their own namespace.
    missingId: {
      id = R.id.btn1;
      // Each lookup searches the root's descendants by ID. The result is cast to the declared type
      // on assignment, so a view of the wrong class fails with ClassCastException rather than the
      // missing-ID error.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn1_1;
      Button btn11 = ViewBindings.findChildViewById(rootView, id);
      if (btn11 == null) {
        break missingId;
      }

      id = R.id.btn1_2;
      Button btn12 = ViewBindings.findChildViewById(rootView, id);
      if (btn12 == null) {
        break missingId;
      }

      id = R.id.btn1_3;
      Button btn13 = ViewBindings.findChildViewById(rootView, id);
      if (btn13 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btn_test_2;
      Button btnTest2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest2 == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FrameLayout navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root is cast before the tab_view_main lookup. A root that is not a FrameLayout
      // therefore fails with ClassCastException here, even if later IDs are also missing.
      FrameLayout rootView2 = (FrameLayout) rootView;
      id = R.id.tab_view_main;
      TabViewMain tabViewMain = ViewBindings.findChildViewById(rootView, id);
      if (tabViewMain == null) {
        break missingId;
      }

      id = R.id.test_btn;
      Button testBtn = ViewBindings.findChildViewById(rootView, id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.test_btn_2;
      Button testBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn2 == null) {
        break missingId;
      }

      id = R.id.test_btn_3;
      Button testBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (testBtn3 == null) {
        break missingId;
      }

      // (FrameLayout) rootView and rootView2 are the same object and fill both rootView_ and the
      // public rootView field.
      return new ActivityMainBinding((FrameLayout) rootView, btn1, btn11, btn12, btn13, btn2, btn3,
          btn4, btnTest, btnTest2, container, navHostFragment, rootView2, tabViewMain, testBtn,
          testBtn2, testBtn3);
    }
    // getResourceName gives the full package:type/entry form; for example, a missing btn_test
    // produces a name ending in id/btn_test.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absent ID in the order above, so only that one is reported even
    // when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
