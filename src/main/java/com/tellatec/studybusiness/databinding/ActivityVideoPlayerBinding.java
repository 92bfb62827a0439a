/*
 * Binds the single VideoPlayerView of activity_video_player. inflate inflates the layout without
 * attaching it, adds the root to the parent only when asked, and passes it to bind. bind looks up
 * videoUi by id, throws NullPointerException naming it if it is absent, and casts the root to
 * RelativeLayout.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.component.videoplayer.view.VideoPlayerView;
import com.tellatec.studybusiness.R;

/**
 * Binds activity_video_player: the player view videoUi.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoPlayerView videoUi;

  private ActivityVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull VideoPlayerView videoUi) {
    this.rootView = rootView;
    this.videoUi = videoUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; the root is added by hand on
    // the next lines when asked.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id = R.id.videoUi;
    VideoPlayerView videoUi = ViewBindings.findChildViewById(rootView, id);
    if (videoUi == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a RelativeLayout.
    return new ActivityVideoPlayerBinding((RelativeLayout) rootView, videoUi);
  }
}
