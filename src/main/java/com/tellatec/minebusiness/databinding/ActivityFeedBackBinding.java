/*
 * Holds typed references to the views of R.layout.activity_feed_back: an EditText and a TextView
 * inside a LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind,
 * which can also be called on a tree inflated elsewhere. bind finds both children by id and either
 * builds the binding or throws, so a returned instance has both view fields set.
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

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEdittext;

  @NonNull
  public final TextView feedbackCommit;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackEdittext, @NonNull TextView feedbackCommit) {
    this.rootView = rootView;
    this.feedbackEdittext = feedbackEdittext;
    this.feedbackCommit = feedbackCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id being
    // searched, so the exception names the first missing view.
    missingId: {
      id = R.id.feedback_edittext;
      EditText feedbackEdittext = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEdittext == null) {
        break missingId;
      }

      id = R.id.feedback_commit;
      TextView feedbackCommit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCommit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityFeedBackBinding((LinearLayout) rootView, feedbackEdittext, feedbackCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
