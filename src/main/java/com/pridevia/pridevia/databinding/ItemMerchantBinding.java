/*
 * Wraps an inflated item_merchant tree whose root is a LinearLayout, holding an image view and
 * four text views found beneath it. Callers use either inflate overload, which creates the tree
 * and hands it to bind, or call bind directly on an existing tree. bind checks the five ids in a
 * fixed order and stops at the first one absent. Returning an instance therefore means every
 * public field refers to a view found in that tree.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemMerchantBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMerchant;

  @NonNull
  public final CustomFontTextView lblMerchant;

  @NonNull
  public final CustomFontTextView lblMerchantDeals;

  @NonNull
  public final CustomFontTextView lblMerchantDistance;

  @NonNull
  public final CustomFontTextView lblMerchantRewards;

  private ItemMerchantBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMerchant,
      @NonNull CustomFontTextView lblMerchant, @NonNull CustomFontTextView lblMerchantDeals,
      @NonNull CustomFontTextView lblMerchantDistance,
      @NonNull CustomFontTextView lblMerchantRewards) {
    this.rootView = rootView;
    this.imgMerchant = imgMerchant;
    this.lblMerchant = lblMerchant;
    this.lblMerchantDeals = lblMerchantDeals;
    this.lblMerchantDistance = lblMerchantDistance;
    this.lblMerchantRewards = lblMerchantRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes have no
    // container to take effect in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; attaching, when asked, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before its lookup. A break therefore leaves id at the first missing
    // view; for example, if lbl_merchant_deals is absent, the two later labels are never looked
    // up.
    missingId: {
      id = R.id.img_merchant;
      ImageView imgMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchant == null) {
        break missingId;
      }

      id = R.id.lbl_merchant;
      CustomFontTextView lblMerchant = ViewBindings.findChildViewById(rootView, id);
      if (lblMerchant == null) {
        break missingId;
      }

      id = R.id.lbl_merchant_deals;
      CustomFontTextView lblMerchantDeals = ViewBindings.findChildViewById(rootView, id);
      if (lblMerchantDeals == null) {
        break missingId;
      }

      id = R.id.lbl_merchant_distance;
      CustomFontTextView lblMerchantDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblMerchantDistance == null) {
        break missingId;
      }

      id = R.id.lbl_merchant_rewards;
      CustomFontTextView lblMerchantRewards = ViewBindings.findChildViewById(rootView, id);
      if (lblMerchantRewards == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all five views are found; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemMerchantBinding((LinearLayout) rootView, imgMerchant, lblMerchant,
          lblMerchantDeals, lblMerchantDistance, lblMerchantRewards);
    }
    // Converts the numeric id into its package:id/entry resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
