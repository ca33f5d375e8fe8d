/*
 * Holds typed references to the views of the item_cash_offer layout, whose root is a
 * RelativeLayout. Both inflate methods end in bind, and bind can also be called on a view inflated
 * elsewhere. bind resolves every child by id before the private constructor runs, so an instance
 * exists only when all seven views were found; otherwise it throws.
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

public final class ItemCashOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final RelativeLayout lyItem;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtDiscountPercent;

  @NonNull
  public final CustomFontTextView txtOfferDescription1;

  @NonNull
  public final CustomFontTextView txtOfferDescription2;

  @NonNull
  public final CustomFontTextView txtOfferDescription3;

  private ItemCashOfferBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTag,
      @NonNull RelativeLayout lyItem, @NonNull CustomFontTextView txtAmount,
      @NonNull CustomFontTextView txtDiscountPercent,
      @NonNull CustomFontTextView txtOfferDescription1,
      @NonNull CustomFontTextView txtOfferDescription2,
      @NonNull CustomFontTextView txtOfferDescription3) {
    this.rootView = rootView;
    this.imgTag = imgTag;
    this.lyItem = lyItem;
    this.txtAmount = txtAmount;
    this.txtDiscountPercent = txtDiscountPercent;
    this.txtOfferDescription1 = txtOfferDescription1;
    this.txtOfferDescription2 = txtOfferDescription2;
    this.txtOfferDescription3 = txtOfferDescription3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params here and
    // attaching happens below. attachToParent set to true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.item_cash_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null and breaks out,
    // id names the missing view. Checks run in the order shown, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.ly_item;
      RelativeLayout lyItem = ViewBindings.findChildViewById(rootView, id);
      if (lyItem == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      CustomFontTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_discount_percent;
      CustomFontTextView txtDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountPercent == null) {
        break missingId;
      }

      id = R.id.txt_offer_description1;
      CustomFontTextView txtOfferDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_offer_description2;
      CustomFontTextView txtOfferDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_offer_description3;
      CustomFontTextView txtOfferDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription3 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here even if every child was found.
      return new ItemCashOfferBinding((RelativeLayout) rootView, imgTag, lyItem, txtAmount,
          txtDiscountPercent, txtOfferDescription1, txtOfferDescription2, txtOfferDescription3);
    }
    // Reached only by a break; getResourceName turns the stored numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
