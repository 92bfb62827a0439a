/*
 * Binds the fragment_home_layout view tree, whose root is a RelativeLayout, to final fields for
 * its record, card and test buttons, side images, texts, animation views and a ViewPager2. inflate
 * creates the tree and passes it to bind. bind resolves thirteen of the fourteen public view
 * fields by id in a fixed order and passes them, with the root, to the private constructor. The
 * root is held twice: as the private rootView returned by getRoot and as the public homeOuterBg,
 * which are the same object.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.homebusiness.R;

public final class FragmentHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnEndRecord;

  @NonNull
  public final Button btnStartRecord;

  @NonNull
  public final Button homeBtnTest;

  /**
   * Typed only as View, so code that needs a subclass method must cast it.
   */
  @NonNull
  public final View homeFitView;

  @NonNull
  public final ImageView homeLeft;

  /**
   * Refers to the same RelativeLayout as rootView, so changes made through either field act on one
   * view.
   */
  @NonNull
  public final RelativeLayout homeOuterBg;

  @NonNull
  public final ImageView homeRight;

  @NonNull
  public final TextView homeText;

  @NonNull
  public final TextView homeTvAnimLeftSliding;

  @NonNull
  public final ImageView homeTvAnimSmallHands;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final TextView tvChangeCard;

  @NonNull
  public final TextView tvTitle;

  private FragmentHomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddCard,
      @NonNull Button btnEndRecord, @NonNull Button btnStartRecord, @NonNull Button homeBtnTest,
      @NonNull View homeFitView, @NonNull ImageView homeLeft, @NonNull RelativeLayout homeOuterBg,
      @NonNull ImageView homeRight, @NonNull TextView homeText,
      @NonNull TextView homeTvAnimLeftSliding, @NonNull ImageView homeTvAnimSmallHands,
      @NonNull ViewPager2 homeViewPager, @NonNull TextView tvChangeCard,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnEndRecord = btnEndRecord;
    this.btnStartRecord = btnStartRecord;
    this.homeBtnTest = homeBtnTest;
    this.homeFitView = homeFitView;
    this.homeLeft = homeLeft;
    this.homeOuterBg = homeOuterBg;
    this.homeRight = homeRight;
    this.homeText = homeText;
    this.homeTvAnimLeftSliding = homeTvAnimLeftSliding;
    this.homeTvAnimSmallHands = homeTvAnimSmallHands;
    this.homeViewPager = homeViewPager;
    this.tvChangeCard = tvChangeCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it. The add happens below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with its id for the error message.
    int id;
    // Lookups follow the field order and break at the first miss. For example, if home_text and
    // tv_title are both absent, only home_text is reported because it is checked first.
    missingId: {
      id = R.id.btn_add_card;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btn_end_record;
      Button btnEndRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnEndRecord == null) {
        break missingId;
      }

      id = R.id.btn_start_record;
      Button btnStartRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStartRecord == null) {
        break missingId;
      }

      id = R.id.home_btn_test;
      Button homeBtnTest = ViewBindings.findChildViewById(rootView, id);
      if (homeBtnTest == null) {
        break missingId;
      }

      id = R.id.home_fit_view;
      View homeFitView = ViewBindings.findChildViewById(rootView, id);
      if (homeFitView == null) {
        break missingId;
      }

      id = R.id.home_left;
      ImageView homeLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeLeft == null) {
        break missingId;
      }

      // The root itself becomes homeOuterBg without a lookup, so its presence needs no check and
      // id is not changed here. A root that is not a RelativeLayout fails this cast with a
      // ClassCastException before home_right is looked up.
      RelativeLayout homeOuterBg = (RelativeLayout) rootView;

      id = R.id.home_right;
      ImageView homeRight = ViewBindings.findChildViewById(rootView, id);
      if (homeRight == null) {
        break missingId;
      }

      id = R.id.home_text;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.home_tv_anim_left_sliding;
      TextView homeTvAnimLeftSliding = ViewBindings.findChildViewById(rootView, id);
      if (homeTvAnimLeftSliding == null) {
        break missingId;
      }

      id = R.id.home_tv_anim_small_hands;
      ImageView homeTvAnimSmallHands = ViewBindings.findChildViewById(rootView, id);
      if (homeTvAnimSmallHands == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager2 homeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.tv_change_card;
      TextView tvChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and as homeOuterBg, so getRoot() and
      // homeOuterBg return the same object.
      return new FragmentHomeLayoutBinding((RelativeLayout) rootView, btnAddCard, btnEndRecord,
          btnStartRecord, homeBtnTest, homeFitView, homeLeft, homeOuterBg, homeRight, homeText,
          homeTvAnimLeftSliding, homeTvAnimSmallHands, homeViewPager, tvChangeCard, tvTitle);
    }
    // id still holds the last id tried, which is the missing one, because each check breaks right
    // after that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
