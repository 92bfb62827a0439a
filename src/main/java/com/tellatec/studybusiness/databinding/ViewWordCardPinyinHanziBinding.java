/*
 * Wraps the view_word_card_pinyin_hanzi layout in an object that holds its FrameLayout root plus
 * two required child views: an AppCompatTextView and a LinearLayout. inflate hands the inflated
 * root to bind. bind checks both ids in order and either builds the holder or throws with the
 * first missing id's name.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

public final class ViewWordCardPinyinHanziBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the AppCompat text view, so the layout must declare that class or a subclass for the
   * lookup's cast to succeed.
   */
  @NonNull
  public final AppCompatTextView actvWords;

  @NonNull
  public final LinearLayout llPinyin;

  private ViewWordCardPinyinHanziBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView actvWords, @NonNull LinearLayout llPinyin) {
    this.rootView = rootView;
    this.actvWords = actvWords;
    this.llPinyin = llPinyin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordCardPinyinHanziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordCardPinyinHanziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. That
    // root is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.view_word_card_pinyin_hanzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordCardPinyinHanziBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // actv_words is checked before ll_pinyin, so when both are absent the exception names
    // actv_words.
    missingId: {
      id = R.id.actv_words;
      AppCompatTextView actvWords = ViewBindings.findChildViewById(rootView, id);
      if (actvWords == null) {
        break missingId;
      }

      id = R.id.ll_pinyin;
      LinearLayout llPinyin = ViewBindings.findChildViewById(rootView, id);
      if (llPinyin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewWordCardPinyinHanziBinding((FrameLayout) rootView, actvWords, llPinyin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
