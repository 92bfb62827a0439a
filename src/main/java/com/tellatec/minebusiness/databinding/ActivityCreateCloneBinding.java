/*
 * Typed access to the eleven child views of R.layout.activity_create_clone under a FrameLayout
 * root, among them a CommitImgView and a CreateCloneRecordView. inflate inflates the layout
 * detached, attaches it to parent only when asked, and binds the result. bind looks up each id in
 * the fixed order below, stopping at the first one not found and throwing a NullPointerException
 * with its resource name; only when all eleven are found does it call the private constructor, so
 * every public field is non-null.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tellatec.minebusiness.R;
import com.tellatec.minebusiness.ui.view.CommitImgView;
import com.tellatec.minebusiness.ui.view.CreateCloneRecordView;

public final class ActivityCreateCloneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child FrameLayout found by id, distinct from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout flCameraParent;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivXuanzhuanDonghua;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final TextView btnPhoto;

  @NonNull
  public final TextView btnMain;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CommitImgView commitImgView;

  @NonNull
  public final CreateCloneRecordView recordAudioView;

  /**
   * Private; callers obtain instances through inflate or bind.
   */
  private ActivityCreateCloneBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCameraParent, @NonNull ImageView ivShow, @NonNull ImageView ivXuanzhuanDonghua, @NonNull ImageView ivBack, @NonNull ImageView ivTitle, @NonNull TextView btnCamera, @NonNull TextView btnPhoto, @NonNull TextView btnMain, @NonNull TextView btnReset, @NonNull CommitImgView commitImgView, @NonNull CreateCloneRecordView recordAudioView) {
    this.rootView = rootView;
    this.flCameraParent = flCameraParent;
    this.ivShow = ivShow;
    this.ivXuanzhuanDonghua = ivXuanzhuanDonghua;
    this.ivBack = ivBack;
    this.ivTitle = ivTitle;
    this.btnCamera = btnCamera;
    this.btnPhoto = btnPhoto;
    this.btnMain = btnMain;
    this.btnReset = btnReset;
    this.commitImgView = commitImgView;
    this.recordAudioView = recordAudioView;
  }

  /**
   * Returns the root FrameLayout passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCloneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root's layout params from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects;
    // adding to parent happens separately below.
    View root = inflater.inflate(R.layout.activity_create_clone, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCloneBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below names the first missing view.
    int id;
    missingId: {
      id = R.id.fl_camera_parent;
      FrameLayout flCameraParent = ViewBindings.findChildViewById(rootView, id);
      if (flCameraParent == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.iv_xuanzhuan_donghua;
      ImageView ivXuanzhuanDonghua = ViewBindings.findChildViewById(rootView, id);
      if (ivXuanzhuanDonghua == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      TextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_main;
      TextView btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.commit_img_view;
      // The found view is assigned as a CommitImgView, so a view of another class under this id
      // fails with ClassCastException.
      CommitImgView commitImgView = ViewBindings.findChildViewById(rootView, id);
      if (commitImgView == null) {
        break missingId;
      }

      id = R.id.record_audio_view;
      CreateCloneRecordView recordAudioView = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type fails here.
      return new ActivityCreateCloneBinding((FrameLayout) rootView, flCameraParent, ivShow, ivXuanzhuanDonghua, ivBack, ivTitle, btnCamera, btnPhoto, btnMain, btnReset, commitImgView, recordAudioView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a broken layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
