/*
 * Gives typed access to the views of the item_theme_lesson_list layout, whose root is a
 * LinearLayout. The two inflate methods create the layout, optionally attach it to a parent, and
 * pass the root to bind. bind looks up nine children in a fixed order and hands them to the
 * private constructor. If any lookup returns null, it throws an exception naming that id instead
 * of building the object. Once built, the binding holds only final references.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemThemeLessonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View dividerBottomItemThemeLessonList;

  @NonNull
  public final RelativeLayout itemItemThemeLessonList;

  @NonNull
  public final ImageView ivCoverItemThemeLessonList;

  /**
   * Declared as TextView, so the layout's view with this id must be a TextView or subclass, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivVideoItemThemeLessonList;

  @NonNull
  public final LinearLayout llTopItemThemeLessonList;

  @NonNull
  public final TextView tvButtonItemThemeLessonList;

  @NonNull
  public final TextView tvGoldItemThemeLessonList;

  @NonNull
  public final TextView tvLessonNameItemThemeLessonList;

  @NonNull
  public final TextView tvTag;

  private ItemThemeLessonListBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerBottomItemThemeLessonList,
      @NonNull RelativeLayout itemItemThemeLessonList,
      @NonNull ImageView ivCoverItemThemeLessonList, @NonNull TextView ivVideoItemThemeLessonList,
      @NonNull LinearLayout llTopItemThemeLessonList,
      @NonNull TextView tvButtonItemThemeLessonList, @NonNull TextView tvGoldItemThemeLessonList,
      @NonNull TextView tvLessonNameItemThemeLessonList, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.dividerBottomItemThemeLessonList = dividerBottomItemThemeLessonList;
    this.itemItemThemeLessonList = itemItemThemeLessonList;
    this.ivCoverItemThemeLessonList = ivCoverItemThemeLessonList;
    this.ivVideoItemThemeLessonList = ivVideoItemThemeLessonList;
    this.llTopItemThemeLessonList = llTopItemThemeLessonList;
    this.tvButtonItemThemeLessonList = tvButtonItemThemeLessonList;
    this.tvGoldItemThemeLessonList = tvGoldItemThemeLessonList;
    this.tvLessonNameItemThemeLessonList = tvLessonNameItemThemeLessonList;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so root layout attributes that need a container
    // are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root, not parent, which bind requires;
    // parent, when given, still provides layout params.
    View root = inflater.inflate(R.layout.item_theme_lesson_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeLessonListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first child, in
    // this order, that was not found.
    missingId: {
      id = R.id.divider_bottom_item_theme_lesson_list;
      // Assigned to View, so no cast can fail for this id; only absence stops bind here.
      View dividerBottomItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.item_item_theme_lesson_list;
      RelativeLayout itemItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (itemItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.iv_cover_item_theme_lesson_list;
      ImageView ivCoverItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.iv_video_item_theme_lesson_list;
      // The generic result is cast to TextView on assignment, which throws if this id belongs to a
      // view of another class.
      TextView ivVideoItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.ll_top_item_theme_lesson_list;
      LinearLayout llTopItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (llTopItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.tv_button_item_theme_lesson_list;
      TextView tvButtonItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.tv_gold_item_theme_lesson_list;
      TextView tvGoldItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.tv_lesson_name_item_theme_lesson_list;
      TextView tvLessonNameItemThemeLessonList = ViewBindings.findChildViewById(rootView, id);
      if (tvLessonNameItemThemeLessonList == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemThemeLessonListBinding((LinearLayout) rootView, dividerBottomItemThemeLessonList,
          itemItemThemeLessonList, ivCoverItemThemeLessonList, ivVideoItemThemeLessonList,
          llTopItemThemeLessonList, tvButtonItemThemeLessonList, tvGoldItemThemeLessonList,
          tvLessonNameItemThemeLessonList, tvTag);
    }
    // Turns the numeric id into its package:id/entry name, so the exception message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
