/*
 * Binds the dialog_change_name layout, exposing an EditText, two ImageViews, two LinearLayouts,
 * two TextViews and the RelativeLayout root. inflate builds the tree, and bind resolves the seven
 * children by id, stopping at the first absent one, before constructing the holder. llOuterRoot is
 * the root itself, so it and getRoot return the same view.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class DialogChangeNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Same object as rootView: bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout llOuterRoot;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  private DialogChangeNameBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llInput, @NonNull RelativeLayout llOuterRoot,
      @NonNull TextView tvCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llInput = llInput;
    this.llOuterRoot = llOuterRoot;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of another type passes the first five
      // lookups and then throws ClassCastException, so a missing tv_commit or tv_title is reported
      // only if this cast succeeds.
      RelativeLayout llOuterRoot = (RelativeLayout) rootView;

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Example: if only tv_title is absent, the six lookups before it pass and id ends as
      // R.id.tv_title. The thrown message then names the full id/tv_title resource.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as llOuterRoot.
      return new DialogChangeNameBinding((RelativeLayout) rootView, etInput, ivClear, ivClose,
          llContent, llInput, llOuterRoot, tvCommit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
