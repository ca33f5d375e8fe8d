/*
 * Gives typed access to the seven child views of the item_online_deal layout, whose root must be a
 * LinearLayout. inflate loads the layout, adds it to a parent if asked, and then calls bind. bind
 * looks each child up by ID in a fixed order and builds the holder from the results. It stops at
 * the first child not found and throws with its resource name, so no holder exists with a null
 * field. The root is reachable only through getRoot; no public field refers to it.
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

public final class ItemOnlineDealBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRightChevron;

  @NonNull
  public final ImageView imgDeal;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final CustomFontTextView lblDealComingSoon;

  @NonNull
  public final CustomFontTextView lblDealDetail;

  @NonNull
  public final CustomFontTextView lblDealDistance;

  @NonNull
  public final CustomFontTextView lblDealMerchant;

  /**
   * Private: bind is the sole caller and supplies only views it has checked are non-null.
   */
  private ItemOnlineDealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageRightChevron, @NonNull ImageView imgDeal, @NonNull ImageView imgStar,
      @NonNull CustomFontTextView lblDealComingSoon, @NonNull CustomFontTextView lblDealDetail,
      @NonNull CustomFontTextView lblDealDistance, @NonNull CustomFontTextView lblDealMerchant) {
    this.rootView = rootView;
    this.imageRightChevron = imageRightChevron;
    this.imgDeal = imgDeal;
    this.imgStar = imgStar;
    this.lblDealComingSoon = lblDealComingSoon;
    this.lblDealDetail = lblDealDetail;
    this.lblDealDistance = lblDealDistance;
    this.lblDealMerchant = lblDealMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineDealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is built without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach here; a requested attach is done by addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_online_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout missing a child throws while its root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemOnlineDealBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Lookups run in this fixed order. For example, if img_deal and lbl_deal_merchant are both
    // absent, the error names img_deal, the earlier one.
    missingId: {
      id = R.id.image_right_chevron;
      ImageView imageRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageRightChevron == null) {
        break missingId;
      }

      id = R.id.img_deal;
      ImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgDeal == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.lbl_deal_coming_soon;
      CustomFontTextView lblDealComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (lblDealComingSoon == null) {
        break missingId;
      }

      id = R.id.lbl_deal_detail;
      CustomFontTextView lblDealDetail = ViewBindings.findChildViewById(rootView, id);
      if (lblDealDetail == null) {
        break missingId;
      }

      id = R.id.lbl_deal_distance;
      CustomFontTextView lblDealDistance = ViewBindings.findChildViewById(rootView, id);
      if (lblDealDistance == null) {
        break missingId;
      }

      id = R.id.lbl_deal_merchant;
      CustomFontTextView lblDealMerchant = ViewBindings.findChildViewById(rootView, id);
      if (lblDealMerchant == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children were found; a root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemOnlineDealBinding((LinearLayout) rootView, imageRightChevron, imgDeal, imgStar,
          lblDealComingSoon, lblDealDetail, lblDealDistance, lblDealMerchant);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
