/*
 * Gives typed access to the views of the item_theme_list layout, whose root is a RelativeLayout.
 * The inflate methods create the layout and pass its root to bind. bind resolves seven children in
 * a fixed order and builds the instance through the private constructor. A missing child stops
 * bind with a NullPointerException whose message gives the child's resource name. A view of the
 * wrong class stops it with a ClassCastException.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemThemeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowItemThemeList;

  @NonNull
  public final ImageView ivBottomItemThemeList;

  @NonNull
  public final ImageView ivCoverItemThemeList;

  @NonNull
  public final ImageView ivLockItemThemeList;

  /**
   * Typed as ConstraintLayout, so the view with this id must be a ConstraintLayout or subclass for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rlBottomItemThemeList;

  @NonNull
  public final TextView tvCenterItemThemeList;

  @NonNull
  public final TextView tvThemeItemThemeList;

  private ItemThemeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrowItemThemeList, @NonNull ImageView ivBottomItemThemeList,
      @NonNull ImageView ivCoverItemThemeList, @NonNull ImageView ivLockItemThemeList,
      @NonNull ConstraintLayout rlBottomItemThemeList, @NonNull TextView tvCenterItemThemeList,
      @NonNull TextView tvThemeItemThemeList) {
    this.rootView = rootView;
    this.ivArrowItemThemeList = ivArrowItemThemeList;
    this.ivBottomItemThemeList = ivBottomItemThemeList;
    this.ivCoverItemThemeList = ivCoverItemThemeList;
    this.ivLockItemThemeList = ivLockItemThemeList;
    this.rlBottomItemThemeList = rlBottomItemThemeList;
    this.tvCenterItemThemeList = tvCenterItemThemeList;
    this.tvThemeItemThemeList = tvThemeItemThemeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds the returned root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root, which bind expects, while a non-null
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_theme_list, parent, false);
    // Attaching calls addView on parent, so attachToParent true with parent null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is set before every lookup, so after a break it holds the first missing id in this order.
    missingId: {
      id = R.id.iv_arrow_item_theme_list;
      ImageView ivArrowItemThemeList = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowItemThemeList == null) {
        break missingId;
      }

      id = R.id.iv_bottom_item_theme_list;
      ImageView ivBottomItemThemeList = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomItemThemeList == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_theme_list;
      ImageView ivCoverItemThemeList = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemThemeList == null) {
        break missingId;
      }

      id = R.id.iv_lock_item_theme_list;
      ImageView ivLockItemThemeList = ViewBindings.findChildViewById(rootView, id);
      if (ivLockItemThemeList == null) {
        break missingId;
      }

      id = R.id.rl_bottom_item_theme_list;
      // The generic result is cast to ConstraintLayout here, so a different view class under this
      // id throws ClassCastException.
      ConstraintLayout rlBottomItemThemeList = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomItemThemeList == null) {
        break missingId;
      }

      id = R.id.tv_center_item_theme_list;
      TextView tvCenterItemThemeList = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterItemThemeList == null) {
        break missingId;
      }

      id = R.id.tv_theme_item_theme_list;
      TextView tvThemeItemThemeList = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeItemThemeList == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view; the root must be a RelativeLayout or
      // this cast throws.
      return new ItemThemeListBinding((RelativeLayout) rootView, ivArrowItemThemeList,
          ivBottomItemThemeList, ivCoverItemThemeList, ivLockItemThemeList, rlBottomItemThemeList,
          tvCenterItemThemeList, tvThemeItemThemeList);
    }
    // getResourceName maps the stored id to a package:id/entry string, for example one ending in
    // id/iv_lock_item_theme_list when the fourth lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
