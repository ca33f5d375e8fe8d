/*
 * Gives typed, ready-made references to the views of the activity_mechant_barcode_new_small
 * layout, so an activity can use them without searching the view tree each time. The two-argument
 * inflate builds the view tree and passes its root to bind, and the one-argument form delegates to
 * it. bind finds each required child by id, casts the root to RelativeLayout, and hands everything
 * to the private constructor, which stores the references in final fields. If any required id is
 * absent, bind throws instead of returning a partly filled binding. A caller normally passes
 * getRoot() to setContentView and then reads the public fields.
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
 * Instances come only from bind, which reaches the private constructor after every lookup has
 * succeeded, so each public field is non-null for the whole life of the object.
 */
public final class ActivityMechantBarcodeNewSmallBinding implements ViewBinding {
    /**
     * Backs getRoot(). It is the same object as rootLayout, because bind passes the cast root view
     * for both arguments.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final CustomFontButton btnPay;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgCheckoutType;

    /**
     * Typed ImageButton rather than ImageView, so it must be declared as an ImageButton or a
     * subclass in the layout for the cast in bind to succeed.
     */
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

    /**
     * Not found by id. bind takes it directly from the root view, so it always refers to the same
     * RelativeLayout that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView rvCheckoutTypes;

    @NonNull
    public final RecyclerView rvInstructions;

    /**
     * Declared as a plain View, so the layout may use any view class under this id without
     * breaking the binding.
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
     * Held as an ImageView despite its txt prefix. Code that treats it as a text view will not
     * compile against this type.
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
     * Does no checks of its own and relies on bind having confirmed every argument. Its parameter
     * order must match the argument list at the end of bind exactly, because several parameters
     * share a type and a swap would still compile.
     */
    private ActivityMechantBarcodeNewSmallBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView btnBack, @NonNull CustomFontButton btnPay,
            @NonNull ImageView imgArrow, @NonNull ImageView imgCheckoutType,
            @NonNull ImageButton imgCode, @NonNull ImageView imgCopyNumber,
            @NonNull ImageView imgCopyPin, @NonNull ImageView imgSwicthCode,
            @NonNull RelativeLayout lyCardInfo, @NonNull RelativeLayout lyCheckoutType,
            @NonNull RelativeLayout lyCheckoutTypes, @NonNull RelativeLayout lyHeader,
            @NonNull RelativeLayout lyLoading, @NonNull RelativeLayout lyPay,
            @NonNull ImageView merchantLogoImage, @NonNull ImageView merchantProfileImage,
            @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvCheckoutTypes,
            @NonNull RecyclerView rvInstructions, @NonNull View spacer,
            @NonNull CustomFontTextView txtAmount, @NonNull CustomFontTextView txtAmountToPay,
            @NonNull CustomFontTextView txtAmountToPay1,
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

    /**
     * Narrows the View return type of the ViewBinding interface to RelativeLayout, so callers can
     * use RelativeLayout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so no parent is used to resolve the root's layout
     * parameters. This form suits activities that hand the root straight to setContentView.
     */
    @NonNull
    public static ActivityMechantBarcodeNewSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMechantBarcodeNewSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false. LayoutInflater would otherwise return
        // the parent rather than the layout's own root, and bind needs the layout root. The parent
        // is still passed so the root gets layout parameters generated from it.
        View root = inflater.inflate(R.layout.activity_mechant_barcode_new_small, parent, false);
        // A true flag requires a non-null parent, since the manual addView call dereferences it.
        // The view is attached before bind runs, so a failed lookup leaves it already added to the
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups and their validation are left to bind, so a tree inflated elsewhere
        // (for example, by a fragment) is checked the same way.
        return bind(root);
    }

    @NonNull
    public static ActivityMechantBarcodeNewSmallBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below as soon as a required view is missing.
        int id;
        // The labeled block is what the break statements leave. Control skips the return and falls
        // through to the error code after the block. id is reassigned before every lookup, so at
        // that point it holds the identifier that failed.
        missingId: {
            // Lookups run in this fixed order, and only the first missing id is reported. For
            // example, if both ly_header and txt_terms are absent, the message names ly_header.
            id = R.id.btn_back;
            // findChildViewById searches the descendants of the root for the id. The assignment to
            // ImageView inserts a cast, so a view of the wrong class under this id raises
            // ClassCastException here instead of the missing-view error.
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
            // Checked as an ImageButton, matching the field type.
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

            // Uses the root itself rather than a lookup, so nothing can be missing here. A root
            // that is not a RelativeLayout fails with ClassCastException at this cast.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rv_checkout_types;
            // Only the RecyclerView instance is captured here. Adapters and layout managers are
            // not set by the binding and must be attached by the caller.
            RecyclerView rvCheckoutTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvCheckoutTypes == null) {
                break missingId;
            }

            id = R.id.rv_instructions;
            RecyclerView rvInstructions = ViewBindings.findChildViewById(rootView, id);
            if (rvInstructions == null) {
                break missingId;
            }

            // Accepts any view class under this id because the target type is plain View.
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

            // A separate id from txt_amount_to_pay, so the layout must contain both views for the
            // binding to succeed.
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

            id = R.id.txt_info_pay;
            // Looked up as an ImageView to match its field, so a text view placed under this id
            // would fail the cast.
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

            // This is the last required lookup. Passing it means every id checked above was found.
            id = R.id.txt_terms;
            CustomFontTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
            if (txtTerms == null) {
                break missingId;
            }

            // Reached only when no break occurred, so every argument here is non-null. The root is
            // cast again for the rootView parameter and refers to the same object as rootLayout.
            return new ActivityMechantBarcodeNewSmallBinding((RelativeLayout) rootView, btnBack,
                    btnPay, imgArrow, imgCheckoutType, imgCode, imgCopyNumber, imgCopyPin,
                    imgSwicthCode, lyCardInfo, lyCheckoutType, lyCheckoutTypes, lyHeader, lyLoading,
                    lyPay, merchantLogoImage, merchantProfileImage, rootLayout, rvCheckoutTypes,
                    rvInstructions, spacer, txtAmount, txtAmountToPay, txtAmountToPay1,
                    txtBalanceDate, txtCardNumber, txtCardPin, txtCheckoutTitle, txtCheckoutType,
                    txtCodeTitle, txtExtraInfo, txtInfo, txtInfoPay, txtMerchantName, txtPinTitle,
                    txtTerms);
        }
        // Turns the numeric id kept from the failed lookup into its full resource name. For
        // example, a missing ly_header yields "com.pridevia.pridevia:id/ly_header", which makes
        // the error readable. getResourceName throws Resources.NotFoundException instead if the id
        // has no entry in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out through inflate to the caller, with a message such as
        // "Missing required view with ID: com.pridevia.pridevia:id/ly_header".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
