/*
 * Binds the activity_theme_list layout's RecyclerView, CommonHeader2View and TextView to typed
 * fields. inflate creates the tree and hands its root to bind, which looks up the three ids in
 * order under a RelativeLayout root and returns a binding or throws on the first missing one.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityThemeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CommonHeader2View themeListHeader;

  @NonNull
  public final TextView themeListTv;

  /**
   * Private; the only route to an instance is bind, after all three lookups returned non-null
   * views.
   */
  private ActivityThemeListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rv,
      @NonNull CommonHeader2View themeListHeader, @NonNull TextView themeListTv) {
    this.rootView = rootView;
    this.rv = rv;
    this.themeListHeader = themeListHeader;
    this.themeListTv = themeListTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and any parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_theme_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Uses theme_list_header, a different id from the theme_lesson_list_header of the lesson
      // list binding.
      id = R.id.theme_list_header;
      CommonHeader2View themeListHeader = ViewBindings.findChildViewById(rootView, id);
      if (themeListHeader == null) {
        break missingId;
      }

      id = R.id.theme_list_tv;
      TextView themeListTv = ViewBindings.findChildViewById(rootView, id);
      if (themeListTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityThemeListBinding((RelativeLayout) rootView, rv, themeListHeader,
          themeListTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id among rv, theme_list_header and theme_list_tv is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
