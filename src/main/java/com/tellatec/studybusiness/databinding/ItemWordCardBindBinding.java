/*
 * Supplies typed references to the item_word_card_bind layout, a FrameLayout root with images,
 * text views and two LinearLayout containers. Either inflate overload produces the root view and
 * passes it to bind, and bind may also be called on a view inflated elsewhere. bind casts the
 * root, then checks nine child IDs in a fixed order and constructs the binding only when all of
 * them resolve. flBg is the root itself, so flBg and getRoot give back one view.
 */
package com.tellatec.studybusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.studybusiness.R;

public final class ItemWordCardBindBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same instance as flBg.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView homeItemCollection;

  @NonNull
  public final TextView homeItemContent;

  @NonNull
  public final ImageView homeItemIv;

  @NonNull
  public final TextView homeItemPinyin;

  @NonNull
  public final ImageView homeItemShare;

  @NonNull
  public final TextView homeItemStart;

  @NonNull
  public final TextView homeItemWord;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHomeItemPinyinWord;

  /**
   * Private: every instance comes from bind after its checks, so the NonNull fields always hold
   * real views.
   */
  private ItemWordCardBindBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ImageView homeItemCollection, @NonNull TextView homeItemContent,
      @NonNull ImageView homeItemIv, @NonNull TextView homeItemPinyin,
      @NonNull ImageView homeItemShare, @NonNull TextView homeItemStart,
      @NonNull TextView homeItemWord, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llHomeItemPinyinWord) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.homeItemCollection = homeItemCollection;
    this.homeItemContent = homeItemContent;
    this.homeItemIv = homeItemIv;
    this.homeItemPinyin = homeItemPinyin;
    this.homeItemShare = homeItemShare;
    this.homeItemStart = homeItemStart;
    this.homeItemWord = homeItemWord;
    this.llContent = llContent;
    this.llHomeItemPinyinWord = llHomeItemPinyinWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so that the call returns the layout root. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_word_card_bind, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCardBindBinding bind(@NonNull View rootView) {
    // Tracks which ID is being resolved, so the error after the block can name it.
    int id;
    // A null from any lookup leaves this block early. For example, if home_item_share is missing,
    // id holds that ID, the three later lookups are skipped and the exception below names it.
    missingId: {
      // The cast comes before the lookups, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-ID error.
      FrameLayout flBg = (FrameLayout) rootView;

      id = R.id.home_item_collection;
      ImageView homeItemCollection = ViewBindings.findChildViewById(rootView, id);
      if (homeItemCollection == null) {
        break missingId;
      }

      id = R.id.home_item_content;
      TextView homeItemContent = ViewBindings.findChildViewById(rootView, id);
      if (homeItemContent == null) {
        break missingId;
      }

      id = R.id.home_item_iv;
      ImageView homeItemIv = ViewBindings.findChildViewById(rootView, id);
      if (homeItemIv == null) {
        break missingId;
      }

      id = R.id.home_item_pinyin;
      TextView homeItemPinyin = ViewBindings.findChildViewById(rootView, id);
      if (homeItemPinyin == null) {
        break missingId;
      }

      id = R.id.home_item_share;
      ImageView homeItemShare = ViewBindings.findChildViewById(rootView, id);
      if (homeItemShare == null) {
        break missingId;
      }

      id = R.id.home_item_start;
      TextView homeItemStart = ViewBindings.findChildViewById(rootView, id);
      if (homeItemStart == null) {
        break missingId;
      }

      id = R.id.home_item_word;
      TextView homeItemWord = ViewBindings.findChildViewById(rootView, id);
      if (homeItemWord == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_home_item_pinyin_word;
      LinearLayout llHomeItemPinyinWord = ViewBindings.findChildViewById(rootView, id);
      if (llHomeItemPinyinWord == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned views.
      return new ItemWordCardBindBinding((FrameLayout) rootView, flBg, homeItemCollection,
          homeItemContent, homeItemIv, homeItemPinyin, homeItemShare, homeItemStart, homeItemWord,
          llContent, llHomeItemPinyinWord);
    }
    // Converts the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
