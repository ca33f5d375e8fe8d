/*
 * Binds the merchant_item_deal layout, giving typed access to the deal description text, the
 * dollar image and the coming-soon label under a RelativeLayout root. Callers either inflate it,
 * which creates the view and optionally attaches it before binding, or pass an existing view
 * straight to bind. Once an instance exists, all three fields refer to views found under its root.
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

public final class MerchantItemDealBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView dealDescription;

  @NonNull
  public final ImageView dollar;

  @NonNull
  public final CustomFontTextView lblDealComingSoon;

  /**
   * Private so that instances come only from bind, which passes only non-null views.
   */
  private MerchantItemDealBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView dealDescription, @NonNull ImageView dollar,
      @NonNull CustomFontTextView lblDealComingSoon) {
    this.rootView = rootView;
    this.dealDescription = dealDescription;
    this.dollar = dollar;
    this.lblDealComingSoon = lblDealComingSoon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantItemDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merchant_item_deal, parent, false);
    // Attaching after inflating, rather than during it, keeps root as the item itself; true needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantItemDealBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The three views are required and checked in this order. A layout lacking both dollar and
      // lbl_deal_coming_soon reports only dollar, since the first miss ends the search.
      id = R.id.deal_description;
      CustomFontTextView dealDescription = ViewBindings.findChildViewById(rootView, id);
      if (dealDescription == null) {
        break missingId;
      }

      id = R.id.dollar;
      ImageView dollar = ViewBindings.findChildViewById(rootView, id);
      if (dollar == null) {
        break missingId;
      }

      id = R.id.lbl_deal_coming_soon;
      CustomFontTextView lblDealComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (lblDealComingSoon == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a wrong root type surfaces only when all three
      // children exist.
      return new MerchantItemDealBinding((RelativeLayout) rootView, dealDescription, dollar,
          lblDealComingSoon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
