/*
 * Wraps the view_study_yun_yong_excerpt_show layout in an object that holds its FrameLayout root
 * and three required child views as non-null fields. inflate inflates the layout and passes the
 * root to bind. bind finds the children in a fixed order and either calls the private constructor
 * or throws, naming the first absent view.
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

public final class ViewStudyYunYongExcerptShowBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final RelativeLayout rlYunyong;

  @NonNull
  public final TextView tvContent;

  private ViewStudyYunYongExcerptShowBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBtn, @NonNull RelativeLayout rlYunyong, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.rlYunyong = rlYunyong;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view, so the caller adds getRoot to a container itself.
   */
  @NonNull
  public static ViewStudyYunYongExcerptShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyYunYongExcerptShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params, and attaching happens below. That way bind
    // always receives the layout's own root rather than the parent, which an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.view_study_yun_yong_excerpt_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyYunYongExcerptShowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order iv_btn, rl_yunyong, tv_content. If the last two are both absent,
    // only rl_yunyong is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.iv_btn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.rl_yunyong;
      RelativeLayout rlYunyong = ViewBindings.findChildViewById(rootView, id);
      if (rlYunyong == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ViewStudyYunYongExcerptShowBinding((FrameLayout) rootView, ivBtn, rlYunyong,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
