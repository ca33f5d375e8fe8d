/*
 * Exposes the fifteen child views of the item_reward layout, which has a RelativeLayout root, as
 * final typed fields: six images, six CustomFontTextView labels and three nested RelativeLayouts.
 * Both inflate methods load R.layout.item_reward and pass the root to bind. bind looks every child
 * up by ID in a fixed order and then calls the private constructor. It either returns a complete
 * holder or throws, naming the first absent ID, so code that receives an instance can use any
 * field without null checks.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemRewardBinding implements ViewBinding {
  /**
   * Top RelativeLayout of the item, which getRoot returns; it is not among the children that bind
   * looks up.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageRightChevron;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final CustomFontTextView lblAvailable;

  @NonNull
  public final CustomFontTextView lblReward;

  @NonNull
  public final CustomFontTextView lblRewardMerchant;

  @NonNull
  public final CustomFontTextView lblRewardMooches;

  /**
   * One of three nested RelativeLayouts, along with textarea and topBar, found by ID as children;
   * the root instead comes in as the bind argument.
   */
  @NonNull
  public final RelativeLayout lyUnavailable;

  @NonNull
  public final ImageView star;

  @NonNull
  public final RelativeLayout textarea;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final CustomFontTextView txtSpend;

  @NonNull
  public final CustomFontTextView txtUnavailable;

  /**
   * Private: bind is the only caller and passes each view only after checking that it is non-null.
   */
  private ItemRewardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCoin,
      @NonNull ImageView imageRightChevron, @NonNull ImageView imgInfo,
      @NonNull ImageView imgProgress, @NonNull ImageView imgReward,
      @NonNull CustomFontTextView lblAvailable, @NonNull CustomFontTextView lblReward,
      @NonNull CustomFontTextView lblRewardMerchant, @NonNull CustomFontTextView lblRewardMooches,
      @NonNull RelativeLayout lyUnavailable, @NonNull ImageView star,
      @NonNull RelativeLayout textarea, @NonNull RelativeLayout topBar,
      @NonNull CustomFontTextView txtSpend, @NonNull CustomFontTextView txtUnavailable) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.imageRightChevron = imageRightChevron;
    this.imgInfo = imgInfo;
    this.imgProgress = imgProgress;
    this.imgReward = imgReward;
    this.lblAvailable = lblAvailable;
    this.lblReward = lblReward;
    this.lblRewardMerchant = lblRewardMerchant;
    this.lblRewardMooches = lblRewardMooches;
    this.lyUnavailable = lyUnavailable;
    this.star = star;
    this.textarea = textarea;
    this.topBar = topBar;
    this.txtSpend = txtSpend;
    this.txtUnavailable = txtUnavailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching leaves that to the addView below, which runs
    // only on request; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the optional attach, so a layout missing a child still throws with its root
    // already added.
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // The fifteen lookups run in field order. If, say, star and txt_spend are both absent, the
    // break happens at star and only star is reported.
    missingId: {
      id = R.id.image_coin;
      ImageView imageCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.image_right_chevron;
      ImageView imageRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageRightChevron == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.lbl_available;
      CustomFontTextView lblAvailable = ViewBindings.findChildViewById(rootView, id);
      if (lblAvailable == null) {
        break missingId;
      }

      id = R.id.lbl_reward;
      CustomFontTextView lblReward = ViewBindings.findChildViewById(rootView, id);
      if (lblReward == null) {
        break missingId;
      }

      id = R.id.lbl_reward_merchant;
      CustomFontTextView lblRewardMerchant = ViewBindings.findChildViewById(rootView, id);
      if (lblRewardMerchant == null) {
        break missingId;
      }

      id = R.id.lbl_reward_mooches;
      CustomFontTextView lblRewardMooches = ViewBindings.findChildViewById(rootView, id);
      if (lblRewardMooches == null) {
        break missingId;
      }

      id = R.id.ly_unavailable;
      RelativeLayout lyUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (lyUnavailable == null) {
        break missingId;
      }

      // The item_mission binding also looks up this ID, but each lookup searches only under its
      // own root, so the two do not clash.
      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.textarea;
      RelativeLayout textarea = ViewBindings.findChildViewById(rootView, id);
      if (textarea == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_spend;
      CustomFontTextView txtSpend = ViewBindings.findChildViewById(rootView, id);
      if (txtSpend == null) {
        break missingId;
      }

      id = R.id.txt_unavailable;
      CustomFontTextView txtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (txtUnavailable == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new ItemRewardBinding((RelativeLayout) rootView, imageCoin, imageRightChevron, imgInfo,
          imgProgress, imgReward, lblAvailable, lblReward, lblRewardMerchant, lblRewardMooches,
          lyUnavailable, star, textarea, topBar, txtSpend, txtUnavailable);
    }
    // id holds the ID of the failed lookup, since each step sets it before searching; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends bind, so a holder with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
