/*
 * Gives typed access to the views of the view_ai_bottom_layout layout, whose root is a
 * RelativeLayout. The inflate methods build the layout and pass the root to bind. bind finds six
 * children in a fixed order and builds the instance through the private constructor. A missing
 * child ends bind with a NullPointerException naming that id. A view of an unexpected class fails
 * its typed assignment with ClassCastException.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ViewAiBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomInfo;

  @NonNull
  public final RelativeLayout bottomLay;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView bottomTitle2;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTempBg;

  private ViewAiBottomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomInfo, @NonNull RelativeLayout bottomLay,
      @NonNull TextView bottomTitle, @NonNull TextView bottomTitle2, @NonNull View line,
      @NonNull TextView tvTempBg) {
    this.rootView = rootView;
    this.bottomInfo = bottomInfo;
    this.bottomLay = bottomLay;
    this.bottomTitle = bottomTitle;
    this.bottomTitle2 = bottomTitle2;
    this.line = line;
    this.tvTempBg = tvTempBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so root layout attributes that need a container
    // are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAiBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.view_ai_bottom_layout, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is set before each search, so after a break it names the first of the six children found
    // missing.
    missingId: {
      id = R.id.bottom_info;
      TextView bottomInfo = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfo == null) {
        break missingId;
      }

      id = R.id.bottom_lay;
      // The generic result is cast to RelativeLayout on assignment, so another view class under
      // this id throws ClassCastException.
      RelativeLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.bottom_title2;
      TextView bottomTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle2 == null) {
        break missingId;
      }

      id = R.id.line;
      // Assigned to View, so this lookup can fail only by absence, never by type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_temp_bg;
      TextView tvTempBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTempBg == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView must be a RelativeLayout or the cast
      // throws.
      return new ViewAiBottomLayoutBinding((RelativeLayout) rootView, bottomInfo, bottomLay,
          bottomTitle, bottomTitle2, line, tvTempBg);
    }
    // getResourceName gives a package:id/entry string, for example one ending in id/bottom_title2
    // when the fourth lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
