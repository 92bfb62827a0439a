/*
 * Gives typed access to the views of R.layout.activity_about, whose root is a LinearLayout.
 * inflate builds the layout without attaching it, adds it to the parent only when asked, and hands
 * the new view to bind. bind looks up the ten required child ids one after another and passes
 * them, with the root, to the private constructor. If any id is absent, bind throws a
 * NullPointerException naming it, so a layout change that drops or renames one of these views
 * fails at bind time rather than later.
 */
package com.tellatec.minebusiness.databinding;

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
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader2View aboutHeader;

  @NonNull
  public final ImageView aboutIcon;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView aboutUid;

  @NonNull
  public final TextView aboutUpdate;

  @NonNull
  public final TextView aboutProtocolUser;

  @NonNull
  public final TextView aboutProtocolPrivacy;

  @NonNull
  public final TextView aboutProtocolChild;

  @NonNull
  public final TextView icpFilingNumber;

  @NonNull
  public final TextView btnTest;

  /**
   * Private, so a binding exists only through bind, after every view has been found non-null.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View aboutHeader, @NonNull ImageView aboutIcon, @NonNull TextView aboutVersion, @NonNull TextView aboutUid, @NonNull TextView aboutUpdate, @NonNull TextView aboutProtocolUser, @NonNull TextView aboutProtocolPrivacy, @NonNull TextView aboutProtocolChild, @NonNull TextView icpFilingNumber, @NonNull TextView btnTest) {
    this.rootView = rootView;
    this.aboutHeader = aboutHeader;
    this.aboutIcon = aboutIcon;
    this.aboutVersion = aboutVersion;
    this.aboutUid = aboutUid;
    this.aboutUpdate = aboutUpdate;
    this.aboutProtocolUser = aboutProtocolUser;
    this.aboutProtocolPrivacy = aboutProtocolPrivacy;
    this.aboutProtocolChild = aboutProtocolChild;
    this.icpFilingNumber = icpFilingNumber;
    this.btnTest = btnTest;
  }

  /**
   * Returns the root view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent, the root's layout params from the XML
   * are not applied.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root, which bind needs;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.about_header;
      CommonHeader2View aboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutHeader == null) {
        // Leaves the labeled block at once; later lookups are skipped and control jumps to the
        // throw below.
        break missingId;
      }

      id = R.id.about_icon;
      ImageView aboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (aboutIcon == null) {
        break missingId;
      }

      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.about_uid;
      TextView aboutUid = ViewBindings.findChildViewById(rootView, id);
      if (aboutUid == null) {
        break missingId;
      }

      id = R.id.about_update;
      TextView aboutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (aboutUpdate == null) {
        break missingId;
      }

      id = R.id.about_protocol_user;
      TextView aboutProtocolUser = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolUser == null) {
        break missingId;
      }

      id = R.id.about_protocol_privacy;
      TextView aboutProtocolPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolPrivacy == null) {
        break missingId;
      }

      id = R.id.about_protocol_child;
      TextView aboutProtocolChild = ViewBindings.findChildViewById(rootView, id);
      if (aboutProtocolChild == null) {
        break missingId;
      }

      id = R.id.icp_filing_number;
      TextView icpFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (icpFilingNumber == null) {
        break missingId;
      }

      id = R.id.btn_test;
      TextView btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutHeader, aboutIcon, aboutVersion, aboutUid, aboutUpdate, aboutProtocolUser, aboutProtocolPrivacy, aboutProtocolChild, icpFilingNumber, btnTest);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
