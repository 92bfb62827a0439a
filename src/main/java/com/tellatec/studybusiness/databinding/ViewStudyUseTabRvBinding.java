/*
 * Wraps the view_study_use_tab_rv layout in an object that holds its root and four child views as
 * typed, non-null fields. Both inflate overloads end in bind, which looks up each child by id.
 * bind then either builds the holder through the private constructor or throws. Once a caller has
 * an instance, it can use any field without a null check.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

public final class ViewStudyUseTabRvBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the return type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShengyong;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvShengyongContent;

  @NonNull
  public final TextView tvShengyongTitle;

  private ViewStudyUseTabRvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShengyong, @NonNull RecyclerView rv,
      @NonNull TextView tvShengyongContent, @NonNull TextView tvShengyongTitle) {
    this.rootView = rootView;
    this.llShengyong = llShengyong;
    this.rv = rv;
    this.tvShengyongContent = tvShengyongContent;
    this.tvShengyongTitle = tvShengyongTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyUseTabRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ViewStudyUseTabRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching the view, so the addView below cannot add it a second time.
    View root = inflater.inflate(R.layout.view_study_use_tab_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyUseTabRvBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break leaves id holding the lookup that just failed, and the code after this block
    // turns that id into the error message.
    missingId: {
      id = R.id.ll_shengyong;
      LinearLayout llShengyong = ViewBindings.findChildViewById(rootView, id);
      if (llShengyong == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_shengyong_content;
      TextView tvShengyongContent = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyongContent == null) {
        break missingId;
      }

      id = R.id.tv_shengyong_title;
      TextView tvShengyongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShengyongTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewStudyUseTabRvBinding((LinearLayout) rootView, llShengyong, rv,
          tvShengyongContent, tvShengyongTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
