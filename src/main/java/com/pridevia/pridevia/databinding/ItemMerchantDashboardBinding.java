/*
 * Binds an inflated item_merchant_dashboard tree to typed fields: three image views, five text
 * views, a nested RelativeLayout, and the root RelativeLayout. bind resolves them in a fixed order
 * and builds the instance through the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first one missing. The root appears both as the private rootView
 * returned by getRoot and as the public lyRoot, so the two always refer to the same view. Both
 * inflate overloads finish by calling bind, so a binding obtained either way has passed the same
 * checks.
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

public final class ItemMerchantDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type; lyRoot holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDeals;

  @NonNull
  public final ImageView imgRewards;

  /**
   * A RelativeLayout found under the root by the ly_content id, distinct from the root itself.
   */
  @NonNull
  public final RelativeLayout lyContent;

  /**
   * Not looked up by id; bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final CustomFontTextView txtAddress;

  @NonNull
  public final CustomFontTextView txtAllLocationsTag;

  @NonNull
  public final CustomFontTextView txtCredits;

  @NonNull
  public final CustomFontTextView txtDistance;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  private ItemMerchantDashboardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDeals,
      @NonNull ImageView imgRewards, @NonNull RelativeLayout lyContent,
      @NonNull RelativeLayout lyRoot, @NonNull ImageView merchantLogoImage,
      @NonNull CustomFontTextView txtAddress, @NonNull CustomFontTextView txtAllLocationsTag,
      @NonNull CustomFontTextView txtCredits, @NonNull CustomFontTextView txtDistance,
      @NonNull CustomFontTextView txtMerchantName) {
    this.rootView = rootView;
    this.imgDeals = imgDeals;
    this.imgRewards = imgRewards;
    this.lyContent = lyContent;
    this.lyRoot = lyRoot;
    this.merchantLogoImage = merchantLogoImage;
    this.txtAddress = txtAddress;
    this.txtAllLocationsTag = txtAllLocationsTag;
    this.txtCredits = txtCredits;
    this.txtDistance = txtDistance;
    this.txtMerchantName = txtMerchantName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the item root, not the parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_merchant_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order and id always holds the current one. The first null breaks out
    // with id naming that view, and none of the later lookups run.
    missingId: {
      id = R.id.img_deals;
      ImageView imgDeals = ViewBindings.findChildViewById(rootView, id);
      if (imgDeals == null) {
        break missingId;
      }

      id = R.id.img_rewards;
      ImageView imgRewards = ViewBindings.findChildViewById(rootView, id);
      if (imgRewards == null) {
        break missingId;
      }

      id = R.id.ly_content;
      RelativeLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      // This cast uses the root directly, and id keeps R.id.ly_content. It runs before the
      // remaining five lookups, so a root that is not a RelativeLayout throws ClassCastException
      // even if a later view is missing.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.merchant_logo_image;
      ImageView merchantLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImage == null) {
        break missingId;
      }

      id = R.id.txt_address;
      CustomFontTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_all_locations_tag;
      CustomFontTextView txtAllLocationsTag = ViewBindings.findChildViewById(rootView, id);
      if (txtAllLocationsTag == null) {
        break missingId;
      }

      id = R.id.txt_credits;
      CustomFontTextView txtCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCredits == null) {
        break missingId;
      }

      id = R.id.txt_distance;
      CustomFontTextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; lyRoot and the cast root are the same
      // object.
      return new ItemMerchantDashboardBinding((RelativeLayout) rootView, imgDeals, imgRewards,
          lyContent, lyRoot, merchantLogoImage, txtAddress, txtAllLocationsTag, txtCredits,
          txtDistance, txtMerchantName);
    }
    // Builds the exception text from the resource name of the first missing id, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
