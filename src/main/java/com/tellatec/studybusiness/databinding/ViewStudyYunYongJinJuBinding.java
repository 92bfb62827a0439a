/*
 * Wraps the view_study_yun_yong_jin_ju layout in an object that holds its FrameLayout root and
 * five required child views. Both inflate overloads delegate to bind, which resolves each child id
 * in turn. It constructs the holder only when all five exist; otherwise it throws with the name of
 * the first absent id. The field types follow the layout: tvMore is an ImageView, and ssbContent
 * is a TextView.
 */
package com.tellatec.studybusiness.databinding;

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

import com.tellatec.studybusiness.R;

public final class ViewStudyYunYongJinJuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlYunyong;

  @NonNull
  public final TextView ssbContent;

  /**
   * Declared as an ImageView, not a TextView, so code using it must treat it as an image view.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvYuanju;

  private ViewStudyYunYongJinJuBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlYunyong, @NonNull TextView ssbContent, @NonNull ImageView tvMore,
      @NonNull TextView tvSubtitle, @NonNull TextView tvYuanju) {
    this.rootView = rootView;
    this.rlYunyong = rlYunyong;
    this.ssbContent = ssbContent;
    this.tvMore = tvMore;
    this.tvSubtitle = tvSubtitle;
    this.tvYuanju = tvYuanju;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyYunYongJinJuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyYunYongJinJuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means bind gets the layout's root rather than parent. The layout
    // params still come from parent when one is given.
    View root = inflater.inflate(R.layout.view_study_yun_yong_jin_ju, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyYunYongJinJuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if rl_yunyong and ssb_content are found but tv_more is absent, execution breaks out
    // with id equal to R.id.tv_more. The tv_subtitle and tv_yuanju lookups are then never
    // attempted.
    missingId: {
      id = R.id.rl_yunyong;
      RelativeLayout rlYunyong = ViewBindings.findChildViewById(rootView, id);
      if (rlYunyong == null) {
        break missingId;
      }

      id = R.id.ssb_content;
      TextView ssbContent = ViewBindings.findChildViewById(rootView, id);
      if (ssbContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_yuanju;
      TextView tvYuanju = ViewBindings.findChildViewById(rootView, id);
      if (tvYuanju == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewStudyYunYongJinJuBinding((FrameLayout) rootView, rlYunyong, ssbContent, tvMore,
          tvSubtitle, tvYuanju);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
