/*
 * Binds the views of the fragment_mine_layout layout to typed final fields, one per id, plus the
 * root itself. inflate builds the tree and passes it to bind. bind checks thirty-two ids in a
 * fixed order below the root and hands the found views to the private constructor. If any lookup
 * returns null, bind throws a NullPointerException naming that id, so no instance with a null
 * field is ever created. The root must be a FrameLayout; it is both returned by getRoot and stored
 * as mineRootLayout.
 */
package com.tellatec.minebusiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tellatec.minebusiness.R;

public final class FragmentMineLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout. getRoot returns it, and mineRootLayout refers to
   * the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llChongzhi;

  @NonNull
  public final LinearLayout llMineHeader;

  @NonNull
  public final ImageView mineAvatarBg;

  @NonNull
  public final RelativeLayout mineAvatarRl;

  @NonNull
  public final ImageView mineBackIv;

  @NonNull
  public final ImageView mineBlurBg;

  @NonNull
  public final ImageView mineBlurBtn;

  @NonNull
  public final LinearLayout mineBlurBtnLl;

  @NonNull
  public final FrameLayout mineBlurLayout;

  @NonNull
  public final LinearLayout mineChengguojinLl;

  @NonNull
  public final TextView mineChengguojinTv;

  @NonNull
  public final RelativeLayout mineChengjiuRl;

  @NonNull
  public final ImageView mineChildrenStatusIv;

  @NonNull
  public final LinearLayout mineChildrenStatusLl;

  @NonNull
  public final TextView mineChildrenStatusTv;

  @NonNull
  public final LinearLayout mineContentLayout;

  @NonNull
  public final LinearLayout mineContentLl;

  @NonNull
  public final RelativeLayout mineContentRl;

  @NonNull
  public final TextView mineExpireTv;

  @NonNull
  public final ImageView mineKefuIv;

  @NonNull
  public final TextView mineMemberBenefits;

  @NonNull
  public final TextView mineMemberBenefits2;

  @NonNull
  public final FrameLayout mineQuanyiFl;

  @NonNull
  public final LinearLayout mineQuanyiLl;

  /**
   * Held as a FrameLayout, so the view with id mine_quanyi_ll2 must be a FrameLayout for bind to
   * succeed.
   */
  @NonNull
  public final FrameLayout mineQuanyiLl2;

  @NonNull
  public final RelativeLayout mineQuanyiRl;

  @NonNull
  public final RelativeLayout mineQuanyiRl2;

  /**
   * Not looked up by id: bind assigns the root itself here, so for any instance this field and
   * getRoot() are the same object.
   */
  @NonNull
  public final FrameLayout mineRootLayout;

  @NonNull
  public final ImageView mineUserAvatar;

  @NonNull
  public final RelativeLayout mineUserInfoRl;

  @NonNull
  public final TextView mineWuxingshi;

  @NonNull
  public final LinearLayout mineWuxingshiLl;

  @NonNull
  public final RelativeLayout mineWuxingshiRl;

  /**
   * Only bind calls this constructor, with arguments in the same order as these parameters. Many
   * neighbouring parameters share a type, so a swapped argument would still compile and silently
   * bind the wrong view to a field.
   */
  private FragmentMineLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llChongzhi, @NonNull LinearLayout llMineHeader,
      @NonNull ImageView mineAvatarBg, @NonNull RelativeLayout mineAvatarRl,
      @NonNull ImageView mineBackIv, @NonNull ImageView mineBlurBg, @NonNull ImageView mineBlurBtn,
      @NonNull LinearLayout mineBlurBtnLl, @NonNull FrameLayout mineBlurLayout,
      @NonNull LinearLayout mineChengguojinLl, @NonNull TextView mineChengguojinTv,
      @NonNull RelativeLayout mineChengjiuRl, @NonNull ImageView mineChildrenStatusIv,
      @NonNull LinearLayout mineChildrenStatusLl, @NonNull TextView mineChildrenStatusTv,
      @NonNull LinearLayout mineContentLayout, @NonNull LinearLayout mineContentLl,
      @NonNull RelativeLayout mineContentRl, @NonNull TextView mineExpireTv,
      @NonNull ImageView mineKefuIv, @NonNull TextView mineMemberBenefits,
      @NonNull TextView mineMemberBenefits2, @NonNull FrameLayout mineQuanyiFl,
      @NonNull LinearLayout mineQuanyiLl, @NonNull FrameLayout mineQuanyiLl2,
      @NonNull RelativeLayout mineQuanyiRl, @NonNull RelativeLayout mineQuanyiRl2,
      @NonNull FrameLayout mineRootLayout, @NonNull ImageView mineUserAvatar,
      @NonNull RelativeLayout mineUserInfoRl, @NonNull TextView mineWuxingshi,
      @NonNull LinearLayout mineWuxingshiLl, @NonNull RelativeLayout mineWuxingshiRl) {
    this.rootView = rootView;
    this.llChongzhi = llChongzhi;
    this.llMineHeader = llMineHeader;
    this.mineAvatarBg = mineAvatarBg;
    this.mineAvatarRl = mineAvatarRl;
    this.mineBackIv = mineBackIv;
    this.mineBlurBg = mineBlurBg;
    this.mineBlurBtn = mineBlurBtn;
    this.mineBlurBtnLl = mineBlurBtnLl;
    this.mineBlurLayout = mineBlurLayout;
    this.mineChengguojinLl = mineChengguojinLl;
    this.mineChengguojinTv = mineChengguojinTv;
    this.mineChengjiuRl = mineChengjiuRl;
    this.mineChildrenStatusIv = mineChildrenStatusIv;
    this.mineChildrenStatusLl = mineChildrenStatusLl;
    this.mineChildrenStatusTv = mineChildrenStatusTv;
    this.mineContentLayout = mineContentLayout;
    this.mineContentLl = mineContentLl;
    this.mineContentRl = mineContentRl;
    this.mineExpireTv = mineExpireTv;
    this.mineKefuIv = mineKefuIv;
    this.mineMemberBenefits = mineMemberBenefits;
    this.mineMemberBenefits2 = mineMemberBenefits2;
    this.mineQuanyiFl = mineQuanyiFl;
    this.mineQuanyiLl = mineQuanyiLl;
    this.mineQuanyiLl2 = mineQuanyiLl2;
    this.mineQuanyiRl = mineQuanyiRl;
    this.mineQuanyiRl2 = mineQuanyiRl2;
    this.mineRootLayout = mineRootLayout;
    this.mineUserAvatar = mineUserAvatar;
    this.mineUserInfoRl = mineUserInfoRl;
    this.mineWuxingshi = mineWuxingshi;
    this.mineWuxingshiLl = mineWuxingshiLl;
    this.mineWuxingshiRl = mineWuxingshiRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so a non-null parent only supplies layout parameters
   * for the root. With attachToParent true the root is added explicitly, and a null parent throws
   * at addView.
   */
  @NonNull
  public static FragmentMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a FrameLayout and every id
   * below exists under it with a matching class.
   */
  @NonNull
  public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order below, and the first null ends the block. For example, if only
    // mine_expire_tv is missing, the eighteen lookups before it succeed. id then holds
    // R.id.mine_expire_tv at the break, and none of the later ids is checked. A second missing id
    // is only reported once the first one is present.
    missingId: {
      id = R.id.ll_chongzhi;
      // The declared type of each local is the class the layout must use for that id. The generic
      // result of findChildViewById is cast on assignment, so a view of another class throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llChongzhi = ViewBindings.findChildViewById(rootView, id);
      if (llChongzhi == null) {
        break missingId;
      }

      id = R.id.ll_mine_header;
      LinearLayout llMineHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMineHeader == null) {
        break missingId;
      }

      id = R.id.mine_avatar_bg;
      ImageView mineAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarBg == null) {
        break missingId;
      }

      id = R.id.mine_avatar_rl;
      RelativeLayout mineAvatarRl = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatarRl == null) {
        break missingId;
      }

      id = R.id.mine_back_iv;
      ImageView mineBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mineBackIv == null) {
        break missingId;
      }

      id = R.id.mine_blur_bg;
      ImageView mineBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (mineBlurBg == null) {
        break missingId;
      }

      id = R.id.mine_blur_btn;
      ImageView mineBlurBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineBlurBtn == null) {
        break missingId;
      }

      id = R.id.mine_blur_btn_ll;
      LinearLayout mineBlurBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (mineBlurBtnLl == null) {
        break missingId;
      }

      id = R.id.mine_blur_layout;
      FrameLayout mineBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineBlurLayout == null) {
        break missingId;
      }

      id = R.id.mine_chengguojin_ll;
      LinearLayout mineChengguojinLl = ViewBindings.findChildViewById(rootView, id);
      if (mineChengguojinLl == null) {
        break missingId;
      }

      id = R.id.mine_chengguojin_tv;
      TextView mineChengguojinTv = ViewBindings.findChildViewById(rootView, id);
      if (mineChengguojinTv == null) {
        break missingId;
      }

      id = R.id.mine_chengjiu_rl;
      RelativeLayout mineChengjiuRl = ViewBindings.findChildViewById(rootView, id);
      if (mineChengjiuRl == null) {
        break missingId;
      }

      id = R.id.mine_children_status_iv;
      ImageView mineChildrenStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (mineChildrenStatusIv == null) {
        break missingId;
      }

      id = R.id.mine_children_status_ll;
      LinearLayout mineChildrenStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (mineChildrenStatusLl == null) {
        break missingId;
      }

      id = R.id.mine_children_status_tv;
      TextView mineChildrenStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (mineChildrenStatusTv == null) {
        break missingId;
      }

      id = R.id.mine_content_layout;
      LinearLayout mineContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineContentLayout == null) {
        break missingId;
      }

      id = R.id.mine_content_ll;
      LinearLayout mineContentLl = ViewBindings.findChildViewById(rootView, id);
      if (mineContentLl == null) {
        break missingId;
      }

      id = R.id.mine_content_rl;
      RelativeLayout mineContentRl = ViewBindings.findChildViewById(rootView, id);
      if (mineContentRl == null) {
        break missingId;
      }

      id = R.id.mine_expire_tv;
      TextView mineExpireTv = ViewBindings.findChildViewById(rootView, id);
      if (mineExpireTv == null) {
        break missingId;
      }

      id = R.id.mine_kefu_iv;
      ImageView mineKefuIv = ViewBindings.findChildViewById(rootView, id);
      if (mineKefuIv == null) {
        break missingId;
      }

      id = R.id.mine_member_benefits;
      TextView mineMemberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (mineMemberBenefits == null) {
        break missingId;
      }

      id = R.id.mine_member_benefits2;
      TextView mineMemberBenefits2 = ViewBindings.findChildViewById(rootView, id);
      if (mineMemberBenefits2 == null) {
        break missingId;
      }

      id = R.id.mine_quanyi_fl;
      FrameLayout mineQuanyiFl = ViewBindings.findChildViewById(rootView, id);
      if (mineQuanyiFl == null) {
        break missingId;
      }

      id = R.id.mine_quanyi_ll;
      LinearLayout mineQuanyiLl = ViewBindings.findChildViewById(rootView, id);
      if (mineQuanyiLl == null) {
        break missingId;
      }

      id = R.id.mine_quanyi_ll2;
      FrameLayout mineQuanyiLl2 = ViewBindings.findChildViewById(rootView, id);
      if (mineQuanyiLl2 == null) {
        break missingId;
      }

      id = R.id.mine_quanyi_rl;
      RelativeLayout mineQuanyiRl = ViewBindings.findChildViewById(rootView, id);
      if (mineQuanyiRl == null) {
        break missingId;
      }

      id = R.id.mine_quanyi_rl2;
      RelativeLayout mineQuanyiRl2 = ViewBindings.findChildViewById(rootView, id);
      if (mineQuanyiRl2 == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById searches below the given
      // view, not the view itself. id is not updated here. A root that is not a FrameLayout
      // therefore throws ClassCastException at this line, before the five later lookups, rather
      // than the missing-view exception.
      FrameLayout mineRootLayout = (FrameLayout) rootView;

      id = R.id.mine_user_avatar;
      ImageView mineUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineUserAvatar == null) {
        break missingId;
      }

      id = R.id.mine_user_info_rl;
      RelativeLayout mineUserInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (mineUserInfoRl == null) {
        break missingId;
      }

      id = R.id.mine_wuxingshi;
      TextView mineWuxingshi = ViewBindings.findChildViewById(rootView, id);
      if (mineWuxingshi == null) {
        break missingId;
      }

      id = R.id.mine_wuxingshi_ll;
      LinearLayout mineWuxingshiLl = ViewBindings.findChildViewById(rootView, id);
      if (mineWuxingshiLl == null) {
        break missingId;
      }

      id = R.id.mine_wuxingshi_rl;
      RelativeLayout mineWuxingshiRl = ViewBindings.findChildViewById(rootView, id);
      if (mineWuxingshiRl == null) {
        break missingId;
      }

      // This cast repeats the one that produced mineRootLayout and has already succeeded by this
      // point. It receives exactly thirty-three views, the root and the thirty-two found ones, in
      // constructor parameter order.
      return new FragmentMineLayoutBinding((FrameLayout) rootView, llChongzhi, llMineHeader,
          mineAvatarBg, mineAvatarRl, mineBackIv, mineBlurBg, mineBlurBtn, mineBlurBtnLl,
          mineBlurLayout, mineChengguojinLl, mineChengguojinTv, mineChengjiuRl,
          mineChildrenStatusIv, mineChildrenStatusLl, mineChildrenStatusTv, mineContentLayout,
          mineContentLl, mineContentRl, mineExpireTv, mineKefuIv, mineMemberBenefits,
          mineMemberBenefits2, mineQuanyiFl, mineQuanyiLl, mineQuanyiLl2, mineQuanyiRl,
          mineQuanyiRl2, mineRootLayout, mineUserAvatar, mineUserInfoRl, mineWuxingshi,
          mineWuxingshiLl, mineWuxingshiRl);
    }
    // Reached only through a break, with id set to the first id whose lookup returned null.
    // getResourceName gives the package:type/entry name, so the message ends with that id's full
    // resource name, for example the entry mine_kefu_iv under type id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
