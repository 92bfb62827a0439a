/*
 * Binds the thirteen views of activity_checkout to typed fields: a header, the address views, the
 * check_sku image, name, description and price, a pay-channel list, a final price and a pay
 * button. inflate always inflates without attaching, adds the root to parent only when
 * attachToParent is true, then calls bind. bind resolves each id in the order the fields are
 * declared and stops at the first missing view with a NullPointerException that names it, so a
 * binding is either complete or not built at all. The layout root must be a FrameLayout.
 */
package com.tellatec.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.pay.R;
import com.tellatec.uicomponent.CommonHeader2View;

/**
 * Holds the views of activity_checkout.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which is typed FrameLayout to match the cast in
     * bind.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CommonHeader2View payHeaderView;
    @NonNull
    public final LinearLayout checkAddressLl;
    /**
     * tvAddressNone and llAddress are both required, so the layout must contain both of them
     * whichever one is shown.
     */
    @NonNull
    public final TextView tvAddressNone;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final TextView tvAddressUser;
    @NonNull
    public final TextView tvAddressBtn;
    @NonNull
    public final ImageView checkSkuIv;
    @NonNull
    public final TextView checkSkuName;
    @NonNull
    public final TextView checkSkuDes;
    @NonNull
    public final TextView checkSkuPrice;
    /**
     * Comes with no adapter or layout manager; rows appear only after the caller sets both.
     */
    @NonNull
    public final RecyclerView rvPayChannel;
    @NonNull
    public final TextView tvPayFinalPrice;
    @NonNull
    public final TextView tvPayBtn;

    /**
     * Only bind calls this, with every argument already checked non-null; the arguments follow the
     * field order.
     */
    private ActivityCheckoutBinding(@NonNull FrameLayout rootView, @NonNull CommonHeader2View payHeaderView, @NonNull LinearLayout checkAddressLl, @NonNull TextView tvAddressNone, @NonNull LinearLayout llAddress, @NonNull TextView tvAddressUser, @NonNull TextView tvAddressBtn, @NonNull ImageView checkSkuIv, @NonNull TextView checkSkuName, @NonNull TextView checkSkuDes, @NonNull TextView checkSkuPrice, @NonNull RecyclerView rvPayChannel, @NonNull TextView tvPayFinalPrice, @NonNull TextView tvPayBtn) {
        this.rootView = rootView;
        this.payHeaderView = payHeaderView;
        this.checkAddressLl = checkAddressLl;
        this.tvAddressNone = tvAddressNone;
        this.llAddress = llAddress;
        this.tvAddressUser = tvAddressUser;
        this.tvAddressBtn = tvAddressBtn;
        this.checkSkuIv = checkSkuIv;
        this.checkSkuName = checkSkuName;
        this.checkSkuDes = checkSkuDes;
        this.checkSkuPrice = checkSkuPrice;
        this.rvPayChannel = rvPayChannel;
        this.tvPayFinalPrice = tvPayFinalPrice;
        this.tvPayBtn = tvPayBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root's XML layout params
        // are ignored and nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the layout root; true would return parent, which bind would
        // then try to cast to FrameLayout.
        View root = inflater.inflate(R.layout.activity_checkout, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckoutBinding bind(@NonNull View view) {
        // A single variable is reused for every lookup, so the error message always names the id
        // that has just failed.
        int id = 0;
        id = R.id.pay_header_view;
        CommonHeader2View payHeaderView = ViewBindings.findChildViewById(view, id);
        if (payHeaderView == null) {
            // The message carries the resource name rather than the raw int, which shows which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.check_address_ll;
        LinearLayout checkAddressLl = ViewBindings.findChildViewById(view, id);
        if (checkAddressLl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_address_none;
        TextView tvAddressNone = ViewBindings.findChildViewById(view, id);
        if (tvAddressNone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_address;
        LinearLayout llAddress = ViewBindings.findChildViewById(view, id);
        if (llAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_address_user;
        TextView tvAddressUser = ViewBindings.findChildViewById(view, id);
        if (tvAddressUser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_address_btn;
        TextView tvAddressBtn = ViewBindings.findChildViewById(view, id);
        if (tvAddressBtn == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.check_sku_iv;
        ImageView checkSkuIv = ViewBindings.findChildViewById(view, id);
        if (checkSkuIv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.check_sku_name;
        TextView checkSkuName = ViewBindings.findChildViewById(view, id);
        if (checkSkuName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.check_sku_des;
        TextView checkSkuDes = ViewBindings.findChildViewById(view, id);
        if (checkSkuDes == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.check_sku_price;
        TextView checkSkuPrice = ViewBindings.findChildViewById(view, id);
        if (checkSkuPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rv_pay_channel;
        // findChildViewById searches only below the root, so an id placed on the root view itself
        // would not pass this check.
        RecyclerView rvPayChannel = ViewBindings.findChildViewById(view, id);
        if (rvPayChannel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_pay_final_price;
        TextView tvPayFinalPrice = ViewBindings.findChildViewById(view, id);
        if (tvPayFinalPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_pay_btn;
        TextView tvPayBtn = ViewBindings.findChildViewById(view, id);
        if (tvPayBtn == null) {
            // For example, if only tv_pay_btn is missing, the twelve earlier lookups pass and the
            // exception text is the fixed prefix followed by that id's full name in
            // package:id/tv_pay_btn form.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast throws ClassCastException when the root is not a FrameLayout; getRoot later
        // returns this same view.
        return new ActivityCheckoutBinding((FrameLayout) view, payHeaderView, checkAddressLl, tvAddressNone, llAddress, tvAddressUser, tvAddressBtn, checkSkuIv, checkSkuName, checkSkuDes, checkSkuPrice, rvPayChannel, tvPayFinalPrice, tvPayBtn);
    }
}
