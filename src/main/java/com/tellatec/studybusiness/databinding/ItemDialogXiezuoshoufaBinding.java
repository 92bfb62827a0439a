/*
 * Binds the item_dialog_xiezuoshoufa layout: a LinearLayout root holding a title text and a
 * subtitle text. inflate builds the tree unattached, adds it to a parent when asked, and passes it
 * to bind. bind finds both texts by ID and throws on the first one missing, so a returned binding
 * always has both fields set.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

@SuppressWarnings("CanBeFinal")
public final class ItemDialogXiezuoshoufaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemDialogXiezuoshoufaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogXiezuoshoufaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogXiezuoshoufaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns this item's root, not the parent, so bind searches
    // the right tree. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_dialog_xiezuoshoufa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogXiezuoshoufaBinding bind(@NonNull View rootView) {
    int id;
    // tv_subtitle is checked before tv_title, so when both are absent the message names
    // tv_subtitle.
    missingId: {
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ItemDialogXiezuoshoufaBinding((LinearLayout) rootView, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
