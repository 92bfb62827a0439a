/*
 * Binds the views of the activity_settings layout to typed final fields: the exit TextView, a
 * FrameLayout, a LinearLayout, the header and the settings RecyclerView. inflate builds the tree
 * from that layout and hands it to bind. bind looks up each id below the root and only then calls
 * the private constructor. getRoot returns the view bind received, so the fields and the root
 * always come from the same tree.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountExit;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final CommonHeader2View settingsHeader;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  /**
   * Only bind calls this, after every lookup has returned a view, so each public field is non-null
   * for the life of the object.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountExit,
      @NonNull FrameLayout flFragment, @NonNull LinearLayout llBg,
      @NonNull CommonHeader2View settingsHeader, @NonNull RecyclerView settingsRecyclerView) {
    this.rootView = rootView;
    this.accountExit = accountExit;
    this.flFragment = flFragment;
    this.llBg = llBg;
    this.settingsHeader = settingsHeader;
    this.settingsRecyclerView = settingsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so the parent, if any, only shapes the root's
   * layout parameters. Adding happens explicitly afterwards, and attachToParent true with a null
   * parent throws at addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the fixed order below, and the first null stops the rest. For example, if
    // account_exit and fl_fragment are found but ll_bg is not, id holds R.id.ll_bg at the break,
    // and settings_header is never checked. A second missing id therefore only shows up after the
    // first is present.
    missingId: {
      id = R.id.account_exit;
      TextView accountExit = ViewBindings.findChildViewById(rootView, id);
      if (accountExit == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.settings_header;
      CommonHeader2View settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      id = R.id.settings_recycler_view;
      RecyclerView settingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySettingsBinding((RelativeLayout) rootView, accountExit, flFragment, llBg,
          settingsHeader, settingsRecyclerView);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
