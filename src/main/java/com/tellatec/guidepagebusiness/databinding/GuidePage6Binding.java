/*
 * Holds typed references to the four required views of the guide_page_6 layout: an animation view,
 * an image and two text views. Both inflate overloads create the tree and end in bind. bind looks
 * up each id in a fixed order. It either returns a holder whose fields are all non-null or throws,
 * naming the first id it could not find. The root view is kept private and exposed only through
 * getRoot.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tellatec.guidepagebusiness.R;

public final class GuidePage6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView guidePage6ClickView;

  @NonNull
  public final ImageView guidePage6TextImg;

  @NonNull
  public final TextView tvBtnNext1;

  @NonNull
  public final TextView tvGotoMain;

  private GuidePage6Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView guidePage6ClickView, @NonNull ImageView guidePage6TextImg,
      @NonNull TextView tvBtnNext1, @NonNull TextView tvGotoMain) {
    this.rootView = rootView;
    this.guidePage6ClickView = guidePage6ClickView;
    this.guidePage6TextImg = guidePage6TextImg;
    this.tvBtnNext1 = tvBtnNext1;
    this.tvGotoMain = tvGotoMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidePage6Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidePage6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_page_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidePage6Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of the lookups decides the message. If both tv_btn_next1 and tv_goto_main are
    // absent, id still holds tv_btn_next1 when the break happens, so only that name is reported.
    missingId: {
      id = R.id.guide_page6_click_view;
      LottieAnimationView guidePage6ClickView = ViewBindings.findChildViewById(rootView, id);
      if (guidePage6ClickView == null) {
        break missingId;
      }

      id = R.id.guide_page_6_text_img;
      ImageView guidePage6TextImg = ViewBindings.findChildViewById(rootView, id);
      if (guidePage6TextImg == null) {
        break missingId;
      }

      id = R.id.tv_btn_next1;
      TextView tvBtnNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnNext1 == null) {
        break missingId;
      }

      id = R.id.tv_goto_main;
      TextView tvGotoMain = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoMain == null) {
        break missingId;
      }

      return new GuidePage6Binding((RelativeLayout) rootView, guidePage6ClickView,
          guidePage6TextImg, tvBtnNext1, tvGotoMain);
    }
    // getResourceName turns the int id into a package:id/name string, so the message reads like
    // "Missing required view with ID: <package>:id/tv_goto_main".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
