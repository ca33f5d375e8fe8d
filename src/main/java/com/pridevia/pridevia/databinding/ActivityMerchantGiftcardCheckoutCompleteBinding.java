/*
 * Holds typed references to the views of the activity_merchant_giftcard_checkout_complete layout,
 * whose root is a RelativeLayout. The inflate methods inflate that layout and pass its root to
 * bind, and calling bind directly on an existing root works the same way. bind looks up each
 * required child by resource id in a fixed order and passes them to the private constructor. A
 * missing child makes bind throw, so a returned binding has every field set and none of them null.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Implements ViewBinding so generic binding code can obtain the RelativeLayout root via getRoot.
 */
public final class ActivityMerchantGiftcardCheckoutCompleteBinding implements ViewBinding {
  /**
   * Backs getRoot; rootLayout below holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomFontButton btnClose;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final LinearLayout lyStars;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final ImageView merchantProfileImage;

  /**
   * Filled in bind by casting the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtAmountPaid;

  @NonNull
  public final CustomFontTextView txtBackCheckout;

  @NonNull
  public final CustomFontTextView txtCashierMessage;

  @NonNull
  public final CustomFontTextView txtCheckoutComplete;

  /**
   * Declared as ImageView, so it takes images or drawables rather than text.
   */
  @NonNull
  public final ImageView txtInfoPay;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtRate;

  @NonNull
  public final CustomFontTextView txtYouPaid;

  /**
   * Private so every instance comes from bind after all nulls were ruled out; it only stores
   * references.
   */
  private ActivityMerchantGiftcardCheckoutCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull CustomFontButton btnClose, @NonNull ImageView imgCheck,
      @NonNull ImageView imgStar1, @NonNull ImageView imgStar2, @NonNull ImageView imgStar3,
      @NonNull ImageView imgStar4, @NonNull ImageView imgStar5, @NonNull RelativeLayout lyHeader,
      @NonNull RelativeLayout lyLoading, @NonNull LinearLayout lyStars,
      @NonNull ImageView merchantLogoImage, @NonNull ImageView merchantProfileImage,
      @NonNull RelativeLayout rootLayout, @NonNull View separator,
      @NonNull CustomFontTextView txtAmount, @NonNull CustomFontTextView txtAmountPaid,
      @NonNull CustomFontTextView txtBackCheckout, @NonNull CustomFontTextView txtCashierMessage,
      @NonNull CustomFontTextView txtCheckoutComplete, @NonNull ImageView txtInfoPay,
      @NonNull CustomFontTextView txtMerchantName, @NonNull CustomFontTextView txtRate,
      @NonNull CustomFontTextView txtYouPaid) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.imgCheck = imgCheck;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.lyHeader = lyHeader;
    this.lyLoading = lyLoading;
    this.lyStars = lyStars;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantProfileImage = merchantProfileImage;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.txtAmount = txtAmount;
    this.txtAmountPaid = txtAmountPaid;
    this.txtBackCheckout = txtBackCheckout;
    this.txtCashierMessage = txtCashierMessage;
    this.txtCheckoutComplete = txtCheckoutComplete;
    this.txtInfoPay = txtInfoPay;
    this.txtMerchantName = txtMerchantName;
    this.txtRate = txtRate;
    this.txtYouPaid = txtYouPaid;
  }

  /**
   * Narrows the return type to RelativeLayout so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller then places getRoot() in a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityMerchantGiftcardCheckoutCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantGiftcardCheckoutCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a given parent still provides
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.activity_merchant_giftcard_checkout_complete, parent, false);
    // Attaching happens here explicitly, which requires a non-null parent whenever attachToParent
    // is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout and contain every required id; otherwise this throws instead
   * of returning.
   */
  @NonNull
  public static ActivityMerchantGiftcardCheckoutCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the statements after this block with id naming the missing view;
    // only the first miss in this order is reported.
    missingId: {
      id = R.id.btn_back;
      // A null result means no descendant carries this id; a view of a different class under the
      // id fails with ClassCastException at this assignment instead.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      CustomFontButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_stars;
      LinearLayout lyStars = ViewBindings.findChildViewById(rootView, id);
      if (lyStars == null) {
        break missingId;
      }

      id = R.id.merchant_logo_image;
      ImageView merchantLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImage == null) {
        break missingId;
      }

      id = R.id.merchant_profile_image;
      ImageView merchantProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantProfileImage == null) {
        break missingId;
      }

      // The cast sits between lookups and leaves id untouched; if the root is not a
      // RelativeLayout, ClassCastException is thrown here before the later lookups run, so no
      // missing-view message is built.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      CustomFontTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_paid;
      CustomFontTextView txtAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPaid == null) {
        break missingId;
      }

      id = R.id.txt_back_checkout;
      CustomFontTextView txtBackCheckout = ViewBindings.findChildViewById(rootView, id);
      if (txtBackCheckout == null) {
        break missingId;
      }

      id = R.id.txt_cashier_message;
      CustomFontTextView txtCashierMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCashierMessage == null) {
        break missingId;
      }

      id = R.id.txt_checkout_complete;
      CustomFontTextView txtCheckoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutComplete == null) {
        break missingId;
      }

      id = R.id.txt_info_pay;
      ImageView txtInfoPay = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoPay == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      CustomFontTextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_you_paid;
      CustomFontTextView txtYouPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtYouPaid == null) {
        break missingId;
      }

      // Arguments must stay in constructor order; several share the CustomFontTextView or
      // ImageView type, so a swap would compile yet wire the wrong view.
      return new ActivityMerchantGiftcardCheckoutCompleteBinding((RelativeLayout) rootView, btnBack,
          btnClose, imgCheck, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, lyHeader, lyLoading,
          lyStars, merchantLogoImage, merchantProfileImage, rootLayout, separator, txtAmount,
          txtAmountPaid, txtBackCheckout, txtCashierMessage, txtCheckoutComplete, txtInfoPay,
          txtMerchantName, txtRate, txtYouPaid);
    }
    // Example: with txt_rate absent, the block is left while id equals R.id.txt_rate, so the
    // message ends with that entry in package:id/txt_rate form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
