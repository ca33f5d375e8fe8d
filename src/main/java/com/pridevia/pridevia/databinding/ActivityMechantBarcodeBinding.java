/*
 * Binds the views of the activity_mechant_barcode layout to typed, final fields, so callers reach
 * them without repeated id lookups. Callers either use inflate, which inflates the layout and
 * passes the root to bind, or call bind directly on a root that is already inflated. bind looks up
 * every required child and only then calls the private constructor, so no instance ever holds a
 * null view. The root must be a RelativeLayout, and one absent id ends binding with a
 * NullPointerException that names that id. Instances keep no state beyond the view references
 * captured at bind time.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * its fields never change after that.
 */
public final class ActivityMechantBarcodeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the same rootView for the rootLayout field,
   * so both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton imgCode;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyPay;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final ImageView merchantProfileImage;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtAmountToPay;

  @NonNull
  public final CustomFontTextView txtAmountToPay1;

  @NonNull
  public final CustomFontTextView txtCardNumber;

  @NonNull
  public final CustomFontTextView txtCardPin;

  @NonNull
  public final CustomFontTextView txtCashierMessage;

  @NonNull
  public final CustomFontTextView txtExtraInfo;

  @NonNull
  public final CustomFontTextView txtInfo;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtSwitchCode;

  @NonNull
  public final CustomFontTextView txtTerms;

  /**
   * Stores each argument as given and checks nothing itself, relying on bind to have rejected
   * every null before it gets here.
   */
  private ActivityMechantBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ImageButton imgCode, @NonNull RelativeLayout lyHeader,
      @NonNull RelativeLayout lyPay, @NonNull ImageView merchantLogoImage,
      @NonNull ImageView merchantProfileImage, @NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView txtAmount, @NonNull CustomFontTextView txtAmountToPay,
      @NonNull CustomFontTextView txtAmountToPay1, @NonNull CustomFontTextView txtCardNumber,
      @NonNull CustomFontTextView txtCardPin, @NonNull CustomFontTextView txtCashierMessage,
      @NonNull CustomFontTextView txtExtraInfo, @NonNull CustomFontTextView txtInfo,
      @NonNull CustomFontTextView txtMerchantName, @NonNull CustomFontTextView txtSwitchCode,
      @NonNull CustomFontTextView txtTerms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.imgCode = imgCode;
    this.lyHeader = lyHeader;
    this.lyPay = lyPay;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantProfileImage = merchantProfileImage;
    this.rootLayout = rootLayout;
    this.txtAmount = txtAmount;
    this.txtAmountToPay = txtAmountToPay;
    this.txtAmountToPay1 = txtAmountToPay1;
    this.txtCardNumber = txtCardNumber;
    this.txtCardPin = txtCardPin;
    this.txtCashierMessage = txtCashierMessage;
    this.txtExtraInfo = txtExtraInfo;
    this.txtInfo = txtInfo;
    this.txtMerchantName = txtMerchantName;
    this.txtSwitchCode = txtSwitchCode;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, so after inflate this is the freshly inflated layout
    // rather than any parent.
    return rootView;
  }

  @NonNull
  public static ActivityMechantBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and left
    // detached; the caller must place it in a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMechantBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so the inflater can build layout params that
    // suit it. With attach set to true, LayoutInflater would return the parent instead, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_mechant_barcode, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMechantBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so when several views are absent
      // only the earliest one is reported; a layout lacking both btn_back and txt_terms names
      // btn_back.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageButton imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_pay;
      RelativeLayout lyPay = ViewBindings.findChildViewById(rootView, id);
      if (lyPay == null) {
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

      // The root needs no lookup; this cast throws ClassCastException if the layout's top view is
      // not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_amount;
      CustomFontTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amount_to_pay;
      CustomFontTextView txtAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountToPay == null) {
        break missingId;
      }

      id = R.id.txt_amount_to_pay1;
      CustomFontTextView txtAmountToPay1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountToPay1 == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      CustomFontTextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_card_pin;
      CustomFontTextView txtCardPin = ViewBindings.findChildViewById(rootView, id);
      if (txtCardPin == null) {
        break missingId;
      }

      id = R.id.txt_cashier_message;
      CustomFontTextView txtCashierMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCashierMessage == null) {
        break missingId;
      }

      id = R.id.txt_extra_info;
      CustomFontTextView txtExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraInfo == null) {
        break missingId;
      }

      id = R.id.txt_info;
      CustomFontTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_switch_code;
      CustomFontTextView txtSwitchCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchCode == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      CustomFontTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded, so every argument here is non-null.
      return new ActivityMechantBarcodeBinding((RelativeLayout) rootView, btnBack, imgCode,
          lyHeader, lyPay, merchantLogoImage, merchantProfileImage, rootLayout, txtAmount,
          txtAmountToPay, txtAmountToPay1, txtCardNumber, txtCardPin, txtCashierMessage,
          txtExtraInfo, txtInfo, txtMerchantName, txtSwitchCode, txtTerms);
    }
    // Turns the failing id into its full resource name, for example
    // "com.pridevia.pridevia:id/txt_terms", so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every break lands here with id still holding the lookup that failed, so the message names
    // that view and not the last one in the list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
