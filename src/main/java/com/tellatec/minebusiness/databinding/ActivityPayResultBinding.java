/*
 * Holds typed references to the fourteen views of R.layout.activity_pay_result below a
 * LinearLayout root: a CommonHeader2View, four LinearLayouts and nine TextViews. inflate produces
 * the tree and passes it to bind, which resolves the children one after another in field order.
 * The binding is constructed only when all fourteen are present. The first absent id ends the
 * search and is named in a NullPointerException.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader2View commonHeader;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvResultTop;

  /**
   * Despite its tv prefix, this field is a LinearLayout, and bind assigns the tv_wu_xing_shi
   * lookup to a LinearLayout. The view with that id in the layout must therefore be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  public final LinearLayout tvWuXingShi;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final LinearLayout llPayLoading;

  @NonNull
  public final LinearLayout llPayFail;

  @NonNull
  public final TextView tvCommitFail;

  /**
   * Arguments are positional and many neighbours are TextViews, so the call in bind must keep this
   * exact order. A swapped pair would still compile and point the fields at the wrong views.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View commonHeader, @NonNull LinearLayout llTop, @NonNull TextView tvResultTop, @NonNull LinearLayout tvWuXingShi, @NonNull TextView tvCharge, @NonNull TextView tvOrderName, @NonNull TextView tvOrderNumber, @NonNull TextView tvPayPrice, @NonNull TextView tvPayTime, @NonNull TextView tvPayWay, @NonNull TextView tvCommit, @NonNull LinearLayout llPayLoading, @NonNull LinearLayout llPayFail, @NonNull TextView tvCommitFail) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.llTop = llTop;
    this.tvResultTop = tvResultTop;
    this.tvWuXingShi = tvWuXingShi;
    this.tvCharge = tvCharge;
    this.tvOrderName = tvOrderName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayPrice = tvPayPrice;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvCommit = tvCommit;
    this.llPayLoading = llPayLoading;
    this.llPayFail = llPayFail;
    this.tvCommitFail = tvCommitFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_pay_time is missing, the eight lookups before it succeed, the break leaves id
    // at R.id.tv_pay_time, and the last five ids are never searched.
    missingId: {
      id = R.id.common_header;
      // common_header is also looked up by other bindings, but findChildViewById searches only
      // below this rootView, so here it resolves to the header inside activity_pay_result.
      CommonHeader2View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_result_top;
      TextView tvResultTop = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTop == null) {
        break missingId;
      }

      id = R.id.tv_wu_xing_shi;
      LinearLayout tvWuXingShi = ViewBindings.findChildViewById(rootView, id);
      if (tvWuXingShi == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.ll_pay_loading;
      LinearLayout llPayLoading = ViewBindings.findChildViewById(rootView, id);
      if (llPayLoading == null) {
        break missingId;
      }

      id = R.id.ll_pay_fail;
      LinearLayout llPayFail = ViewBindings.findChildViewById(rootView, id);
      if (llPayFail == null) {
        break missingId;
      }

      id = R.id.tv_commit_fail;
      TextView tvCommitFail = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitFail == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; a root of another class throws ClassCastException
      // here.
      return new ActivityPayResultBinding((LinearLayout) rootView, commonHeader, llTop, tvResultTop, tvWuXingShi, tvCharge, tvOrderName, tvOrderNumber, tvPayPrice, tvPayTime, tvPayWay, tvCommit, llPayLoading, llPayFail, tvCommitFail);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
