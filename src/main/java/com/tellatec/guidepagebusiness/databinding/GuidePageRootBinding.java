/*
 * Binds the guide_page_root layout, whose root is a FrameLayout, to typed fields for a background
 * image, a next button, an animation view, an inner FrameLayout and a VideoView. Callers either
 * inflate through one of the two overloads or pass an existing tree to bind, and every route ends
 * in bind. bind fills the fields only after all five lookups succeed, so a built instance never
 * holds a null view. A failure throws before any instance exists.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tellatec.guidepagebusiness.R;

public final class GuidePageRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideBgOtherImg;

  @NonNull
  public final ImageView guideBtnNext;

  @NonNull
  public final LottieAnimationView guideLottieView;

  /**
   * A second FrameLayout nested inside the root, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout guideStepRoot;

  @NonNull
  public final VideoView guideVideoView;

  private GuidePageRootBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideBgOtherImg,
      @NonNull ImageView guideBtnNext, @NonNull LottieAnimationView guideLottieView,
      @NonNull FrameLayout guideStepRoot, @NonNull VideoView guideVideoView) {
    this.rootView = rootView;
    this.guideBgOtherImg = guideBgOtherImg;
    this.guideBtnNext = guideBtnNext;
    this.guideLottieView = guideLottieView;
    this.guideStepRoot = guideStepRoot;
    this.guideVideoView = guideVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePageRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added to parent after inflation and the same holder
   * is returned, so callers use getRoot rather than parent to reach the new tree.
   */
  @NonNull
  public static GuidePageRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_page_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePageRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.guide_bg_other_img;
      ImageView guideBgOtherImg = ViewBindings.findChildViewById(rootView, id);
      if (guideBgOtherImg == null) {
        break missingId;
      }

      id = R.id.guide_btn_next;
      ImageView guideBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (guideBtnNext == null) {
        break missingId;
      }

      id = R.id.guide_lottie_view;
      LottieAnimationView guideLottieView = ViewBindings.findChildViewById(rootView, id);
      if (guideLottieView == null) {
        break missingId;
      }

      id = R.id.guide_step_root;
      FrameLayout guideStepRoot = ViewBindings.findChildViewById(rootView, id);
      if (guideStepRoot == null) {
        break missingId;
      }

      id = R.id.guide_video_view;
      VideoView guideVideoView = ViewBindings.findChildViewById(rootView, id);
      if (guideVideoView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast. A tree whose root is another
      // ViewGroup fails with ClassCastException even when all five children were found.
      return new GuidePageRootBinding((FrameLayout) rootView, guideBgOtherImg, guideBtnNext,
          guideLottieView, guideStepRoot, guideVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
