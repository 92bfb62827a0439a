/*
 * Holds typed references to the seven views of R.layout.activity_my_balance beneath a LinearLayout
 * root: a CommonHeader2View, an ImageView, two RecyclerViews and three TextViews. inflate builds
 * the tree, and bind resolves every child by id in field order. bind returns the binding only
 * after all seven are found; otherwise it throws with the name of the first id not found.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityMyBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader2View commonHeader;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final ImageView ivWenhao;

  /**
   * myChildList and myRechargeMode share a type and are told apart only by their ids,
   * my_child_list and my_recharge_mode. Exchanging those ids in the layout would exchange the
   * fields without any error.
   */
  @NonNull
  public final RecyclerView myChildList;

  @NonNull
  public final RecyclerView myRechargeMode;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final TextView btnRechargeNow;

  private ActivityMyBalanceBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View commonHeader, @NonNull TextView tvBalance, @NonNull ImageView ivWenhao, @NonNull RecyclerView myChildList, @NonNull RecyclerView myRechargeMode, @NonNull TextView tvKefu, @NonNull TextView btnRechargeNow) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.tvBalance = tvBalance;
    this.ivWenhao = ivWenhao;
    this.myChildList = myChildList;
    this.myRechargeMode = myRechargeMode;
    this.tvKefu = tvKefu;
    this.btnRechargeNow = btnRechargeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only sets the root's layout params here. Attaching happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_kefu is absent, the five earlier lookups succeed, id is R.id.tv_kefu at the
    // break, and btn_recharge_now is never searched.
    missingId: {
      id = R.id.common_header;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the variable's type. A view of another class under this id therefore throws
      // ClassCastException instead of breaking out.
      CommonHeader2View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.iv_wenhao;
      ImageView ivWenhao = ViewBindings.findChildViewById(rootView, id);
      if (ivWenhao == null) {
        break missingId;
      }

      id = R.id.my_child_list;
      RecyclerView myChildList = ViewBindings.findChildViewById(rootView, id);
      if (myChildList == null) {
        break missingId;
      }

      id = R.id.my_recharge_mode;
      RecyclerView myRechargeMode = ViewBindings.findChildViewById(rootView, id);
      if (myRechargeMode == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.btn_recharge_now;
      TextView btnRechargeNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeNow == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityMyBalanceBinding((LinearLayout) rootView, commonHeader, tvBalance, ivWenhao, myChildList, myRechargeMode, tvKefu, btnRechargeNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
