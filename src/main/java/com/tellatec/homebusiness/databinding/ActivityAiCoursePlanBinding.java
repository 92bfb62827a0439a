/*
 * Binds the views of the activity_ai_course_plan layout: a close image, five content views and an
 * AiRecordVIew2. inflate builds the tree and passes the root to bind, which finds the seven ids
 * under a RelativeLayout root and returns a binding or throws on the first missing one. The
 * content views are held as plain View, so the class the layout declares for them is not visible
 * through this binding.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.homebusiness.ui.view.AiRecordVIew2;

public final class ActivityAiCoursePlanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiPlanCloseIv;

  /**
   * Typed View, so callers who need a subclass method must cast it themselves; the same holds for
   * the other content fields.
   */
  @NonNull
  public final View aiPlanContent1;

  @NonNull
  public final View aiPlanContent2;

  @NonNull
  public final View aiPlanContent3;

  @NonNull
  public final View aiPlanContent4;

  @NonNull
  public final View aiPlanContent4Un;

  @NonNull
  public final AiRecordVIew2 aiRecordView2;

  /**
   * Private; bind is the only caller, and it passes only views it has already null-checked.
   */
  private ActivityAiCoursePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aiPlanCloseIv, @NonNull View aiPlanContent1, @NonNull View aiPlanContent2,
      @NonNull View aiPlanContent3, @NonNull View aiPlanContent4, @NonNull View aiPlanContent4Un,
      @NonNull AiRecordVIew2 aiRecordView2) {
    this.rootView = rootView;
    this.aiPlanCloseIv = aiPlanCloseIv;
    this.aiPlanContent1 = aiPlanContent1;
    this.aiPlanContent2 = aiPlanContent2;
    this.aiPlanContent3 = aiPlanContent3;
    this.aiPlanContent4 = aiPlanContent4;
    this.aiPlanContent4Un = aiPlanContent4Un;
    this.aiRecordView2 = aiRecordView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; a given parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_course_plan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCoursePlanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ai_plan_close_iv;
      ImageView aiPlanCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (aiPlanCloseIv == null) {
        break missingId;
      }

      // Assigning to View needs no narrowing, so for the content ids only absence, not view class,
      // can make bind fail.
      id = R.id.ai_plan_content_1;
      View aiPlanContent1 = ViewBindings.findChildViewById(rootView, id);
      if (aiPlanContent1 == null) {
        break missingId;
      }

      id = R.id.ai_plan_content_2;
      View aiPlanContent2 = ViewBindings.findChildViewById(rootView, id);
      if (aiPlanContent2 == null) {
        break missingId;
      }

      id = R.id.ai_plan_content_3;
      View aiPlanContent3 = ViewBindings.findChildViewById(rootView, id);
      if (aiPlanContent3 == null) {
        break missingId;
      }

      id = R.id.ai_plan_content_4;
      View aiPlanContent4 = ViewBindings.findChildViewById(rootView, id);
      if (aiPlanContent4 == null) {
        break missingId;
      }

      // ai_plan_content_4_un is a separate id from ai_plan_content_4, and both must be present for
      // bind to succeed.
      id = R.id.ai_plan_content_4_un;
      View aiPlanContent4Un = ViewBindings.findChildViewById(rootView, id);
      if (aiPlanContent4Un == null) {
        break missingId;
      }

      id = R.id.ai_record_view2;
      AiRecordVIew2 aiRecordView2 = ViewBindings.findChildViewById(rootView, id);
      if (aiRecordView2 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind received anything other than a
      // RelativeLayout.
      return new ActivityAiCoursePlanBinding((RelativeLayout) rootView, aiPlanCloseIv, aiPlanContent1,
          aiPlanContent2, aiPlanContent3, aiPlanContent4, aiPlanContent4Un, aiRecordView2);
    }
    // If, for example, ai_record_view2 is absent, id still holds it here and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
