/*
 * Gives typed access to the open_rights_item layout: an image, a text view, and the LinearLayout
 * root, which is also exposed as mainRelay. The inflate methods build the layout and pass its root
 * to bind. bind looks up the two children by id and throws a NullPointerException naming the first
 * that is absent.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class OpenRightsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root returned by getRoot, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout mainRelay;

  @NonNull
  public final TextView nameValueText;

  private OpenRightsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout mainRelay, @NonNull TextView nameValueText) {
    this.rootView = rootView;
    this.image = image;
    this.mainRelay = mainRelay;
    this.nameValueText = nameValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenRightsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenRightsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout root as the returned view; any attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.open_rights_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenRightsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id holds the id being searched, so a break leaves the missing one for the message.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root itself serves as mainRelay. This cast sits between the lookups, so a missing
      // image is reported before the root type is checked. A non-LinearLayout root that has the
      // image throws ClassCastException before name_value_text is looked up.
      LinearLayout mainRelay = (LinearLayout) rootView;

      id = R.id.name_value_text;
      TextView nameValueText = ViewBindings.findChildViewById(rootView, id);
      if (nameValueText == null) {
        break missingId;
      }

      return new OpenRightsItemBinding((LinearLayout) rootView, image, mainRelay, nameValueText);
    }
    // Converts the stored id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
