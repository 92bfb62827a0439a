/*
 * Binds the dialog_ai_together_view layout: a LinearLayout holding an input field, a commit image
 * and a title text. inflate creates the tree without attaching it, adds it to a parent only when
 * asked, and passes the root to bind. bind finds the three children by ID in order and throws a
 * NullPointerException naming the first one that is absent. A returned binding therefore has every
 * field set.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

@SuppressWarnings("CanBeFinal")
public final class DialogAiTogetherViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCommit;

  @NonNull
  public final TextView tvTitle;

  private DialogAiTogetherViewBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivCommit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivCommit = ivCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiTogetherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiTogetherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, which bind needs, while the
    // optional parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_ai_together_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiTogetherViewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so the failure path below can report exactly which view
    // was missing.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_commit;
      ImageView ivCommit = ViewBindings.findChildViewById(rootView, id);
      if (ivCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogAiTogetherViewBinding((LinearLayout) rootView, etInput, ivCommit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
