/*
 * Binds the views of the activity_add_child_list layout to typed fields. inflate builds the view
 * tree, optionally adds it to a parent, and hands the root to bind, which looks up six child views
 * in a fixed order and stores them in one immutable binding. The first id that cannot be found
 * stops the lookup and raises a NullPointerException naming that id, so a binding is either
 * complete or never built. getRoot returns the inflated RelativeLayout.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityAddChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final CommonHeader2View commonHeader;

  @NonNull
  public final TextView includeBtnSave;

  @NonNull
  public final RecyclerView myChildList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView circleImage, @NonNull CommonHeader2View commonHeader,
      @NonNull TextView includeBtnSave, @NonNull RecyclerView myChildList, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.commonHeader = commonHeader;
    this.includeBtnSave = includeBtnSave;
    this.myChildList = myChildList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent during inflation and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflating with true would return the parent rather than
    // the new root; the root is added by hand below so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_child_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddChildListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block past the return, and id still holds the
    // id that failed.
    missingId: {
      id = R.id.circle_image;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.common_header;
      CommonHeader2View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      id = R.id.include_btn_save;
      TextView includeBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnSave == null) {
        break missingId;
      }

      id = R.id.my_child_list;
      RecyclerView myChildList = ViewBindings.findChildViewById(rootView, id);
      if (myChildList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type fails
      // here with ClassCastException.
      return new ActivityAddChildListBinding((RelativeLayout) rootView, circleImage, commonHeader,
          includeBtnSave, myChildList, tvDesc, tvTitle);
    }
    // getResourceName turns the int id into package:type/entry text; if tv_desc is absent, the
    // message ends with id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
