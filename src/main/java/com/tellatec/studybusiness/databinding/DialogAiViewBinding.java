/*
 * Binds the dialog_ai_view layout: a LinearLayout root with a close text, three changelog texts,
 * three image views and an AppCompat title. inflate builds the tree unattached, adds it to a
 * parent only when asked, and then bind resolves all eight children by ID. bind walks them in a
 * fixed order, stops at the first missing one and throws with its resource name, so no binding is
 * built with null fields. The fields are public and final, so callers read the views directly
 * after one call.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

@SuppressWarnings("CanBeFinal")
public final class DialogAiViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiDialogTvClose;

  @NonNull
  public final TextView changelog1;

  @NonNull
  public final TextView changelog2;

  @NonNull
  public final TextView changelog3;

  @NonNull
  public final ImageView mViewDian1;

  @NonNull
  public final ImageView mViewDian2;

  @NonNull
  public final ImageView mViewDian3;

  /**
   * Typed as AppCompatTextView, so the view found under tv_title must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogAiViewBinding(@NonNull LinearLayout rootView, @NonNull TextView aiDialogTvClose,
      @NonNull TextView changelog1, @NonNull TextView changelog2, @NonNull TextView changelog3,
      @NonNull ImageView mViewDian1, @NonNull ImageView mViewDian2, @NonNull ImageView mViewDian3,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.aiDialogTvClose = aiDialogTvClose;
    this.changelog1 = changelog1;
    this.changelog2 = changelog2;
    this.changelog3 = changelog3;
    this.mViewDian1 = mViewDian1;
    this.mViewDian2 = mViewDian2;
    this.mViewDian3 = mViewDian3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself instead of the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_ai_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiViewBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in sequence. For example, if changelog2 and tv_title are both absent, the
    // message names changelog2 because it is checked first.
    missingId: {
      id = R.id.ai_dialog_tv_close;
      TextView aiDialogTvClose = ViewBindings.findChildViewById(rootView, id);
      if (aiDialogTvClose == null) {
        break missingId;
      }

      id = R.id.changelog1;
      TextView changelog1 = ViewBindings.findChildViewById(rootView, id);
      if (changelog1 == null) {
        break missingId;
      }

      id = R.id.changelog2;
      TextView changelog2 = ViewBindings.findChildViewById(rootView, id);
      if (changelog2 == null) {
        break missingId;
      }

      id = R.id.changelog3;
      TextView changelog3 = ViewBindings.findChildViewById(rootView, id);
      if (changelog3 == null) {
        break missingId;
      }

      id = R.id.mViewDian1;
      ImageView mViewDian1 = ViewBindings.findChildViewById(rootView, id);
      if (mViewDian1 == null) {
        break missingId;
      }

      id = R.id.mViewDian2;
      ImageView mViewDian2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewDian2 == null) {
        break missingId;
      }

      id = R.id.mViewDian3;
      ImageView mViewDian3 = ViewBindings.findChildViewById(rootView, id);
      if (mViewDian3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails if the inflated root is not a LinearLayout.
      return new DialogAiViewBinding((LinearLayout) rootView, aiDialogTvClose, changelog1,
          changelog2, changelog3, mViewDian1, mViewDian2, mViewDian3, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the failed id into readable text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
