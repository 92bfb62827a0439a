/*
 * Gives typed access to the views of the item_home_card_bind layout, so callers need no id lookups
 * of their own. Either inflate method builds the layout and passes its root to bind. Callers may
 * also call bind directly on a view they inflated themselves. bind finds each required child by id
 * and builds the instance through the private constructor. All fields are final and set once, and
 * bind throws rather than return a partial binding when any child is absent.
 */
package com.tellatec.homebusiness.databinding;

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

import com.tellatec.homebusiness.R;

public final class ItemHomeCardBindBinding implements ViewBinding {
  /**
   * Same object as flBg, because bind passes the root view for both; getRoot returns this
   * reference.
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

  private ItemHomeCardBindBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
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
  public static ItemHomeCardBindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so root layout
    // attributes that need a parent take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent, which is what bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_home_card_bind, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBindBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each step sets id before searching, so on any break id still holds the id that was not
    // found; if several children are missing, only the first in this order is reported.
    missingId: {
      // The root itself serves as flBg, and this cast runs before any lookup, so a root that is
      // not a FrameLayout fails with ClassCastException instead of the missing-view exception.
      FrameLayout flBg = (FrameLayout) rootView;

      id = R.id.home_item_collection;
      // The found view is cast to the declared type on assignment, so a view with this id of
      // another class throws ClassCastException here.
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

      // Reached only when all nine lookups found a view; the root is cast again for the rootView
      // field.
      return new ItemHomeCardBindBinding((FrameLayout) rootView, flBg, homeItemCollection,
          homeItemContent, homeItemIv, homeItemPinyin, homeItemShare, homeItemStart, homeItemWord,
          llContent, llHomeItemPinyinWord);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/home_item_share when the fifth lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
