/*
 * Inflates layout_web and keeps typed references to six of its child views, failing at once if any
 * is absent. Callers use inflate, which hands the new view to bind, or call bind directly on a
 * view inflated elsewhere. Either way bind checks each id in turn, and the constructor only stores
 * what bind found. The root must be a RelativeLayout, and container refers to that same root.
 */
package com.tellatec.WebService.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.uicomponent.CommonHeader2View;
import com.tellatec.uicomponent.widget.swiperefresh.SwipeRefreshContainer;
import com.tellatec.webservice.view.WebCustomViewInputBox;
import com.tellatec.WebService.R;

public final class LayoutWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeader2View chvHeader;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final WebCustomViewInputBox customViewInputBox;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final SwipeRefreshContainer refreshContainer;

  @NonNull
  public final ImageView webLandBack;

  @NonNull
  public final ProgressBar webProgressbar;

  private LayoutWebBinding(@NonNull RelativeLayout rootView, @NonNull CommonHeader2View chvHeader, @NonNull RelativeLayout container, @NonNull WebCustomViewInputBox customViewInputBox, @NonNull FrameLayout flContainer, @NonNull SwipeRefreshContainer refreshContainer, @NonNull ImageView webLandBack, @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.chvHeader = chvHeader;
    this.container = container;
    this.customViewInputBox = customViewInputBox;
    this.flContainer = flContainer;
    this.refreshContainer = refreshContainer;
    this.webLandBack = webLandBack;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params and the root
    // is added by hand below. With attachToParent true the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id still names the
    // view that was not found, and the message below reports it. For example, the message names
    // chv_header if the header is absent.
    missingId: {
      id = R.id.chv_header;
      CommonHeader2View chvHeader = ViewBindings.findChildViewById(rootView, id);
      if (chvHeader == null) {
        break missingId;
      }
      // container is the root itself, not a child, so it needs no lookup; a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;
      id = R.id.custom_view_input_box;
      WebCustomViewInputBox customViewInputBox = ViewBindings.findChildViewById(rootView, id);
      if (customViewInputBox == null) {
        break missingId;
      }
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }
      id = R.id.refresh_container;
      SwipeRefreshContainer refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }
      id = R.id.web_land_back;
      ImageView webLandBack = ViewBindings.findChildViewById(rootView, id);
      if (webLandBack == null) {
        break missingId;
      }
      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }
      return new LayoutWebBinding((RelativeLayout) rootView, chvHeader, container, customViewInputBox, flContainer, refreshContainer, webLandBack, webProgressbar);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
