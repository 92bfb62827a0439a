/*
 * Holds references to ten views of the item_guide_page_three layout: a plain View, two ImageViews,
 * a FrameLayout and six TextViews, all below a RelativeLayout root. Inflating through either
 * overload or calling bind on an existing tree produces the same kind of holder. bind walks the
 * ids one after another, overwriting id before each lookup, and leaves at the first null. A holder
 * therefore exists only when all ten were found. getRoot returns the root captured at bind time.
 */
package com.tellatec.guidepagebusiness.databinding;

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

import com.tellatec.guidepagebusiness.R;

public final class ItemGuidePageThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View homeFitView;

  @NonNull
  public final ImageView ivGuidePageDongtuBottom;

  @NonNull
  public final ImageView ivGuidePageDongtuTop;

  @NonNull
  public final TextView tvGuidePageBottomBtn;

  @NonNull
  public final TextView tvGuidePageContent;

  @NonNull
  public final TextView tvGuidePageContentTemp;

  /**
   * Declared as FrameLayout although it is named like the TextView fields. bind casts the lookup
   * result to FrameLayout at assignment, so if the view with this id is of another class, bind
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FrameLayout tvGuidePageContentTemp1;

  @NonNull
  public final TextView tvGuidePageDongtuBottom;

  @NonNull
  public final TextView tvGuidePageDongtuTop;

  @NonNull
  public final TextView tvGuidePageTempLine;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private ItemGuidePageThreeBinding(@NonNull RelativeLayout rootView, @NonNull View homeFitView,
      @NonNull ImageView ivGuidePageDongtuBottom, @NonNull ImageView ivGuidePageDongtuTop,
      @NonNull TextView tvGuidePageBottomBtn, @NonNull TextView tvGuidePageContent,
      @NonNull TextView tvGuidePageContentTemp, @NonNull FrameLayout tvGuidePageContentTemp1,
      @NonNull TextView tvGuidePageDongtuBottom, @NonNull TextView tvGuidePageDongtuTop,
      @NonNull TextView tvGuidePageTempLine) {
    this.rootView = rootView;
    this.homeFitView = homeFitView;
    this.ivGuidePageDongtuBottom = ivGuidePageDongtuBottom;
    this.ivGuidePageDongtuTop = ivGuidePageDongtuTop;
    this.tvGuidePageBottomBtn = tvGuidePageBottomBtn;
    this.tvGuidePageContent = tvGuidePageContent;
    this.tvGuidePageContentTemp = tvGuidePageContentTemp;
    this.tvGuidePageContentTemp1 = tvGuidePageContentTemp1;
    this.tvGuidePageDongtuBottom = tvGuidePageDongtuBottom;
    this.tvGuidePageDongtuTop = tvGuidePageDongtuTop;
    this.tvGuidePageTempLine = tvGuidePageTempLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePageThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePageThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching, if requested, happens in the next
    // statement through addView, which appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.item_guide_page_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePageThreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ten checks run in alphabetical order of the ids. For example, in a tree lacking both
    // iv_guide_page_dongtu_top and tv_guide_page_temp_line, the third check breaks and the message
    // names iv_guide_page_dongtu_top; the later gap goes unreported.
    missingId: {
      id = R.id.home_fit_view;
      View homeFitView = ViewBindings.findChildViewById(rootView, id);
      if (homeFitView == null) {
        break missingId;
      }

      id = R.id.iv_guide_page_dongtu_bottom;
      ImageView ivGuidePageDongtuBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePageDongtuBottom == null) {
        break missingId;
      }

      id = R.id.iv_guide_page_dongtu_top;
      ImageView ivGuidePageDongtuTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGuidePageDongtuTop == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_bottom_btn;
      TextView tvGuidePageBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_content;
      TextView tvGuidePageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_content_temp;
      TextView tvGuidePageContentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageContentTemp == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_content_temp1;
      // The suffixed id is a separate view from tv_guide_page_content_temp, which is checked just
      // above, and here it must resolve to a FrameLayout.
      FrameLayout tvGuidePageContentTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageContentTemp1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_dongtu_bottom;
      TextView tvGuidePageDongtuBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageDongtuBottom == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_dongtu_top;
      TextView tvGuidePageDongtuTop = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageDongtuTop == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_temp_line;
      TextView tvGuidePageTempLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageTempLine == null) {
        break missingId;
      }

      return new ItemGuidePageThreeBinding((RelativeLayout) rootView, homeFitView,
          ivGuidePageDongtuBottom, ivGuidePageDongtuTop, tvGuidePageBottomBtn, tvGuidePageContent,
          tvGuidePageContentTemp, tvGuidePageContentTemp1, tvGuidePageDongtuBottom,
          tvGuidePageDongtuTop, tvGuidePageTempLine);
    }
    // The root's getResources supplies the name lookup, which turns the int id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
