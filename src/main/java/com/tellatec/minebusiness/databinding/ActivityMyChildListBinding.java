/*
 * Binds the views of the activity_my_child_list layout to typed final fields. inflate builds the
 * view tree and hands it to bind, which looks up the header, the RecyclerView and the subtitle
 * TextView by id below the root. bind then passes them, with the root, to the private constructor.
 * Because bind throws on the first absent id, an instance only exists when every field is
 * non-null.
 */
package com.tellatec.minebusiness.databinding;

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

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityMyChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeader2View commonHeader;

  @NonNull
  public final RecyclerView myChildList;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityMyChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeader2View commonHeader, @NonNull RecyclerView myChildList,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.myChildList = myChildList;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so the parent only supplies layout parameters. When
   * attachToParent is true the root is added by hand, and a null parent then throws at addView.
   */
  @NonNull
  public static ActivityMyChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChildListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below. For example, if the header exists but my_child_list does
    // not, id still holds R.id.my_child_list when the break runs, and the exception names that
    // resource. The root is cast to RelativeLayout only after all three lookups succeed.
    missingId: {
      id = R.id.common_header;
      CommonHeader2View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      id = R.id.my_child_list;
      RecyclerView myChildList = ViewBindings.findChildViewById(rootView, id);
      if (myChildList == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ActivityMyChildListBinding((RelativeLayout) rootView, commonHeader, myChildList,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
