/*
 * Binds the select_avatar_dialog layout: inflate produces the view tree and bind collects its
 * parts into one object. Most children are plain views found by ID, but the dialog_btn view is
 * wrapped in its own ConfirmBtnBinding, so its inner widgets are reached through that nested
 * binding. No lookup is made for flContainer; the root itself fills that field, so getRoot and
 * flContainer return the same RelativeLayout. A missing required child aborts with a
 * NullPointerException naming it.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;
import com.tellatec.uicomponent.databinding.ConfirmBtnBinding;

public final class SelectAvatarDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConfirmBtnBinding dialogBtn;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final TextView gradeNoBtn;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final TextView tvPaizhao;

  @NonNull
  public final TextView tvXiangce;

  private SelectAvatarDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConfirmBtnBinding dialogBtn, @NonNull RelativeLayout flContainer,
      @NonNull TextView gradeNoBtn, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView selectRecyclerView, @NonNull TextView tvPaizhao,
      @NonNull TextView tvXiangce) {
    this.rootView = rootView;
    this.dialogBtn = dialogBtn;
    this.flContainer = flContainer;
    this.gradeNoBtn = gradeNoBtn;
    this.mainLayout = mainLayout;
    this.selectRecyclerView = selectRecyclerView;
    this.tvPaizhao = tvPaizhao;
    this.tvXiangce = tvXiangce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root during inflation; when attachToParent is true
    // it must be non-null for addView below.
    View root = inflater.inflate(R.layout.select_avatar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAvatarDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_btn;
      // Found as a plain View and then wrapped, so the outer binding does not depend on the
      // concrete type of the included layout's root.
      View dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }
      ConfirmBtnBinding binding_dialogBtn = ConfirmBtnBinding.bind(dialogBtn);

      // The root view doubles as the container.
      RelativeLayout flContainer = (RelativeLayout) rootView;

      // From here each lookup follows the same pattern; with dialog_btn present but tv_paizhao
      // absent, the method throws naming tv_paizhao even if tv_xiangce is also missing.
      id = R.id.grade_no_btn;
      TextView gradeNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (gradeNoBtn == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.select_recycler_view;
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_paizhao;
      TextView tvPaizhao = ViewBindings.findChildViewById(rootView, id);
      if (tvPaizhao == null) {
        break missingId;
      }

      id = R.id.tv_xiangce;
      TextView tvXiangce = ViewBindings.findChildViewById(rootView, id);
      if (tvXiangce == null) {
        break missingId;
      }

      // flContainer is passed twice, as the root and as the container field, so both refer to one
      // view.
      return new SelectAvatarDialogBinding(flContainer, binding_dialogBtn, flContainer, gradeNoBtn,
          mainLayout, selectRecyclerView, tvPaizhao, tvXiangce);
    }
    // Reached only by a break; getResourceName turns the failing id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
