/*
 * Keeps typed references to the four TextViews of the dialog_consent_agreement layout and to its
 * FrameLayout root. Inflation runs through the two inflate overloads, which end in bind. bind can
 * also be called directly on a root that is already inflated. It finds each TextView by id in a
 * fixed order and builds the object only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.tellatec.passservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.passservice.R;

public final class DialogConsentAgreementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four fields share the TextView type, so the constructor's parameter order is the only
   * thing that ties each view to its field.
   */
  @NonNull
  public final TextView tvAllPrivacy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvResume;

  @NonNull
  public final TextView tvTitle;

  private DialogConsentAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvAllPrivacy, @NonNull TextView tvCancel, @NonNull TextView tvResume,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAllPrivacy = tvAllPrivacy;
    this.tvCancel = tvCancel;
    this.tvResume = tvResume;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below, so that
    // bind always receives the dialog's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_consent_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order tv_all_privacy, tv_cancel, tv_resume, tv_title decides which id is
      // reported when more than one is missing.
      id = R.id.tv_all_privacy;
      TextView tvAllPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_resume;
      TextView tvResume = ViewBindings.findChildViewById(rootView, id);
      if (tvResume == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // FrameLayout.
      return new DialogConsentAgreementBinding((FrameLayout) rootView, tvAllPrivacy, tvCancel,
          tvResume, tvTitle);
    }
    // id still holds the failed lookup's id here, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
