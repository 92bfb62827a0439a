/*
 * Gives typed access to the item_word_card_pinyin_word_sub layout: a LinearLayout root holding a
 * pinyin text view and a word text view. Inflating through either overload leads to bind. bind
 * finds the two children by ID and builds the binding, or throws an error naming the first child
 * it cannot find.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

public final class ItemWordCardPinyinWordSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeItemPinyin;

  @NonNull
  public final TextView homeItemWord;

  private ItemWordCardPinyinWordSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeItemPinyin, @NonNull TextView homeItemWord) {
    this.rootView = rootView;
    this.homeItemPinyin = homeItemPinyin;
    this.homeItemWord = homeItemWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCardPinyinWordSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCardPinyinWordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_word_card_pinyin_word_sub, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCardPinyinWordSubBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the block is left with id still set, so a missing home_item_pinyin is
    // reported without home_item_word ever being checked.
    missingId: {
      id = R.id.home_item_pinyin;
      TextView homeItemPinyin = ViewBindings.findChildViewById(rootView, id);
      if (homeItemPinyin == null) {
        break missingId;
      }

      id = R.id.home_item_word;
      TextView homeItemWord = ViewBindings.findChildViewById(rootView, id);
      if (homeItemWord == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new ItemWordCardPinyinWordSubBinding((LinearLayout) rootView, homeItemPinyin,
          homeItemWord);
    }
    // The resource name of the failed ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
