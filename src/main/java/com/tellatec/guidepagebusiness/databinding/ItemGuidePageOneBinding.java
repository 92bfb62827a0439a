/*
 * Binds the item_guide_page_one layout to three typed fields: a View and two TextViews under a
 * RelativeLayout root. Either inflate overload hands the new tree to bind. bind looks up
 * home_fit_view, the bottom button text and the content text in that order, and stops at the first
 * one that is absent. The ids home_fit_view and tv_guide_page_bottom_btn also occur in other
 * layouts of this package, but each lookup is confined to the tree passed to bind.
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

public final class ItemGuidePageOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View homeFitView;

  @NonNull
  public final TextView tvGuidePageBottomBtn;

  @NonNull
  public final TextView tvGuidePageOneContent;

  private ItemGuidePageOneBinding(@NonNull RelativeLayout rootView, @NonNull View homeFitView,
      @NonNull TextView tvGuidePageBottomBtn, @NonNull TextView tvGuidePageOneContent) {
    this.rootView = rootView;
    this.homeFitView = homeFitView;
    this.tvGuidePageBottomBtn = tvGuidePageBottomBtn;
    this.tvGuidePageOneContent = tvGuidePageOneContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePageOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePageOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      // If this last lookup fails, the two views already found are discarded with the local
      // variables and the exception names tv_guide_page_one_content.
      id = R.id.tv_guide_page_one_content;
      TextView tvGuidePageOneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePageOneContent == null) {
        break missingId;
      }

      return new ItemGuidePageOneBinding((RelativeLayout) rootView, homeFitView,
          tvGuidePageBottomBtn, tvGuidePageOneContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
