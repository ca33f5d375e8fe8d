/*
 * Binds the item_deal layout: a LinearLayout root with two ImageViews and four CustomFontTextView
 * labels. Callers get a binding from inflate, which inflates the layout and passes its root to
 * bind, or from bind directly on an existing view. bind resolves all six children by id in a fixed
 * order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first absent view.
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

public final class ItemDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeal;

  @NonNull
  public final ImageView imgDollar;

  @NonNull
  public final CustomFontTextView lblDealComingSoon;

  @NonNull
  public final CustomFontTextView lblDealDetail;

  @NonNull
  public final CustomFontTextView lblDealDistance;

  @NonNull
  public final CustomFontTextView lblDealMerchant;

  /**
   * Called only from bind after the null checks, so every field assigned here is non-null as
   * annotated.
   */
  private ItemDealBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDeal,
      @NonNull ImageView imgDollar, @NonNull CustomFontTextView lblDealComingSoon,
      @NonNull CustomFontTextView lblDealDetail, @NonNull CustomFontTextView lblDealDistance,
      @NonNull CustomFontTextView lblDealMerchant) {
    this.rootView = rootView;
    this.imgDeal = imgDeal;
    this.imgDollar = imgDollar;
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
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the view is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order img_deal, img_dollar, lbl_deal_coming_soon, lbl_deal_detail,
    // lbl_deal_distance, lbl_deal_merchant. If, say, both img_dollar and lbl_deal_detail are
    // absent, id holds img_dollar's id when the break happens, so only that view is reported.
    missingId: {
      id = R.id.img_deal;
      ImageView imgDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgDeal == null) {
        break missingId;
      }

      id = R.id.img_dollar;
      ImageView imgDollar = ViewBindings.findChildViewById(rootView, id);
      if (imgDollar == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // six lookups succeeded.
      return new ItemDealBinding((LinearLayout) rootView, imgDeal, imgDollar, lblDealComingSoon,
          lblDealDetail, lblDealDistance, lblDealMerchant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
