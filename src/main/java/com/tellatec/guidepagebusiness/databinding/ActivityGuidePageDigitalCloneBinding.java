/*
 * Binds the activity_guide_page_digital_clone layout to typed fields: a main button, a speech
 * image, a speech text, the ScrollView for that text, and a GuideStepView. inflate builds the
 * tree, and bind resolves the five children in a fixed order. Construction stops with an exception
 * at the first child that cannot be found, so a returned binding always has every field set.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.guidepagebusiness.R;
import com.tellatec.guidepagebusiness.ui.view.GuideStepView;

public final class ActivityGuidePageDigitalCloneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnMain;
    @NonNull
    public final ImageView guideSpeechImage;
    @NonNull
    public final TextView guideSpeechText;
    /**
     * Held as a ScrollView, so the layout entry guide_speech_text_parent must be one or the cast
     * in bind fails.
     */
    @NonNull
    public final ScrollView guideSpeechTextParent;
    @NonNull
    public final GuideStepView guideStepView;

    /**
     * Arguments are positional, so bind must pass them in this exact order to land in the right
     * fields.
     */
    private ActivityGuidePageDigitalCloneBinding(@NonNull RelativeLayout relativeLayout, @NonNull Button button, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ScrollView scrollView, @NonNull GuideStepView guideStepView) {
        this.rootView = relativeLayout;
        this.btnMain = button;
        this.guideSpeechImage = imageView;
        this.guideSpeechText = textView;
        this.guideSpeechTextParent = scrollView;
        this.guideStepView = guideStepView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ActivityGuidePageDigitalCloneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityGuidePageDigitalCloneBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches by itself; attaching happens only through addView, which needs
        // a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_guide_page_digital_clone, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityGuidePageDigitalCloneBinding bind(@NonNull View view) {
        // id always holds the id currently being looked up, so the exception at the end can name
        // it. For example, a missing guide_speech_image leaves id at R.id.guide_speech_image and
        // skips the three later lookups.
        int id = R.id.btn_main;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.guide_speech_image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.guide_speech_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.guide_speech_text_parent;
                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = R.id.guide_step_view;
                        GuideStepView guideStepView = (GuideStepView) ViewBindings.findChildViewById(view, id);
                        if (guideStepView != null) {
                            // Succeeds only once all five lookups returned non-null. The unchecked
                            // cast of view requires the layout root to be a RelativeLayout.
                            return new ActivityGuidePageDigitalCloneBinding((RelativeLayout) view, button, imageView, textView, scrollView, guideStepView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
