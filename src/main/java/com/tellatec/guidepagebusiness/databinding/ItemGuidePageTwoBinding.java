/*
 * Binds the views of the item_guide_page_two layout to typed fields. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by id and
 * builds the binding, so instances come only from these static methods. The root must be a
 * RelativeLayout, and a missing child makes bind throw rather than return a partial binding.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.guidepagebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ItemGuidePageTwoBinding implements ViewBinding {
    /**
     * The inflated layout root, returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonHeaderView guideHeader;

    @NonNull
    public final View homeFitView;

    @NonNull
    public final TextView tvGuidePageBottomBtn;

    @NonNull
    public final TextView tvGuidePageContent;

    private ItemGuidePageTwoBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonHeaderView guideHeader, @NonNull View homeFitView,
            @NonNull TextView tvGuidePageBottomBtn, @NonNull TextView tvGuidePageContent) {
        this.rootView = rootView;
        this.guideHeader = guideHeader;
        this.homeFitView = homeFitView;
        this.tvGuidePageBottomBtn = tvGuidePageBottomBtn;
        this.tvGuidePageContent = tvGuidePageContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGuidePageTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuidePageTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attach and adds the view separately, so the returned root is the
        // inflated view itself rather than the parent. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_guide_page_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuidePageTwoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id before searching, so breaking out on the first null leaves the
        // id of the missing view for the error message. Lookups run in field order and stop at the
        // first miss.
        missingId: {
            id = R.id.guide_header;
            CommonHeaderView guideHeader = ViewBindings.findChildViewById(rootView, id);
            if (guideHeader == null) {
                break missingId;
            }

            id = R.id.home_fit_view;
            View homeFitView = ViewBindings.findChildViewById(rootView, id);
            if (homeFitView == null) {
                break missingId;
            }

            id = R.id.tv_guide_page_bottom_btn;
            TextView tvGuidePageBottomBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGuidePageBottomBtn == null) {
                break missingId;
            }

            id = R.id.tv_guide_page_content;
            TextView tvGuidePageContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGuidePageContent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ItemGuidePageTwoBinding((RelativeLayout) rootView, guideHeader,
                    homeFitView, tvGuidePageBottomBtn, tvGuidePageContent);
        }
        // Resolves the id to its resource name, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
