/*
 * Holds typed references to R.layout.activity_phone_replace: a CommonHeader2View, an EditText and
 * a TextView under a LinearLayout root. inflate builds the tree and hands it to bind, which finds
 * the three children by id in that order. bind either returns the binding or throws, naming the
 * first id not found.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityPhoneReplaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader2View viewHeader;

  @NonNull
  public final EditText viewInput;

  @NonNull
  public final TextView viewSubmit;

  /**
   * The constructor is private, and instances are created in bind only after all three lookups
   * return non-null views.
   */
  private ActivityPhoneReplaceBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View viewHeader, @NonNull EditText viewInput, @NonNull TextView viewSubmit) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
    this.viewInput = viewInput;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneReplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneReplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, with parent used only for layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_replace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneReplaceBinding bind(@NonNull View rootView) {
    int id;
    // Example: with view_input missing, view_header is found, id is R.id.view_input at the break,
    // and view_submit is not searched.
    missingId: {
      id = R.id.view_header;
      CommonHeader2View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.view_input;
      EditText viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.view_submit;
      TextView viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout.
      return new ActivityPhoneReplaceBinding((LinearLayout) rootView, viewHeader, viewInput, viewSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
