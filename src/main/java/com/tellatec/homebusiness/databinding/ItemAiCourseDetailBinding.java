/*
 * Binds the item_ai_course_detail layout, exposing its LinearLayout root, the courseTagTv TextView
 * and a child kept only as a plain View. bind must find both ids under the root before the private
 * constructor runs; a missing one ends in a NullPointerException naming it.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemAiCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseTagTv;

  @NonNull
  public final View image;

  private ItemAiCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView courseTagTv,
      @NonNull View image) {
    this.rootView = rootView;
    this.courseTagTv = courseTagTv;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.course_tag_tv;
      TextView courseTagTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTagTv == null) {
        break missingId;
      }

      id = R.id.image;
      // Typed as View, so this lookup succeeds whatever widget class the image id has in the
      // layout.
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemAiCourseDetailBinding((LinearLayout) rootView, courseTagTv, image);
    }
    // Resolves the id left by the failed lookup to its full resource name, so the message says
    // which view, for example image, is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
