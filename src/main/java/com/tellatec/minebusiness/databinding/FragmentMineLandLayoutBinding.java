/*
 * Holds typed references to R.layout.fragment_mine_land_layout under a FrameLayout root: two
 * LinearLayouts and two app views, LeftViewMineAccountNew and TopViewMineAccountNew. inflate
 * builds the tree, and bind looks up the four children by id in field order. bind returns the
 * binding only when all four are present; otherwise it throws with the first missing id.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.minebusiness.ui.view.LeftViewMineAccountNew;
import com.tellatec.minebusiness.ui.view.TopViewMineAccountNew;

public final class FragmentMineLandLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mineContentLayout;

  /**
   * LeftViewMineAccountNew and TopViewMineAccountNew are created when the layout is inflated,
   * before bind runs. bind only finds and casts them, so a view of another class under their ids
   * throws ClassCastException.
   */
  @NonNull
  public final LeftViewMineAccountNew lvmanLeftView;

  @NonNull
  public final TopViewMineAccountNew tvmanTopView;

  @NonNull
  public final LinearLayout mineContentLl;

  private FragmentMineLandLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout mineContentLayout, @NonNull LeftViewMineAccountNew lvmanLeftView, @NonNull TopViewMineAccountNew tvmanTopView, @NonNull LinearLayout mineContentLl) {
    this.rootView = rootView;
    this.mineContentLayout = mineContentLayout;
    this.lvmanLeftView = lvmanLeftView;
    this.tvmanTopView = tvmanTopView;
    this.mineContentLl = mineContentLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent only contributes layout params. addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_land_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineLandLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tvman_top_view is absent, two lookups succeed, id is R.id.tvman_top_view at the
    // break, and mine_content_ll is not searched.
    missingId: {
      id = R.id.mine_content_layout;
      LinearLayout mineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineContentLayout == null) {
        break missingId;
      }

      id = R.id.lvman_left_view;
      LeftViewMineAccountNew lvmanLeftView = ViewBindings.findChildViewById(rootView, id);
      if (lvmanLeftView == null) {
        break missingId;
      }

      id = R.id.tvman_top_view;
      TopViewMineAccountNew tvmanTopView = ViewBindings.findChildViewById(rootView, id);
      if (tvmanTopView == null) {
        break missingId;
      }

      id = R.id.mine_content_ll;
      LinearLayout mineContentLl = ViewBindings.findChildViewById(rootView, id);
      if (mineContentLl == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentMineLandLayoutBinding((FrameLayout) rootView, mineContentLayout, lvmanLeftView, tvmanTopView, mineContentLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
