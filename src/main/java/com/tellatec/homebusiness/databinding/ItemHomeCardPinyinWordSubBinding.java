/*
 * Binds the two text views of the item_home_card_pinyin_word_sub layout, whose root is a
 * LinearLayout, into one object. The inflate methods create the layout and hand its root to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first one
 * missing. It reuses the home_item_pinyin and home_item_word ids that ItemHomeCardBindBinding also
 * looks up, but each binding searches only under the root it is given.
 */
package com.tellatec.homebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.homebusiness.R;

public final class ItemHomeCardPinyinWordSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeItemPinyin;

  @NonNull
  public final TextView homeItemWord;

  private ItemHomeCardPinyinWordSubBinding(@NonNull LinearLayout rootView,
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
  public static ItemHomeCardPinyinWordSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardPinyinWordSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the layout's root as the returned view; addView below does any attaching and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_card_pinyin_word_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardPinyinWordSubBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is assigned before each search, so after a break it names the child that was not found.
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

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ItemHomeCardPinyinWordSubBinding((LinearLayout) rootView, homeItemPinyin,
          homeItemWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
