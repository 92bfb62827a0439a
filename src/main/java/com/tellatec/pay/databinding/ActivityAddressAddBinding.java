/*
 * Binds the six views of activity_address_add to typed fields. Both inflate overloads inflate the
 * layout without attaching it, add the root to the parent only when asked, and hand the root to
 * bind. bind looks up each required child by id in field order and throws NullPointerException
 * naming the first one that is missing. The private constructor runs only after every lookup
 * succeeds, so a binding never holds a null view. The layout's root must be a FrameLayout, because
 * bind casts it to one.
 */
package com.tellatec.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.pay.R;
import com.tellatec.uicomponent.CommonHeader2View;

/**
 * Holds the views of activity_address_add.
 */
public final class ActivityAddressAddBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final CommonHeader2View addressHeaderView;
    @NonNull
    public final EditText etUserName;
    @NonNull
    public final EditText etPhoneNum;
    @NonNull
    public final EditText etRegion;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final TextView tvAddressConfirm;

    /**
     * Private, so bind is the only way in, and bind calls it only after all six lookups have
     * returned non-null.
     */
    private ActivityAddressAddBinding(@NonNull FrameLayout rootView, @NonNull CommonHeader2View addressHeaderView, @NonNull EditText etUserName, @NonNull EditText etPhoneNum, @NonNull EditText etRegion, @NonNull EditText etAddress, @NonNull TextView tvAddressConfirm) {
        this.rootView = rootView;
        this.addressHeaderView = addressHeaderView;
        this.etUserName = etUserName;
        this.etPhoneNum = etPhoneNum;
        this.etRegion = etRegion;
        this.etAddress = etAddress;
        this.tvAddressConfirm = tvAddressConfirm;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_width and layout_height from the XML are not applied,
        // so whoever adds the root later supplies its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout root itself; with
        // true it would return parent, which bind would then cast and search as if it were the
        // root.
        View root = inflater.inflate(R.layout.activity_address_add, parent, false);
        // A true flag with a null parent throws NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressAddBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that the thrown message names the view that was
        // not found.
        int id = 0;
        id = R.id.address_header_view;
        CommonHeader2View addressHeaderView = ViewBindings.findChildViewById(view, id);
        if (addressHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.et_user_name;
        EditText etUserName = ViewBindings.findChildViewById(view, id);
        if (etUserName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.et_phone_num;
        EditText etPhoneNum = ViewBindings.findChildViewById(view, id);
        if (etPhoneNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.et_region;
        EditText etRegion = ViewBindings.findChildViewById(view, id);
        if (etRegion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.et_address;
        EditText etAddress = ViewBindings.findChildViewById(view, id);
        if (etAddress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_address_confirm;
        TextView tvAddressConfirm = ViewBindings.findChildViewById(view, id);
        if (tvAddressConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // Throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityAddressAddBinding((FrameLayout) view, addressHeaderView, etUserName, etPhoneNum, etRegion, etAddress, tvAddressConfirm);
    }
}
