/*
 * Binds the header and the RecyclerView of activity_address_list to typed fields. inflate inflates
 * without attaching, adds the root to the parent only when asked, and passes it to bind. bind
 * finds both required children by id and throws NullPointerException naming the first one missing;
 * the root is cast to LinearLayout.
 */
package com.tellatec.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.pay.R;
import com.tellatec.uicomponent.CommonHeader2View;

/**
 * Holds the views of activity_address_list.
 */
public final class ActivityAddressListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommonHeader2View addressHeaderView;
    /**
     * Bound with no adapter or layout manager, so the caller must set both before any rows appear.
     */
    @NonNull
    public final RecyclerView addressRv;

    private ActivityAddressListBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View addressHeaderView, @NonNull RecyclerView addressRv) {
        this.rootView = rootView;
        this.addressHeaderView = addressHeaderView;
        this.addressRv = addressRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the layout root; the parent, if there is one, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressListBinding bind(@NonNull View view) {
        // findChildViewById searches below the root, so only the ids of descendants are matched,
        // never the root's own id.
        int id = 0;
        id = R.id.address_header_view;
        CommonHeader2View addressHeaderView = ViewBindings.findChildViewById(view, id);
        if (addressHeaderView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.address_rv;
        RecyclerView addressRv = ViewBindings.findChildViewById(view, id);
        if (addressRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return new ActivityAddressListBinding((LinearLayout) view, addressHeaderView, addressRv);
    }
}
