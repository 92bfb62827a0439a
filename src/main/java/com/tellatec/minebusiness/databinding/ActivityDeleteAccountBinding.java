/*
 * Typed access to R.layout.activity_delete_account: a LinearLayout root with a header and the
 * tvCommit text view. inflate inflates the layout detached, optionally adds it to parent, and
 * binds; bind finds the two ids in order and throws a NullPointerException naming the first
 * missing one.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.uicomponent.CommonHeader2View;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonHeader2View deleteHeader;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private; reached only after both lookups succeed in bind.
   */
  private ActivityDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull CommonHeader2View deleteHeader, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.deleteHeader = deleteHeader;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's XML layout params go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // Keeps the id in progress so the failure message can name it.
    int id;
    missingId: {
      id = R.id.delete_header;
      CommonHeader2View deleteHeader = ViewBindings.findChildViewById(rootView, id);
      if (deleteHeader == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityDeleteAccountBinding((LinearLayout) rootView, deleteHeader, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, never as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
