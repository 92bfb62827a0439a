/*
 * Binds the activity_theme_lesson_list layout's RecyclerView and CommonHeader2View to typed
 * fields. inflate creates the tree and passes its root to bind, which requires both ids under a
 * RelativeLayout root and throws, naming the first one it cannot find.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityThemeLessonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonHeader2View themeLessonListHeader;

  /**
   * Private; bind calls it only after both views were found.
   */
  private ActivityThemeLessonListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull CommonHeader2View themeLessonListHeader) {
    this.rootView = rootView;
    this.rv = rv;
    this.themeLessonListHeader = themeLessonListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_theme_lesson_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeLessonListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // rv is checked before the header, so when both are absent the message names rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.theme_lesson_list_header;
      // Same header id as the AI course list binding, but looked up only inside this rootView.
      CommonHeader2View themeLessonListHeader = ViewBindings.findChildViewById(rootView, id);
      if (themeLessonListHeader == null) {
        break missingId;
      }

      return new ActivityThemeLessonListBinding((RelativeLayout) rootView, rv,
          themeLessonListHeader);
    }
    // getResourceName gives the package:type/entry form for the message, for example naming
    // theme_lesson_list_header when only the header is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
