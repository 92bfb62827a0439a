/*
 * Wraps the view_word_card layout in an object that holds its RelativeLayout root, a TextView, an
 * ImageView and a ViewPager2, all required. inflate passes the inflated root to bind. bind checks
 * the three child ids in declaration order and calls the private constructor only when each one is
 * found. Otherwise it throws, naming the first id that is absent.
 */
package com.tellatec.studybusiness.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.studybusiness.R;

public final class ViewWordCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView wordCardTvAnimLeftSliding;

  @NonNull
  public final ImageView wordCardTvAnimSmallHands;

  /**
   * The lookup's generic result is assigned to this type. A view with this id that is not a
   * ViewPager2 therefore fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final ViewPager2 wordCardViewPager;

  private ViewWordCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView wordCardTvAnimLeftSliding, @NonNull ImageView wordCardTvAnimSmallHands,
      @NonNull ViewPager2 wordCardViewPager) {
    this.rootView = rootView;
    this.wordCardTvAnimLeftSliding = wordCardTvAnimLeftSliding;
    this.wordCardTvAnimSmallHands = wordCardTvAnimSmallHands;
    this.wordCardViewPager = wordCardViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view with no parent layout params; attaching it is left to the caller.
   */
  @NonNull
  public static ViewWordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_word_card, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.word_card_tv_anim_left_sliding;
      TextView wordCardTvAnimLeftSliding = ViewBindings.findChildViewById(rootView, id);
      if (wordCardTvAnimLeftSliding == null) {
        break missingId;
      }

      id = R.id.word_card_tv_anim_small_hands;
      ImageView wordCardTvAnimSmallHands = ViewBindings.findChildViewById(rootView, id);
      if (wordCardTvAnimSmallHands == null) {
        break missingId;
      }

      id = R.id.word_card_view_pager;
      ViewPager2 wordCardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (wordCardViewPager == null) {
        break missingId;
      }

      return new ViewWordCardBinding((RelativeLayout) rootView, wordCardTvAnimLeftSliding,
          wordCardTvAnimSmallHands, wordCardViewPager);
    }
    // getResourceName gives the package:type/entry form. For example, a missing pager produces a
    // message ending in id/word_card_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
