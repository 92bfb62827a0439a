/*
 * Holds typed references to the views of the fragment_home_new_layout layout so callers can use
 * them without their own id lookups. Either inflate overload builds the view tree and passes its
 * root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each
 * required child by id in a fixed order and hands them all to the private constructor. If a lookup
 * returns null, binding stops and a NullPointerException naming that id is thrown, so a returned
 * instance has every field set. The root must be a RelativeLayout, and it is exposed both through
 * getRoot and as homeOuterBg.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class FragmentHomeNewLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; it is the same object as
   * homeOuterBg.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLeftYudulijie;

  @NonNull
  public final Button homeBtnTest;

  @NonNull
  public final LinearLayout homeContentLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under home_fit_view as long as one
   * exists.
   */
  @NonNull
  public final View homeFitView;

  /**
   * Not a child lookup: bind fills this with the root view itself.
   */
  @NonNull
  public final RelativeLayout homeOuterBg;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivKuaijieArrow;

  @NonNull
  public final ImageView ivKuaijieRight;

  @NonNull
  public final ImageView ivXiezuoRight;

  @NonNull
  public final ImageView ivXiezuoRight1;

  @NonNull
  public final ImageView ivYuedulijieArrow;

  @NonNull
  public final ImageView ivYuedulijieRight;

  @NonNull
  public final LinearLayout llYuedulijieGotoStudy;

  @NonNull
  public final TextView tvKuaijieSubtitle;

  @NonNull
  public final TextView tvKuaijieTag;

  @NonNull
  public final TextView tvKuaijieTitle;

  @NonNull
  public final TextView tvXiezuoSubtitle;

  @NonNull
  public final TextView tvXiezuoTag;

  @NonNull
  public final TextView tvXiezuoTitle;

  @NonNull
  public final TextView tvYuedulijieSubtitle;

  @NonNull
  public final TextView tvYuedulijieTag;

  @NonNull
  public final TextView tvYuedulijieTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private FragmentHomeNewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLeftYudulijie, @NonNull Button homeBtnTest,
      @NonNull LinearLayout homeContentLayout, @NonNull View homeFitView,
      @NonNull RelativeLayout homeOuterBg, @NonNull ImageView ivBg1, @NonNull ImageView ivBg2,
      @NonNull ImageView ivBg3, @NonNull ImageView ivKuaijieArrow, @NonNull ImageView ivKuaijieRight,
      @NonNull ImageView ivXiezuoRight, @NonNull ImageView ivXiezuoRight1,
      @NonNull ImageView ivYuedulijieArrow, @NonNull ImageView ivYuedulijieRight,
      @NonNull LinearLayout llYuedulijieGotoStudy, @NonNull TextView tvKuaijieSubtitle,
      @NonNull TextView tvKuaijieTag, @NonNull TextView tvKuaijieTitle,
      @NonNull TextView tvXiezuoSubtitle, @NonNull TextView tvXiezuoTag,
      @NonNull TextView tvXiezuoTitle, @NonNull TextView tvYuedulijieSubtitle,
      @NonNull TextView tvYuedulijieTag, @NonNull TextView tvYuedulijieTitle) {
    this.rootView = rootView;
    this.clLeftYudulijie = clLeftYudulijie;
    this.homeBtnTest = homeBtnTest;
    this.homeContentLayout = homeContentLayout;
    this.homeFitView = homeFitView;
    this.homeOuterBg = homeOuterBg;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivKuaijieArrow = ivKuaijieArrow;
    this.ivKuaijieRight = ivKuaijieRight;
    this.ivXiezuoRight = ivXiezuoRight;
    this.ivXiezuoRight1 = ivXiezuoRight1;
    this.ivYuedulijieArrow = ivYuedulijieArrow;
    this.ivYuedulijieRight = ivYuedulijieRight;
    this.llYuedulijieGotoStudy = llYuedulijieGotoStudy;
    this.tvKuaijieSubtitle = tvKuaijieSubtitle;
    this.tvKuaijieTag = tvKuaijieTag;
    this.tvKuaijieTitle = tvKuaijieTitle;
    this.tvXiezuoSubtitle = tvXiezuoSubtitle;
    this.tvXiezuoTag = tvXiezuoTag;
    this.tvXiezuoTitle = tvXiezuoTitle;
    this.tvYuedulijieSubtitle = tvYuedulijieSubtitle;
    this.tvYuedulijieTag = tvYuedulijieTag;
    this.tvYuedulijieTitle = tvYuedulijieTitle;
  }

  /**
   * Returns the RelativeLayout that bind received, which is the view to display or attach, with
   * every other field beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentHomeNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params. With true, inflate
    // would return parent instead of the layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_home_new_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if a required id is missing, the exception comes
    // after the view is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step sets id before its lookup, so at a break id names exactly the view that failed.
    // Lookups run in the order listed, so with both home_btn_test and tv_xiezuo_tag missing, the
    // error names home_btn_test.
    missingId: {
      id = R.id.cl_left_yudulijie;
      // findChildViewById returns null when nothing under rootView has this id. The target type
      // comes from the assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout clLeftYudulijie = ViewBindings.findChildViewById(rootView, id);
      if (clLeftYudulijie == null) {
        break missingId;
      }

      id = R.id.home_btn_test;
      Button homeBtnTest = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnTest == null) {
        break missingId;
      }

      id = R.id.home_content_layout;
      LinearLayout homeContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeContentLayout == null) {
        break missingId;
      }

      id = R.id.home_fit_view;
      View homeFitView = ViewBindings.findChildViewById(rootView, id);
      if (homeFitView == null) {
        break missingId;
      }

      // Needs no lookup and no null check. The cast throws ClassCastException if the layout's root
      // is not a RelativeLayout, before any later lookup runs.
      RelativeLayout homeOuterBg = (RelativeLayout) rootView;

      id = R.id.iv_bg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_kuaijie_arrow;
      ImageView ivKuaijieArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivKuaijieArrow == null) {
        break missingId;
      }

      id = R.id.iv_kuaijie_right;
      ImageView ivKuaijieRight = ViewBindings.findChildViewById(rootView, id);
      if (ivKuaijieRight == null) {
        break missingId;
      }

      id = R.id.iv_xiezuo_right;
      ImageView ivXiezuoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivXiezuoRight == null) {
        break missingId;
      }

      id = R.id.iv_xiezuo_right1;
      ImageView ivXiezuoRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivXiezuoRight1 == null) {
        break missingId;
      }

      id = R.id.iv_yuedulijie_arrow;
      ImageView ivYuedulijieArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivYuedulijieArrow == null) {
        break missingId;
      }

      id = R.id.iv_yuedulijie_right;
      ImageView ivYuedulijieRight = ViewBindings.findChildViewById(rootView, id);
      if (ivYuedulijieRight == null) {
        break missingId;
      }

      id = R.id.ll_yuedulijie_goto_study;
      LinearLayout llYuedulijieGotoStudy = ViewBindings.findChildViewById(rootView, id);
      if (llYuedulijieGotoStudy == null) {
        break missingId;
      }

      id = R.id.tv_kuaijie_subtitle;
      TextView tvKuaijieSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaijieSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_kuaijie_tag;
      TextView tvKuaijieTag = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaijieTag == null) {
        break missingId;
      }

      id = R.id.tv_kuaijie_title;
      TextView tvKuaijieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKuaijieTitle == null) {
        break missingId;
      }

      id = R.id.tv_xiezuo_subtitle;
      TextView tvXiezuoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXiezuoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_xiezuo_tag;
      TextView tvXiezuoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvXiezuoTag == null) {
        break missingId;
      }

      id = R.id.tv_xiezuo_title;
      TextView tvXiezuoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvXiezuoTitle == null) {
        break missingId;
      }

      id = R.id.tv_yuedulijie_subtitle;
      TextView tvYuedulijieSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYuedulijieSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_yuedulijie_tag;
      TextView tvYuedulijieTag = ViewBindings.findChildViewById(rootView, id);
      if (tvYuedulijieTag == null) {
        break missingId;
      }

      id = R.id.tv_yuedulijie_title;
      TextView tvYuedulijieTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYuedulijieTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is passed twice, as rootView and as
      // homeOuterBg.
      return new FragmentHomeNewLayoutBinding((RelativeLayout) rootView, clLeftYudulijie,
          homeBtnTest, homeContentLayout, homeFitView, homeOuterBg, ivBg1, ivBg2, ivBg3,
          ivKuaijieArrow, ivKuaijieRight, ivXiezuoRight, ivXiezuoRight1, ivYuedulijieArrow,
          ivYuedulijieRight, llYuedulijieGotoStudy, tvKuaijieSubtitle, tvKuaijieTag, tvKuaijieTitle,
          tvXiezuoSubtitle, tvXiezuoTag, tvXiezuoTitle, tvYuedulijieSubtitle, tvYuedulijieTag,
          tvYuedulijieTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
