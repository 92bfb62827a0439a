/*
 * Provides typed access to the item_guide_page_last layout: a CommonHeaderView header, a plain
 * View and two TextViews. The inflate methods create the tree under a RelativeLayout root. bind
 * checks all four ids in a set order and returns a holder only when each one is present. Fields
 * are final and assigned once, so a holder stays tied to the tree it was bound against.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.guidepagebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ItemGuidePageLastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeaderView guideHeader;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View homeFitView;

  @NonNull
  public final TextView tvGuidePageBottomBtn;

  @NonNull
  public final TextView tvGuidePageContentTemp;

  private ItemGuidePageLastBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeaderView guideHeader, @NonNull View homeFitView,
      @NonNull TextView tvGuidePageBottomBtn, @NonNull TextView tvGuidePageContentTemp) {
    this.rootView = rootView;
    this.guideHeader = guideHeader;
    this.homeFitView = homeFitView;
    this.tvGuidePageBottomBtn = tvGuidePageBottomBtn;
    this.tvGuidePageContentTemp = tvGuidePageContentTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePageLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only reads parent for layout params. With attachToParent true, parent is also the
   * target of addView, so it must then be non-null.
   */
  @NonNull
  public static ItemGuidePageLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_page_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePageLastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.guide_header;
      // The header lookup runs first, so when the header and later views are all missing, only
      // guide_header appears in the exception.
      CommonHeaderView guideHeader = ViewBindings.findChildViewById(rootView, id);
      if (guideHeader == null) {
        break missingId;
      }

      id = R.id.home_fit_view;
      View homeFitView = ViewBindings.findChildViewById(rootView, id);
      if (homeFitView == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_bottom_btn;
      TextView tvGuidePageBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_guide_page_content_temp;
      TextView tvGuidePageContentTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageContentTemp == null) {
        break missingId;
      }

      // Each argument here has passed its null check, which matches the @NonNull annotations on
      // the fields.
      return new ItemGuidePageLastBinding((RelativeLayout) rootView, guideHeader, homeFitView,
          tvGuidePageBottomBtn, tvGuidePageContentTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
