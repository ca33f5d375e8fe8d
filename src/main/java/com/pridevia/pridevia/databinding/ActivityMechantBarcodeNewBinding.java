/*
 * Binds the views of the activity_mechant_barcode_new layout, including header, card details,
 * checkout type controls, a loading overlay and two RecyclerViews, to typed, final fields. inflate
 * creates the layout detached and hands its root to bind, and callers with an already inflated
 * root can call bind directly. bind resolves each id in field order, stops at the first one that
 * is absent, and builds the binding only once all lookups have succeeded, so every public field is
 * non-null. A missing view raises a NullPointerException carrying that view's resource name, and a
 * top view that is not a RelativeLayout raises a ClassCastException. The binding holds only view
 * references and does no setup such as adapters or listeners.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once and never reassigned.
 */
public final class ActivityMechantBarcodeNewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; rootLayout below is a second reference to the same
   * object, since bind casts rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * In this layout btnBack is typed ImageView, not Button, so code that uses Button-specific
   * methods on it will not compile.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomFontButton btnPay;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCheckoutType;

  @NonNull
  public final ImageButton imgCode;

  @NonNull
  public final ImageView imgCopyNumber;

  @NonNull
  public final ImageView imgCopyPin;

  @NonNull
  public final ImageView imgSwicthCode;

  @NonNull
  public final RelativeLayout lyCardInfo;

  @NonNull
  public final RelativeLayout lyCheckoutType;

  @NonNull
  public final RelativeLayout lyCheckoutTypes;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final RelativeLayout lyPay;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final ImageView merchantProfileImage;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * bind attaches no adapter to either RecyclerView, so both show no rows until an adapter is set
   * on them elsewhere.
   */
  @NonNull
  public final RecyclerView rvCheckoutTypes;

  @NonNull
  public final RecyclerView rvInstructions;

  /**
   * Typed as plain View, so any widget class carrying the spacer id satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtAmountToPay;

  @NonNull
  public final CustomFontTextView txtAmountToPay1;

  @NonNull
  public final CustomFontTextView txtBalanceDate;

  @NonNull
  public final CustomFontTextView txtCardNumber;

  @NonNull
  public final CustomFontTextView txtCardPin;

  @NonNull
  public final CustomFontTextView txtCheckoutTitle;

  @NonNull
  public final CustomFontTextView txtCheckoutType;

  @NonNull
  public final CustomFontTextView txtCodeTitle;

  @NonNull
  public final CustomFontTextView txtExtraInfo;

  @NonNull
  public final CustomFontTextView txtInfo;

  /**
   * Typed ImageView despite its prefix, so it offers no text methods such as setText.
   */
  @NonNull
  public final ImageView txtInfoPay;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtPinTitle;

  @NonNull
  public final CustomFontTextView txtTerms;

  /**
   * Copies each reference as given without checks; bind is its only caller and guarantees that
   * every argument is non-null.
   */
  private ActivityMechantBarcodeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull CustomFontButton btnPay, @NonNull ImageView imgArrow,
      @NonNull ImageView imgCheckoutType, @NonNull ImageButton imgCode,
      @NonNull ImageView imgCopyNumber, @NonNull ImageView imgCopyPin,
      @NonNull ImageView imgSwicthCode, @NonNull RelativeLayout lyCardInfo,
      @NonNull RelativeLayout lyCheckoutType, @NonNull RelativeLayout lyCheckoutTypes,
      @NonNull RelativeLayout lyHeader, @NonNull RelativeLayout lyLoading,
      @NonNull RelativeLayout lyPay, @NonNull ImageView merchantLogoImage,
      @NonNull ImageView merchantProfileImage, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvCheckoutTypes, @NonNull RecyclerView rvInstructions,
      @NonNull View spacer, @NonNull CustomFontTextView txtAmount,
      @NonNull CustomFontTextView txtAmountToPay, @NonNull CustomFontTextView txtAmountToPay1,
      @NonNull CustomFontTextView txtBalanceDate, @NonNull CustomFontTextView txtCardNumber,
      @NonNull CustomFontTextView txtCardPin, @NonNull CustomFontTextView txtCheckoutTitle,
      @NonNull CustomFontTextView txtCheckoutType, @NonNull CustomFontTextView txtCodeTitle,
      @NonNull CustomFontTextView txtExtraInfo, @NonNull CustomFontTextView txtInfo,
      @NonNull ImageView txtInfoPay, @NonNull CustomFontTextView txtMerchantName,
      @NonNull CustomFontTextView txtPinTitle, @NonNull CustomFontTextView txtTerms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.imgArrow = imgArrow;
    this.imgCheckoutType = imgCheckoutType;
    this.imgCode = imgCode;
    this.imgCopyNumber = imgCopyNumber;
    this.imgCopyPin = imgCopyPin;
    this.imgSwicthCode = imgSwicthCode;
    this.lyCardInfo = lyCardInfo;
    this.lyCheckoutType = lyCheckoutType;
    this.lyCheckoutTypes = lyCheckoutTypes;
    this.lyHeader = lyHeader;
    this.lyLoading = lyLoading;
    this.lyPay = lyPay;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantProfileImage = merchantProfileImage;
    this.rootLayout = rootLayout;
    this.rvCheckoutTypes = rvCheckoutTypes;
    this.rvInstructions = rvInstructions;
    this.spacer = spacer;
    this.txtAmount = txtAmount;
    this.txtAmountToPay = txtAmountToPay;
    this.txtAmountToPay1 = txtAmountToPay1;
    this.txtBalanceDate = txtBalanceDate;
    this.txtCardNumber = txtCardNumber;
    this.txtCardPin = txtCardPin;
    this.txtCheckoutTitle = txtCheckoutTitle;
    this.txtCheckoutType = txtCheckoutType;
    this.txtCodeTitle = txtCodeTitle;
    this.txtExtraInfo = txtExtraInfo;
    this.txtInfo = txtInfo;
    this.txtInfoPay = txtInfoPay;
    this.txtMerchantName = txtMerchantName;
    this.txtPinTitle = txtPinTitle;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which after inflate is the new layout itself and never its
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityMechantBarcodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params; the
    // caller must attach it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMechantBarcodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and passes parent only for layout params. With attach set to true,
    // LayoutInflater would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_mechant_barcode_new, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMechantBarcodeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if ly_loading and txt_terms are
      // both absent, the message names ly_loading because it is checked first.
      id = R.id.btn_back;
      // Assigning the generic result to a typed local inserts a cast, so a view of a different
      // class under this id throws ClassCastException here rather than being reported as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      CustomFontButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_checkout_type;
      ImageView imgCheckoutType = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckoutType == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageButton imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_copy_number;
      ImageView imgCopyNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyNumber == null) {
        break missingId;
      }

      id = R.id.img_copy_pin;
      ImageView imgCopyPin = ViewBindings.findChildViewById(rootView, id);
      if (imgCopyPin == null) {
        break missingId;
      }

      id = R.id.img_swicth_code;
      ImageView imgSwicthCode = ViewBindings.findChildViewById(rootView, id);
      if (imgSwicthCode == null) {
        break missingId;
      }

      id = R.id.ly_card_info;
      RelativeLayout lyCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyCardInfo == null) {
        break missingId;
      }

      id = R.id.ly_checkout_type;
      RelativeLayout lyCheckoutType = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckoutType == null) {
        break missingId;
      }

      id = R.id.ly_checkout_types;
      RelativeLayout lyCheckoutTypes = ViewBindings.findChildViewById(rootView, id);
      if (lyCheckoutTypes == null) {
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

      // The root is used as it is, without a lookup; the cast fails with ClassCastException if the
      // layout's top view is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_checkout_types;
      RecyclerView rvCheckoutTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckoutTypes == null) {
        break missingId;
      }

      id = R.id.rv_instructions;
      RecyclerView rvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructions == null) {
        break missingId;
      }

      // Like every lookup here, this checks only that the id exists somewhere below rootView;
      // since the local is a plain View, its widget class is not constrained.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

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

      id = R.id.txt_balance_date;
      CustomFontTextView txtBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceDate == null) {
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

      id = R.id.txt_checkout_title;
      CustomFontTextView txtCheckoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutTitle == null) {
        break missingId;
      }

      id = R.id.txt_checkout_type;
      CustomFontTextView txtCheckoutType = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutType == null) {
        break missingId;
      }

      id = R.id.txt_code_title;
      CustomFontTextView txtCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeTitle == null) {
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

      // The id carries a text-style name, but the lookup expects an ImageView, matching the
      // field's type.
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

      id = R.id.txt_pin_title;
      CustomFontTextView txtPinTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPinTitle == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      CustomFontTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is cast again for the rootView
      // field, so rootView and rootLayout end up the same object.
      return new ActivityMechantBarcodeNewBinding((RelativeLayout) rootView, btnBack, btnPay,
          imgArrow, imgCheckoutType, imgCode, imgCopyNumber, imgCopyPin, imgSwicthCode, lyCardInfo,
          lyCheckoutType, lyCheckoutTypes, lyHeader, lyLoading, lyPay, merchantLogoImage,
          merchantProfileImage, rootLayout, rvCheckoutTypes, rvInstructions, spacer, txtAmount,
          txtAmountToPay, txtAmountToPay1, txtBalanceDate, txtCardNumber, txtCardPin,
          txtCheckoutTitle, txtCheckoutType, txtCodeTitle, txtExtraInfo, txtInfo, txtInfoPay,
          txtMerchantName, txtPinTitle, txtTerms);
    }
    // Resolves the failing int id to its package-qualified name, for example
    // "com.pridevia.pridevia:id/rv_instructions". This keeps the crash message readable without a
    // lookup table.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never need null checks on
    // its fields; id still holds the value from the failed lookup at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
