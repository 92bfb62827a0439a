/*
 * Binds the activity_guide_page layout to typed fields. Either inflate creates the view tree and
 * hands its root to bind, which looks up the button, header, pager and skip text by id and throws
 * as soon as one is absent. The object keeps the views found at bind time and never searches
 * again.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.guidepagebusiness.R;
import com.tellatec.uicomponent.CommonHeaderView;

public final class ActivityGuidePageBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button guidePageBtnTest;
    @NonNull
    public final CommonHeaderView guidePageHeader;
    @NonNull
    public final ViewPager2 guidePageViewpager;
    @NonNull
    public final TextView tvSkip;

    private ActivityGuidePageBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull CommonHeaderView commonHeaderView, @NonNull ViewPager2 viewPager2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.guidePageBtnTest = button;
        this.guidePageHeader = commonHeaderView;
        this.guidePageViewpager = viewPager2;
        this.tvSkip = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so layout_* attributes on the root get no parent to resolve
     * against.
     */
    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // False is always passed here and the view is added by hand below, so the parent only
        // supplies layout params. attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.activity_guide_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view) {
        // Each id is stored before its lookup, so a failure reports exactly the first view not
        // found, and the remaining lookups are skipped.
        int id = R.id.guide_page_btn_test;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.guide_page_header;
            CommonHeaderView commonHeaderView = (CommonHeaderView) ViewBindings.findChildViewById(view, id);
            if (commonHeaderView != null) {
                id = R.id.guide_page_viewpager;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager2 != null) {
                    id = R.id.tv_skip;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The root is cast without a check, so a layout whose root is not a
                        // RelativeLayout fails here with ClassCastException.
                        return new ActivityGuidePageBinding((RelativeLayout) view, button, commonHeaderView, viewPager2, textView);
                    }
                }
            }
        }
        // For example, if guide_page_viewpager is missing, id still holds that id and the message
        // ends with its full resource name, of the form package:id/guide_page_viewpager.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
