/*
 * Wraps item_word_card_pinyin_word_sub1, a layout whose root is a single TextView that is also
 * exposed as tvPinyin. bind does no child lookups; it only rejects null and casts.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tellatec.studybusiness.R;

public final class ItemWordCardPinyinWordSub1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPinyin;

  private ItemWordCardPinyinWordSub1Binding(@NonNull TextView rootView, @NonNull TextView tvPinyin) {
    this.rootView = rootView;
    this.tvPinyin = tvPinyin;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCardPinyinWordSub1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCardPinyinWordSub1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_word_card_pinyin_word_sub1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCardPinyinWordSub1Binding bind(@NonNull View rootView) {
    // This check is needed because no lookup follows that would catch a null root. The message
    // names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException. Otherwise both fields hold
    // this one view.
    TextView tvPinyin = (TextView) rootView;

    return new ItemWordCardPinyinWordSub1Binding((TextView) rootView, tvPinyin);
  }
}
