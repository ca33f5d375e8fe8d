/*
 * Holds typed references to the views of the
 * R.layout.activity_merchant_giftcard_checkout_complete_small layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or they call bind directly on a view already inflated from that layout.
 * bind looks up every required child by ID and uses the root itself as rootLayout. It then either
 * returns a binding whose final fields are all non-null or throws naming the first view it could
 * not find. getRoot hands back that same root, ready for setContentView or for adding to a
 * container.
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
 * Instances come only from bind through the private constructor, so every field refers to a view
 * from one inflated tree and is never reassigned.
 */
public final class ActivityMerchantGiftcardCheckoutCompleteSmallBinding implements ViewBinding {
  /**
   * Outermost view of the tree and the same object as rootLayout; kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomFontButton btnClose;

  @NonNull
  public final ImageView imgCheck;

  /**
   * imgStar1 to imgStar5 are five separate fields rather than an array, each found under its own
   * ID, so code that treats them as a group must list all five.
   */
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
   * Same object as the private rootView, because bind casts the root for this field instead of
   * searching for it.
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
   * Typed as an ImageView despite its prefix, so only image methods are available on it, not text
   * setters.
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
   * Private so that only bind can create a binding, after it has checked each view; the
   * constructor only stores references and checks nothing itself.
   */
  private ActivityMerchantGiftcardCheckoutCompleteSmallBinding(@NonNull RelativeLayout rootView,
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
   * Returns the root typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantGiftcardCheckoutCompleteSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantGiftcardCheckoutCompleteSmallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own top view rather than the
    // parent, which is what bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_merchant_giftcard_checkout_complete_small, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantGiftcardCheckoutCompleteSmallBinding bind(@NonNull View root) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Any break out of this block skips to the error path below, with id still holding the ID
    // whose lookup failed; reaching the return means every view was found.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic and its result is cast to the declared type, so a view of
      // another class under this ID throws ClassCastException instead of yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(root, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      CustomFontButton btnClose = ViewBindings.findChildViewById(root, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(root, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(root, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(root, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(root, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(root, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(root, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(root, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(root, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_stars;
      LinearLayout lyStars = ViewBindings.findChildViewById(root, id);
      if (lyStars == null) {
        break missingId;
      }

      id = R.id.merchant_logo_image;
      ImageView merchantLogoImage = ViewBindings.findChildViewById(root, id);
      if (merchantLogoImage == null) {
        break missingId;
      }

      id = R.id.merchant_profile_image;
      ImageView merchantProfileImage = ViewBindings.findChildViewById(root, id);
      if (merchantProfileImage == null) {
        break missingId;
      }

      // The root view fills this field directly, so there is no lookup and no missing-ID check for
      // it; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) root;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      CustomFontTextView txtAmount = ViewBindings.findChildViewById(root, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_paid;
      CustomFontTextView txtAmountPaid = ViewBindings.findChildViewById(root, id);
      if (txtAmountPaid == null) {
        break missingId;
      }

      id = R.id.txt_back_checkout;
      CustomFontTextView txtBackCheckout = ViewBindings.findChildViewById(root, id);
      if (txtBackCheckout == null) {
        break missingId;
      }

      id = R.id.txt_cashier_message;
      CustomFontTextView txtCashierMessage = ViewBindings.findChildViewById(root, id);
      if (txtCashierMessage == null) {
        break missingId;
      }

      id = R.id.txt_checkout_complete;
      CustomFontTextView txtCheckoutComplete = ViewBindings.findChildViewById(root, id);
      if (txtCheckoutComplete == null) {
        break missingId;
      }

      id = R.id.txt_info_pay;
      ImageView txtInfoPay = ViewBindings.findChildViewById(root, id);
      if (txtInfoPay == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(root, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      CustomFontTextView txtRate = ViewBindings.findChildViewById(root, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_you_paid;
      CustomFontTextView txtYouPaid = ViewBindings.findChildViewById(root, id);
      if (txtYouPaid == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object, so either reference reaches the whole
      // tree.
      return new ActivityMerchantGiftcardCheckoutCompleteSmallBinding((RelativeLayout) root, btnBack,
          btnClose, imgCheck, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5, lyHeader,
          lyLoading, lyStars, merchantLogoImage, merchantProfileImage, rootLayout, separator,
          txtAmount, txtAmountPaid, txtBackCheckout, txtCashierMessage, txtCheckoutComplete,
          txtInfoPay, txtMerchantName, txtRate, txtYouPaid);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name. If the
    // txt_rate lookup failed, for example, the message ends in id/txt_rate.
    String missingId = root.getResources().getResourceName(id);
    // Because this throws, bind never returns a binding with a null field, which is what the
    // @NonNull annotations on the fields rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
