/*
 * Holds typed references to the views of the item_study_left layout, so callers reach them without
 * their own lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an already inflated root straight to bind. bind looks up the
 * eleven child views in a fixed order and builds the instance only when all of them are present.
 * itemClickLayout is the root itself, not a child. Every field is final and set once in the
 * private constructor, so a binding keeps the same views for its whole life.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;
import com.tellatec.studybusiness.home.ui.view.GoodSentenceIndicator;
import com.tellatec.studybusiness.home.ui.view.StudyViewBottomCommit;
import com.tellatec.studybusiness.home.ui.view.StudyViewJinJuViewPager;
import com.tellatec.studybusiness.home.ui.view.StudyViewUseTabRv;
import com.tellatec.studybusiness.home.ui.view.StudyViewYunYongExcerptShow;
import com.tellatec.studybusiness.home.ui.view.StudyViewYunYongJinJu;

public final class ItemStudyLeftBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StudyViewUseTabRv clYunyong;

  @NonNull
  public final StudyViewBottomCommit clYunyongCommit;

  @NonNull
  public final GoodSentenceIndicator gsi;

  @NonNull
  public final StudyViewJinJuViewPager innerViewpager;

  /**
   * The same object as rootView: bind assigns the one cast root to both fields, so changes through
   * either reference affect a single view.
   */
  @NonNull
  public final RelativeLayout itemClickLayout;

  @NonNull
  public final LinearLayout llAiTitle;

  @NonNull
  public final LinearLayout llYunyong;

  @NonNull
  public final LinearLayout llYunyongNotData;

  @NonNull
  public final StudyViewYunYongJinJu yunYongJuli;

  @NonNull
  public final StudyViewYunYongJinJu yunYongLianxi;

  @NonNull
  public final StudyViewYunYongExcerptShow yunYongResult;

  @NonNull
  public final StudyViewYunYongJinJu yunYongYuanju;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemStudyLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull StudyViewUseTabRv clYunyong, @NonNull StudyViewBottomCommit clYunyongCommit,
      @NonNull GoodSentenceIndicator gsi, @NonNull StudyViewJinJuViewPager innerViewpager,
      @NonNull RelativeLayout itemClickLayout, @NonNull LinearLayout llAiTitle,
      @NonNull LinearLayout llYunyong, @NonNull LinearLayout llYunyongNotData,
      @NonNull StudyViewYunYongJinJu yunYongJuli, @NonNull StudyViewYunYongJinJu yunYongLianxi,
      @NonNull StudyViewYunYongExcerptShow yunYongResult,
      @NonNull StudyViewYunYongJinJu yunYongYuanju) {
    this.rootView = rootView;
    this.clYunyong = clYunyong;
    this.clYunyongCommit = clYunyongCommit;
    this.gsi = gsi;
    this.innerViewpager = innerViewpager;
    this.itemClickLayout = itemClickLayout;
    this.llAiTitle = llAiTitle;
    this.llYunyong = llYunyong;
    this.llYunyongNotData = llYunyongNotData;
    this.yunYongJuli = yunYongJuli;
    this.yunYongLianxi = yunYongLianxi;
    this.yunYongResult = yunYongResult;
    this.yunYongYuanju = yunYongYuanju;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller wants attaching, because passing true
    // would make the inflater return the parent instead of the layout root that bind needs. The
    // parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_study_left, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyLeftBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup fails, the labeled block is left with
    // this ID still set, so the exception can name that view.
    int id;
    // Each failed lookup breaks out of this block, which skips the return and reaches the
    // exception. Checking stops at the first missing view: if ll_ai_title is absent, ll_yunyong
    // and all later IDs are never looked up.
    missingId: {
      id = R.id.cl_yunyong;
      // findChildViewById searches under the root for the ID and returns null when nothing
      // matches; that null is the signal every check below relies on.
      StudyViewUseTabRv clYunyong = ViewBindings.findChildViewById(rootView, id);
      if (clYunyong == null) {
        break missingId;
      }

      id = R.id.cl_yunyong_commit;
      StudyViewBottomCommit clYunyongCommit = ViewBindings.findChildViewById(rootView, id);
      if (clYunyongCommit == null) {
        break missingId;
      }

      id = R.id.gsi;
      GoodSentenceIndicator gsi = ViewBindings.findChildViewById(rootView, id);
      if (gsi == null) {
        break missingId;
      }

      id = R.id.inner_viewpager;
      StudyViewJinJuViewPager innerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (innerViewpager == null) {
        break missingId;
      }

      // No lookup is done for this field because the root itself serves as the item click layout,
      // so this step can never report a missing ID.
      RelativeLayout itemClickLayout = (RelativeLayout) rootView;

      id = R.id.ll_ai_title;
      LinearLayout llAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAiTitle == null) {
        break missingId;
      }

      id = R.id.ll_yunyong;
      LinearLayout llYunyong = ViewBindings.findChildViewById(rootView, id);
      if (llYunyong == null) {
        break missingId;
      }

      id = R.id.ll_yunyong_not_data;
      LinearLayout llYunyongNotData = ViewBindings.findChildViewById(rootView, id);
      if (llYunyongNotData == null) {
        break missingId;
      }

      id = R.id.yun_yong_juli;
      StudyViewYunYongJinJu yunYongJuli = ViewBindings.findChildViewById(rootView, id);
      if (yunYongJuli == null) {
        break missingId;
      }

      id = R.id.yun_yong_lianxi;
      StudyViewYunYongJinJu yunYongLianxi = ViewBindings.findChildViewById(rootView, id);
      if (yunYongLianxi == null) {
        break missingId;
      }

      id = R.id.yun_yong_result;
      StudyViewYunYongExcerptShow yunYongResult = ViewBindings.findChildViewById(rootView, id);
      if (yunYongResult == null) {
        break missingId;
      }

      id = R.id.yun_yong_yuanju;
      StudyViewYunYongJinJu yunYongYuanju = ViewBindings.findChildViewById(rootView, id);
      if (yunYongYuanju == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every constructor argument is non-null.
      return new ItemStudyLeftBinding((RelativeLayout) rootView, clYunyong, clYunyongCommit, gsi,
          innerViewpager, itemClickLayout, llAiTitle, llYunyong, llYunyongNotData, yunYongJuli,
          yunYongLianxi, yunYongResult, yunYongYuanju);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
