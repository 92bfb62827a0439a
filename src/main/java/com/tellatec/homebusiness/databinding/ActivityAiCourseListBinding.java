/*
 * Binds the activity_ai_course_list layout's header and list views to typed fields. inflate builds
 * the tree and passes its root to bind, which returns a binding only when both ids are found under
 * a RelativeLayout root; otherwise it throws, naming the missing id.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseListView;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityAiCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeader2View themeLessonListHeader;

  @NonNull
  public final AiCourseListView viewAiList;

  /**
   * Private; only bind constructs it, after both lookups returned non-null views.
   */
  private ActivityAiCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeader2View themeLessonListHeader, @NonNull AiCourseListView viewAiList) {
    this.rootView = rootView;
    this.themeLessonListHeader = themeLessonListHeader;
    this.viewAiList = viewAiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCourseListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The header is looked up first, so when both ids are absent the error names
      // theme_lesson_list_header.
      id = R.id.theme_lesson_list_header;
      CommonHeader2View themeLessonListHeader = ViewBindings.findChildViewById(rootView, id);
      if (themeLessonListHeader == null) {
        break missingId;
      }

      id = R.id.view_ai_list;
      // The lookup result is cast to AiCourseListView on assignment, so a different view class
      // under view_ai_list throws ClassCastException rather than the missing-view error.
      AiCourseListView viewAiList = ViewBindings.findChildViewById(rootView, id);
      if (viewAiList == null) {
        break missingId;
      }

      return new ActivityAiCourseListBinding((RelativeLayout) rootView, themeLessonListHeader,
          viewAiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id surfaces as a NullPointerException whose message carries
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
