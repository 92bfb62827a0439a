/*
 * Inflates layout_web_fragment and keeps its root FrameLayout, exposed both as the root and as
 * container, along with the progress bar inside it. inflate passes the new view to bind, which
 * needs only one child lookup; a missing progress bar ends in a NullPointerException naming that
 * id.
 */
package com.tellatec.WebService.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.WebService.R;

public final class LayoutWebFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar webProgressbar;

  private LayoutWebFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.container = container;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below attaches the root
    // when asked.
    View root = inflater.inflate(R.layout.layout_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so it must be a FrameLayout, or this cast throws before any
      // lookup.
      FrameLayout container = (FrameLayout) rootView;
      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }
      return new LayoutWebFragmentBinding((FrameLayout) rootView, container, webProgressbar);
    }
    // Reached only through the break above, when the web_progressbar lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
