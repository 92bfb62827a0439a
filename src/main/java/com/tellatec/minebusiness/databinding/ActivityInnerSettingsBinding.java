/*
 * Holds typed references to the views of R.layout.activity_inner_settings: a CommonHeader2View and
 * a FrameLayout under a LinearLayout root. inflate produces the view tree and delegates to bind,
 * which resolves both children by id. Callers get either a binding with every field set or an
 * exception.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityInnerSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader2View settingsHeader;

  @NonNull
  public final FrameLayout flFragment;

  private ActivityInnerSettingsBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View settingsHeader, @NonNull FrameLayout flFragment) {
    this.rootView = rootView;
    this.settingsHeader = settingsHeader;
    this.flFragment = flFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInnerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInnerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent, if any, only shapes the root's layout
    // params. addView below does the attaching, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_inner_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInnerSettingsBinding bind(@NonNull View rootView) {
    int id;
    // settings_header is searched before fl_fragment. If both are absent, the break happens with
    // id equal to R.id.settings_header, so only that name appears in the message.
    missingId: {
      id = R.id.settings_header;
      CommonHeader2View settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      return new ActivityInnerSettingsBinding((LinearLayout) rootView, settingsHeader, flFragment);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the error
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
