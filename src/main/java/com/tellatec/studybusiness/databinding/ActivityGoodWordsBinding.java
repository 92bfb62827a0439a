/*
 * Binds the activity_good_words layout. inflate builds the view tree without attaching it, adds it
 * to a parent only when asked, and then hands the root to bind. bind looks up the header, the
 * testtest view and the word card view by ID and stores them in final fields, so callers reach
 * them without their own lookups. If any lookup fails it throws instead of returning a partial
 * binding, and the root must be a RelativeLayout or the cast fails.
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

import com.tellatec.studybusiness.R;
import com.tellatec.studybusiness.home.ui.view.StudyViewPinYinHanZi;
import com.tellatec.studybusiness.home.ui.view.WordCardView;
import com.tellatec.uicomponent.CommonHeader2View;

@SuppressWarnings("CanBeFinal")
public final class ActivityGoodWordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonHeader2View commonHeader;

  @NonNull
  public final StudyViewPinYinHanZi testtest;

  @NonNull
  public final WordCardView wordCardView;

  private ActivityGoodWordsBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonHeader2View commonHeader, @NonNull StudyViewPinYinHanZi testtest,
      @NonNull WordCardView wordCardView) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.testtest = testtest;
    this.wordCardView = wordCardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root, not the parent, which
    // is what bind needs. A parent, when given, only supplies layout params, and attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.activity_good_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.common_header;
      CommonHeader2View commonHeader = ViewBindings.findChildViewById(rootView, id);
      if (commonHeader == null) {
        break missingId;
      }

      id = R.id.testtest;
      StudyViewPinYinHanZi testtest = ViewBindings.findChildViewById(rootView, id);
      if (testtest == null) {
        break missingId;
      }

      id = R.id.word_card_view;
      WordCardView wordCardView = ViewBindings.findChildViewById(rootView, id);
      if (wordCardView == null) {
        break missingId;
      }

      return new ActivityGoodWordsBinding((RelativeLayout) rootView, commonHeader, testtest,
          wordCardView);
    }
    // getResourceName turns the numeric id into its package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
