/*
 * Binds the ai_viewpager_layout screen: a RelativeLayout root holding a ViewPager2, a
 * LinearLayout, two ImageViews, a TextView and five app-defined view classes. inflate creates the
 * tree from the layout and passes it to bind. bind resolves ten children by id, fails on the first
 * absent one, and exposes the rest as final fields. activityMain and the private rootView hold the
 * same root object, so either one reaches the whole screen.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellatec.homebusiness.R;
import com.tellatec.homebusiness.ui.aiinteractive.AiCourseListView;
import com.tellatec.homebusiness.ui.aiviewpager.AiBottomView;
import com.tellatec.homebusiness.ui.aiviewpager.AiPlanView;
import com.tellatec.homebusiness.ui.aiviewpager.AiTopView;
import com.tellatec.homebusiness.ui.view.AiRecordVIew;

public final class AiViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by a child lookup: bind fills it with the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView aiAgentGirlIv;

  @NonNull
  public final AiPlanView aiPlanView;

  @NonNull
  public final AiRecordVIew aiRecordView;

  @NonNull
  public final AiBottomView bottomView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llViewpagePosition;

  @NonNull
  public final AiTopView topView;

  @NonNull
  public final TextView tvBackHotZone;

  @NonNull
  public final AiCourseListView viewAiList;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and activityMain receive the same RelativeLayout when called from bind, the only
   * caller.
   */
  private AiViewpagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView aiAgentGirlIv,
      @NonNull AiPlanView aiPlanView, @NonNull AiRecordVIew aiRecordView,
      @NonNull AiBottomView bottomView, @NonNull ImageView ivCalendar,
      @NonNull LinearLayout llViewpagePosition, @NonNull AiTopView topView,
      @NonNull TextView tvBackHotZone, @NonNull AiCourseListView viewAiList,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.aiAgentGirlIv = aiAgentGirlIv;
    this.aiPlanView = aiPlanView;
    this.aiRecordView = aiRecordView;
    this.bottomView = bottomView;
    this.ivCalendar = ivCalendar;
    this.llViewpagePosition = llViewpagePosition;
    this.topView = topView;
    this.tvBackHotZone = tvBackHotZone;
    this.viewAiList = viewAiList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ai_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiViewpagerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once rather than a missing-id error. The root's own id is never
      // searched, because findChildViewById looks only at descendants.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.ai_agent_girl_iv;
      ImageView aiAgentGirlIv = ViewBindings.findChildViewById(rootView, id);
      if (aiAgentGirlIv == null) {
        break missingId;
      }

      id = R.id.ai_plan_view;
      // The generic lookup is cast to the type of the variable it is assigned to. A view with this
      // id but a different class therefore fails with ClassCastException at this assignment, not
      // through the missing-id path.
      AiPlanView aiPlanView = ViewBindings.findChildViewById(rootView, id);
      if (aiPlanView == null) {
        break missingId;
      }

      id = R.id.ai_record_view;
      AiRecordVIew aiRecordView = ViewBindings.findChildViewById(rootView, id);
      if (aiRecordView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      AiBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ll_viewpage_position;
      LinearLayout llViewpagePosition = ViewBindings.findChildViewById(rootView, id);
      if (llViewpagePosition == null) {
        break missingId;
      }

      id = R.id.top_view;
      AiTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_back_hot_zone;
      TextView tvBackHotZone = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHotZone == null) {
        break missingId;
      }

      id = R.id.view_ai_list;
      AiCourseListView viewAiList = ViewBindings.findChildViewById(rootView, id);
      if (viewAiList == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Last lookup. If only viewPager is missing, the nine lookups before it succeed and id still
      // holds R.id.viewPager when the block breaks.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AiViewpagerLayoutBinding((RelativeLayout) rootView, activityMain, aiAgentGirlIv,
          aiPlanView, aiRecordView, bottomView, ivCalendar, llViewpagePosition, topView,
          tvBackHotZone, viewAiList, viewPager);
    }
    // The id is turned into its full resource name, for example ending in id/top_view when
    // top_view is absent, so the message points at the layout entry. It is thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
