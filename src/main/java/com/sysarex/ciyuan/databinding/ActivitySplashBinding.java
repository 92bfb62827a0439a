/*
 * Binds the activity_splash layout: a FrameLayout root holding three ImageViews, a RelativeLayout,
 * a FrameLayout under splashAdLayout and three TextViews. inflate builds the tree from
 * R.layout.activity_splash and passes it to bind. bind resolves each ID in turn and fails on the
 * first one absent. The root itself fills both getRoot and splashRoot.
 */
package com.sysarex.ciyuan.databinding;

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

import com.sysarex.ciyuan.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Same object as splashRoot, since bind passes the one cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivTemp1;

  @NonNull
  public final ImageView preloadImage;

  @NonNull
  public final RelativeLayout rlTempNologin;

  @NonNull
  public final FrameLayout splashAdLayout;

  /**
   * The root view itself, not a looked-up child.
   */
  @NonNull
  public final FrameLayout splashRoot;

  @NonNull
  public final TextView tvGotoClone;

  @NonNull
  public final TextView tvGotoMain;

  @NonNull
  public final TextView tvSkip;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivTemp1, @NonNull ImageView preloadImage,
      @NonNull RelativeLayout rlTempNologin, @NonNull FrameLayout splashAdLayout,
      @NonNull FrameLayout splashRoot, @NonNull TextView tvGotoClone, @NonNull TextView tvGotoMain,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivTemp1 = ivTemp1;
    this.preloadImage = preloadImage;
    this.rlTempNologin = rlTempNologin;
    this.splashAdLayout = splashAdLayout;
    this.splashRoot = splashRoot;
    this.tvGotoClone = tvGotoClone;
    this.tvGotoMain = tvGotoMain;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching happens below, so the
    // view handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_temp1;
      ImageView ivTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp1 == null) {
        break missingId;
      }

      id = R.id.preload_image;
      ImageView preloadImage = ViewBindings.findChildViewById(rootView, id);
      if (preloadImage == null) {
        break missingId;
      }

      id = R.id.rl_temp_nologin;
      RelativeLayout rlTempNologin = ViewBindings.findChildViewById(rootView, id);
      if (rlTempNologin == null) {
        break missingId;
      }

      id = R.id.splashAdLayout;
      FrameLayout splashAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (splashAdLayout == null) {
        break missingId;
      }

      // The cast sits between the splashAdLayout and tvGotoClone lookups. Once the first five
      // views are found, a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout splashRoot = (FrameLayout) rootView;

      id = R.id.tvGotoClone;
      TextView tvGotoClone = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoClone == null) {
        break missingId;
      }

      id = R.id.tvGotoMain;
      TextView tvGotoMain = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoMain == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // (FrameLayout) rootView and splashRoot refer to the same view.
      return new ActivitySplashBinding((FrameLayout) rootView, ivAd, ivTemp1, preloadImage,
          rlTempNologin, splashAdLayout, splashRoot, tvGotoClone, tvGotoMain, tvSkip);
    }
    // For example, if tv_skip is absent after the other seven lookups succeed, id still equals
    // R.id.tv_skip and the message ends in id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
