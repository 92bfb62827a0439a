/*
 * Ties the activity_cprobe_video_player layout to typed fields: inflate builds the view tree and
 * passes it to bind, which looks up the video_ui child and throws if it is absent. The root is
 * cast to RelativeLayout, so the layout's top element must be one.
 */
package com.pririvex.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.component.videoplayer.view.VideoPlayerView;
import com.pririvex.web.R;

public final class ActivityCprobeVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VideoPlayerView videoUi;

  private ActivityCprobeVideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull VideoPlayerView videoUi) {
    this.rootView = rootView;
    this.videoUi = videoUi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCprobeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCprobeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the optional addView below does that, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cprobe_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCprobeVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path that still knows,
    // through id, which view was being sought.
    missingId: {
      id = R.id.video_ui;
      VideoPlayerView videoUi = ViewBindings.findChildViewById(rootView, id);
      if (videoUi == null) {
        break missingId;
      }
      return new ActivityCprobeVideoPlayerBinding((RelativeLayout) rootView, videoUi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
