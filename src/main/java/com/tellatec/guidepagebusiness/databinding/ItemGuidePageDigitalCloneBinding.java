/*
 * Wraps the item_guide_page_digital_clone layout, exposing its single ImageView as the field test
 * and its RelativeLayout root through getRoot. Both inflate overloads funnel into bind, which
 * throws and names the id when that view is absent.
 */
package com.tellatec.guidepagebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.guidepagebusiness.R;

public final class ItemGuidePageDigitalCloneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor from the lookup in bind. It points at the view inside this item's
   * own tree, not at a view with the same id elsewhere.
   */
  @NonNull
  public final ImageView test;

  private ItemGuidePageDigitalCloneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView test) {
    this.rootView = rootView;
    this.test = test;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePageDigitalCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePageDigitalCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_page_digital_clone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePageDigitalCloneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.test;
      ImageView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      return new ItemGuidePageDigitalCloneBinding((RelativeLayout) rootView, test);
    }
    // Reached only when the test lookup returned null. The id variable still holds R.id.test, so
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
