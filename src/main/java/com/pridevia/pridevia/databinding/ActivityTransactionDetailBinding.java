/*
 * Binds the views of the activity_transaction_detail layout to typed, final fields, so callers
 * reach each one without their own id lookups. A caller gets an instance in one of two ways:
 * through an inflate method, which inflates the layout and passes the new root to bind, or by
 * calling bind on a view tree it already holds. bind looks up each required id beneath the root in
 * a fixed order and stops with an exception at the first one that is absent. When every lookup
 * succeeds, it passes all the views to the private constructor. Once built, the object only holds
 * these references, and getRoot returns the top RelativeLayout.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Implements ViewBinding, whose getRoot method is met here with a covariant RelativeLayout return
 * type. The class is final and its constructor private, so the static inflate and bind methods are
 * the only way to get an instance, and any instance has passed bind's lookups.
 */
public final class ActivityTransactionDetailBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot. bind casts its argument to
     * RelativeLayout before storing it, so this field never holds another class. A root of another
     * class fails with ClassCastException in bind, and only after all the child lookups have
     * succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every view field here, this one is public and final. Callers read it directly and
     * cannot swap the reference after construction, but the view it points to stays mutable.
     * Because the field is typed CustomFontTextView, bind casts the generic lookup result to that
     * class when assigning it. A view of another class under btn_load_receipt therefore throws
     * ClassCastException in bind.
     */
    @NonNull
    public final CustomFontTextView btnLoadReceipt;

    @NonNull
    public final CustomFontTextView btnOpenBarcode;

    /**
     * The five star images are held as five separate fields, not an array, so code that walks them
     * must name imgStar1 through imgStar5 one by one. bind looks them up in the same ascending
     * order, so if img_star2 and img_star4 are both absent, the error names img_star2 only.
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
    public final CustomFontTextView transactionDetailAddTipAvailableText;

    /**
     * The two percentage buttons, the no-tip button and the other-amount button are all bound as
     * CustomFontTextView. Any click listener or text change on them goes through that type, not a
     * Button type. All four ids must be present or bind fails before any of the later views are
     * looked up.
     */
    @NonNull
    public final CustomFontTextView transactionDetailAddTipButton15Pct;

    @NonNull
    public final CustomFontTextView transactionDetailAddTipButton20Pct;

    @NonNull
    public final CustomFontTextView transactionDetailAddTipButtonNoTip;

    @NonNull
    public final CustomFontTextView transactionDetailAddTipButtonOtherAmt;

    /**
     * Typed as LinearLayout and found under transaction_detail_add_tip_linear_layout. It is a
     * different view from transactionDetailLinearLayout, which has the same type but a different
     * id, so the compiler cannot tell the two apart if one is used in place of the other.
     */
    @NonNull
    public final LinearLayout transactionDetailAddTipLinearLayout;

    @NonNull
    public final CustomFontTextView transactionDetailAutoTipText;

    /**
     * Most line items come as a pair: a RelativeLayout row and a separate value view, here the
     * base amount row and the base amount value. Neither reference is derived from the other.
     * Changing the row's visibility does not touch the value field's text, and setting the value
     * text does not change whether the row shows.
     */
    @NonNull
    public final RelativeLayout transactionDetailBaseAmountLineItem;

    /**
     * Typed as plain TextView, so bind only requires the view under
     * transaction_detail_base_amount_value to be a TextView or a subclass of it. The card value
     * and total charged value fields are CustomFontTextView instead, and their lookups require
     * that class.
     */
    @NonNull
    public final TextView transactionDetailBaseAmountValue;

    @NonNull
    public final RelativeLayout transactionDetailBonusCashLineItem;

    @NonNull
    public final TextView transactionDetailBonusCashValue;

    @NonNull
    public final RelativeLayout transactionDetailCardLineItem;

    @NonNull
    public final CustomFontTextView transactionDetailCardValue;

    /**
     * Bound as a standalone CustomFontTextView with no row field of its own. Its lookup sits
     * between the card value and the date in bind's order, so it is reported as missing only when
     * all the views before it were found.
     */
    @NonNull
    public final CustomFontTextView transactionDetailCovered100PercentText;

    /**
     * Only the view is bound here. The binding holds no date value and does no formatting, so any
     * text shown comes from whoever sets it through this field.
     */
    @NonNull
    public final CustomFontTextView transactionDetailDate;

    /**
     * The deal discount row has three text views (title, description and value) instead of the
     * single value most rows have. The reward discount row below has the same shape. All four ids
     * of each group, row included, must exist or bind fails.
     */
    @NonNull
    public final TextView transactionDetailDealDiscountDescription;

    @NonNull
    public final RelativeLayout transactionDetailDealDiscountLineItem;

    @NonNull
    public final TextView transactionDetailDealDiscountTitle;

    @NonNull
    public final TextView transactionDetailDealDiscountValue;

    @NonNull
    public final RelativeLayout transactionDetailFreeCreditsLineItem;

    @NonNull
    public final TextView transactionDetailFreeCreditsValue;

    /**
     * The second LinearLayout field, found under transaction_detail_linear_layout. Its lookup
     * comes after the free credits pair and before the meal plan pair.
     */
    @NonNull
    public final LinearLayout transactionDetailLinearLayout;

    @NonNull
    public final RelativeLayout transactionDetailMealPlanLineItem;

    @NonNull
    public final TextView transactionDetailMealPlanValue;

    @NonNull
    public final RelativeLayout transactionDetailMerchantCreditLineItem;

    @NonNull
    public final TextView transactionDetailMerchantCreditValue;

    /**
     * Typed ImageView, so bind requires the view under transaction_detail_merchant_logo to be an
     * ImageView. The binding holds the view only, not any image source for it.
     */
    @NonNull
    public final ImageView transactionDetailMerchantLogo;

    @NonNull
    public final CustomFontTextView transactionDetailMerchantName;

    @NonNull
    public final CustomFontTextView transactionDetailMoochesEarned;

    @NonNull
    public final RelativeLayout transactionDetailPrideviaCashLineItem;

    @NonNull
    public final TextView transactionDetailPrideviaCashValue;

    /**
     * Declared as plain View, the widest type, so bind accepts a view of any class under
     * transaction_detail_overlay. Only View methods, such as visibility and click listeners, are
     * reachable through this field without a cast.
     */
    @NonNull
    public final View transactionDetailOverlay;

    @NonNull
    public final TextView transactionDetailRewardDiscountDescription;

    @NonNull
    public final RelativeLayout transactionDetailRewardDiscountLineItem;

    @NonNull
    public final TextView transactionDetailRewardDiscountTitle;

    @NonNull
    public final TextView transactionDetailRewardDiscountValue;

    /**
     * Unlike most rows, the school account row binds its title as well as its value, both as
     * CustomFontTextView. The label text can therefore be changed from code in the same way as the
     * value.
     */
    @NonNull
    public final RelativeLayout transactionDetailSchoolAccountLineItem;

    @NonNull
    public final CustomFontTextView transactionDetailSchoolAccountTitle;

    @NonNull
    public final CustomFontTextView transactionDetailSchoolAccountValue;

    @NonNull
    public final RelativeLayout transactionDetailTipAmountLineItem;

    @NonNull
    public final TextView transactionDetailTipAmountValue;

    @NonNull
    public final RelativeLayout transactionDetailTotalBillLineItem;

    @NonNull
    public final TextView transactionDetailTotalBillValue;

    @NonNull
    public final RelativeLayout transactionDetailTotalChargedLineItem;

    /**
     * One of only two row values typed CustomFontTextView, the other being
     * transactionDetailCardValue. The rest of the row values are plain TextView, so code handling
     * all row values together can only rely on what both types offer.
     */
    @NonNull
    public final CustomFontTextView transactionDetailTotalChargedValue;

    @NonNull
    public final CustomFontTextView transactionDetailTransactionId;

    @NonNull
    public final CustomFontTextView transactionDetailYouSaved;

    /**
     * A RelativeLayout like rootView but a different view. bind finds it with findChildViewById,
     * which searches below the root and skips the root itself, so even a root carrying the same id
     * would not be returned here.
     */
    @NonNull
    public final RelativeLayout transactionLoadingView;

    /**
     * The two transactions_ image fields are both ImageView. Each lookup casts to ImageView and
     * fails with ClassCastException if the layout uses another view class under that id.
     */
    @NonNull
    public final ImageView transactionsBigMoochacho;

    @NonNull
    public final ImageView transactionsBubbleRight;

    @NonNull
    public final CustomFontTextView txtEgiftMessage;

    /**
     * Plain TextView, unlike the neighbouring txtEgiftMessage and txtMoochacho, which are
     * CustomFontTextView. Each field's type sets the class its view must have in the layout for
     * bind's cast to succeed.
     */
    @NonNull
    public final TextView txtMerchantDiscountName;

    /**
     * The last field, and the last id bind checks. A layout missing only this view still runs
     * every earlier lookup before failing.
     */
    @NonNull
    public final CustomFontTextView txtMoochacho;

    private ActivityTransactionDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomFontTextView btnLoadReceipt, @NonNull CustomFontTextView btnOpenBarcode,
            @NonNull ImageView imgStar1, @NonNull ImageView imgStar2, @NonNull ImageView imgStar3,
            @NonNull ImageView imgStar4, @NonNull ImageView imgStar5,
            @NonNull CustomFontTextView transactionDetailAddTipAvailableText,
            @NonNull CustomFontTextView transactionDetailAddTipButton15Pct,
            @NonNull CustomFontTextView transactionDetailAddTipButton20Pct,
            @NonNull CustomFontTextView transactionDetailAddTipButtonNoTip,
            @NonNull CustomFontTextView transactionDetailAddTipButtonOtherAmt,
            @NonNull LinearLayout transactionDetailAddTipLinearLayout,
            @NonNull CustomFontTextView transactionDetailAutoTipText,
            @NonNull RelativeLayout transactionDetailBaseAmountLineItem,
            @NonNull TextView transactionDetailBaseAmountValue,
            @NonNull RelativeLayout transactionDetailBonusCashLineItem,
            @NonNull TextView transactionDetailBonusCashValue,
            @NonNull RelativeLayout transactionDetailCardLineItem,
            @NonNull CustomFontTextView transactionDetailCardValue,
            @NonNull CustomFontTextView transactionDetailCovered100PercentText,
            @NonNull CustomFontTextView transactionDetailDate,
            @NonNull TextView transactionDetailDealDiscountDescription,
            @NonNull RelativeLayout transactionDetailDealDiscountLineItem,
            @NonNull TextView transactionDetailDealDiscountTitle,
            @NonNull TextView transactionDetailDealDiscountValue,
            @NonNull RelativeLayout transactionDetailFreeCreditsLineItem,
            @NonNull TextView transactionDetailFreeCreditsValue,
            @NonNull LinearLayout transactionDetailLinearLayout,
            @NonNull RelativeLayout transactionDetailMealPlanLineItem,
            @NonNull TextView transactionDetailMealPlanValue,
            @NonNull RelativeLayout transactionDetailMerchantCreditLineItem,
            @NonNull TextView transactionDetailMerchantCreditValue,
            @NonNull ImageView transactionDetailMerchantLogo,
            @NonNull CustomFontTextView transactionDetailMerchantName,
            @NonNull CustomFontTextView transactionDetailMoochesEarned,
            @NonNull RelativeLayout transactionDetailPrideviaCashLineItem,
            @NonNull TextView transactionDetailPrideviaCashValue, @NonNull View transactionDetailOverlay,
            @NonNull TextView transactionDetailRewardDiscountDescription,
            @NonNull RelativeLayout transactionDetailRewardDiscountLineItem,
            @NonNull TextView transactionDetailRewardDiscountTitle,
            @NonNull TextView transactionDetailRewardDiscountValue,
            @NonNull RelativeLayout transactionDetailSchoolAccountLineItem,
            @NonNull CustomFontTextView transactionDetailSchoolAccountTitle,
            @NonNull CustomFontTextView transactionDetailSchoolAccountValue,
            @NonNull RelativeLayout transactionDetailTipAmountLineItem,
            @NonNull TextView transactionDetailTipAmountValue,
            @NonNull RelativeLayout transactionDetailTotalBillLineItem,
            @NonNull TextView transactionDetailTotalBillValue,
            @NonNull RelativeLayout transactionDetailTotalChargedLineItem,
            @NonNull CustomFontTextView transactionDetailTotalChargedValue,
            @NonNull CustomFontTextView transactionDetailTransactionId,
            @NonNull CustomFontTextView transactionDetailYouSaved,
            @NonNull RelativeLayout transactionLoadingView, @NonNull ImageView transactionsBigMoochacho,
            @NonNull ImageView transactionsBubbleRight, @NonNull CustomFontTextView txtEgiftMessage,
            @NonNull TextView txtMerchantDiscountName, @NonNull CustomFontTextView txtMoochacho) {
        this.rootView = rootView;
        this.btnLoadReceipt = btnLoadReceipt;
        this.btnOpenBarcode = btnOpenBarcode;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStar5 = imgStar5;
        this.transactionDetailAddTipAvailableText = transactionDetailAddTipAvailableText;
        this.transactionDetailAddTipButton15Pct = transactionDetailAddTipButton15Pct;
        this.transactionDetailAddTipButton20Pct = transactionDetailAddTipButton20Pct;
        this.transactionDetailAddTipButtonNoTip = transactionDetailAddTipButtonNoTip;
        this.transactionDetailAddTipButtonOtherAmt = transactionDetailAddTipButtonOtherAmt;
        this.transactionDetailAddTipLinearLayout = transactionDetailAddTipLinearLayout;
        this.transactionDetailAutoTipText = transactionDetailAutoTipText;
        this.transactionDetailBaseAmountLineItem = transactionDetailBaseAmountLineItem;
        this.transactionDetailBaseAmountValue = transactionDetailBaseAmountValue;
        this.transactionDetailBonusCashLineItem = transactionDetailBonusCashLineItem;
        this.transactionDetailBonusCashValue = transactionDetailBonusCashValue;
        this.transactionDetailCardLineItem = transactionDetailCardLineItem;
        this.transactionDetailCardValue = transactionDetailCardValue;
        this.transactionDetailCovered100PercentText = transactionDetailCovered100PercentText;
        this.transactionDetailDate = transactionDetailDate;
        this.transactionDetailDealDiscountDescription = transactionDetailDealDiscountDescription;
        this.transactionDetailDealDiscountLineItem = transactionDetailDealDiscountLineItem;
        this.transactionDetailDealDiscountTitle = transactionDetailDealDiscountTitle;
        this.transactionDetailDealDiscountValue = transactionDetailDealDiscountValue;
        this.transactionDetailFreeCreditsLineItem = transactionDetailFreeCreditsLineItem;
        this.transactionDetailFreeCreditsValue = transactionDetailFreeCreditsValue;
        this.transactionDetailLinearLayout = transactionDetailLinearLayout;
        this.transactionDetailMealPlanLineItem = transactionDetailMealPlanLineItem;
        this.transactionDetailMealPlanValue = transactionDetailMealPlanValue;
        this.transactionDetailMerchantCreditLineItem = transactionDetailMerchantCreditLineItem;
        this.transactionDetailMerchantCreditValue = transactionDetailMerchantCreditValue;
        this.transactionDetailMerchantLogo = transactionDetailMerchantLogo;
        this.transactionDetailMerchantName = transactionDetailMerchantName;
        this.transactionDetailMoochesEarned = transactionDetailMoochesEarned;
        this.transactionDetailPrideviaCashLineItem = transactionDetailPrideviaCashLineItem;
        this.transactionDetailPrideviaCashValue = transactionDetailPrideviaCashValue;
        // The overlay is assigned between the cash fields and the reward discount fields because
        // that is its place in the parameter list and in bind's lookup order. That place does not
        // follow the field names.
        this.transactionDetailOverlay = transactionDetailOverlay;
        this.transactionDetailRewardDiscountDescription = transactionDetailRewardDiscountDescription;
        this.transactionDetailRewardDiscountLineItem = transactionDetailRewardDiscountLineItem;
        this.transactionDetailRewardDiscountTitle = transactionDetailRewardDiscountTitle;
        this.transactionDetailRewardDiscountValue = transactionDetailRewardDiscountValue;
        this.transactionDetailSchoolAccountLineItem = transactionDetailSchoolAccountLineItem;
        this.transactionDetailSchoolAccountTitle = transactionDetailSchoolAccountTitle;
        this.transactionDetailSchoolAccountValue = transactionDetailSchoolAccountValue;
        this.transactionDetailTipAmountLineItem = transactionDetailTipAmountLineItem;
        this.transactionDetailTipAmountValue = transactionDetailTipAmountValue;
        this.transactionDetailTotalBillLineItem = transactionDetailTotalBillLineItem;
        this.transactionDetailTotalBillValue = transactionDetailTotalBillValue;
        this.transactionDetailTotalChargedLineItem = transactionDetailTotalChargedLineItem;
        this.transactionDetailTotalChargedValue = transactionDetailTotalChargedValue;
        this.transactionDetailTransactionId = transactionDetailTransactionId;
        this.transactionDetailYouSaved = transactionDetailYouSaved;
        this.transactionLoadingView = transactionLoadingView;
        this.transactionsBigMoochacho = transactionsBigMoochacho;
        this.transactionsBubbleRight = transactionsBubbleRight;
        this.txtEgiftMessage = txtEgiftMessage;
        this.txtMerchantDiscountName = txtMerchantDiscountName;
        this.txtMoochacho = txtMoochacho;
    }

    /**
     * Returns the stored root without a lookup, so every call yields the same RelativeLayout
     * instance. The covariant return type lets callers of this class use RelativeLayout methods
     * without a cast, while code that holds the object as a ViewBinding sees a View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The three-argument overload therefore
     * never reaches parent.addView on this path, and LayoutInflater has no parent from which to
     * create layout params for the root.
     */
    @NonNull
    public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater.inflate and attaches the root separately. With true,
     * LayoutInflater would return the parent rather than the inflated root, and bind would then
     * cast and search the parent instead of the layout's own top view. The parent is still passed
     * so LayoutInflater can build the root's layout params from it.
     */
    @NonNull
    public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
        // @Nullable on parent holds only while attachToParent is false. With attachToParent true
        // and a null parent, the addView call below throws NullPointerException.
        if (attachToParent) {
            // addView runs before bind. If bind then throws for a missing id, the root has already
            // been added to the parent and stays there.
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as a root handed to bind
        // directly, so both paths fail in the same way on a missing or mistyped view.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a RelativeLayout and whose descendants include every
     * required id, whether it came from inflate or elsewhere. Each view is fetched once. Later
     * changes to the tree, such as removing or replacing a view, do not update the fields.
     */
    @NonNull
    public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup just failed. The error message after the block needs that id.
        int id;
        // A labeled block used as a forward jump: any failed lookup breaks out to the error path
        // at the end. Only a run in which every lookup succeeds reaches the return inside. Each
        // step assigns id before its lookup, so at any break id names the view that was being
        // sought.
        missingId: {
            // Lookups run in a fixed order starting here, and only the first absent id is
            // reported, because the block is left at once. Example: if both btn_open_barcode and
            // txt_moochacho are absent, the lookup for btn_open_barcode returns null and triggers
            // the break. The message then names btn_open_barcode, and txt_moochacho is never
            // looked up.
            id = R.id.btn_load_receipt;
            // findChildViewById searches the descendants of rootView, skipping rootView itself,
            // and returns null when none has the id. Its generic result is cast to
            // CustomFontTextView when assigned, so a view of the wrong class throws
            // ClassCastException here, not the missing-view error.
            CustomFontTextView btnLoadReceipt = ViewBindings.findChildViewById(rootView, id);
            if (btnLoadReceipt == null) {
                break missingId;
            }

            id = R.id.btn_open_barcode;
            CustomFontTextView btnOpenBarcode = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenBarcode == null) {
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

            id = R.id.transaction_detail_add_tip_available_text;
            CustomFontTextView transactionDetailAddTipAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailAddTipAvailableText == null) {
                break missingId;
            }

            id = R.id.transaction_detail_add_tip_button_15_pct;
            CustomFontTextView transactionDetailAddTipButton15Pct = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailAddTipButton15Pct == null) {
                break missingId;
            }

            id = R.id.transaction_detail_add_tip_button_20_pct;
            CustomFontTextView transactionDetailAddTipButton20Pct = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailAddTipButton20Pct == null) {
                break missingId;
            }

            id = R.id.transaction_detail_add_tip_button_no_tip;
            CustomFontTextView transactionDetailAddTipButtonNoTip = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailAddTipButtonNoTip == null) {
                break missingId;
            }

            id = R.id.transaction_detail_add_tip_button_other_amt;
            CustomFontTextView transactionDetailAddTipButtonOtherAmt = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailAddTipButtonOtherAmt == null) {
                break missingId;
            }

            // Same pattern, with the lookup result cast to LinearLayout. A view of another class
            // under this id throws ClassCastException at this line, before the null check runs.
            id = R.id.transaction_detail_add_tip_linear_layout;
            LinearLayout transactionDetailAddTipLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailAddTipLinearLayout == null) {
                break missingId;
            }

            id = R.id.transaction_detail_auto_tip_text;
            CustomFontTextView transactionDetailAutoTipText = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailAutoTipText == null) {
                break missingId;
            }

            // Row lookups come right before their value lookups, so for a row pair the row's id is
            // reported first when both are absent.
            id = R.id.transaction_detail_base_amount_line_item;
            RelativeLayout transactionDetailBaseAmountLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailBaseAmountLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_base_amount_value;
            TextView transactionDetailBaseAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailBaseAmountValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_bonus_cash_line_item;
            RelativeLayout transactionDetailBonusCashLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailBonusCashLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_bonus_cash_value;
            TextView transactionDetailBonusCashValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailBonusCashValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_card_line_item;
            RelativeLayout transactionDetailCardLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailCardLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_card_value;
            CustomFontTextView transactionDetailCardValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailCardValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_covered_100_percent_text;
            CustomFontTextView transactionDetailCovered100PercentText = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailCovered100PercentText == null) {
                break missingId;
            }

            id = R.id.transaction_detail_date;
            CustomFontTextView transactionDetailDate = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailDate == null) {
                break missingId;
            }

            id = R.id.transaction_detail_deal_discount_description;
            TextView transactionDetailDealDiscountDescription = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailDealDiscountDescription == null) {
                break missingId;
            }

            id = R.id.transaction_detail_deal_discount_line_item;
            RelativeLayout transactionDetailDealDiscountLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailDealDiscountLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_deal_discount_title;
            TextView transactionDetailDealDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailDealDiscountTitle == null) {
                break missingId;
            }

            id = R.id.transaction_detail_deal_discount_value;
            TextView transactionDetailDealDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailDealDiscountValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_free_credits_line_item;
            RelativeLayout transactionDetailFreeCreditsLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailFreeCreditsLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_free_credits_value;
            TextView transactionDetailFreeCreditsValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailFreeCreditsValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_linear_layout;
            LinearLayout transactionDetailLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailLinearLayout == null) {
                break missingId;
            }

            id = R.id.transaction_detail_meal_plan_line_item;
            RelativeLayout transactionDetailMealPlanLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailMealPlanLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_meal_plan_value;
            TextView transactionDetailMealPlanValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailMealPlanValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_merchant_credit_line_item;
            RelativeLayout transactionDetailMerchantCreditLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailMerchantCreditLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_merchant_credit_value;
            TextView transactionDetailMerchantCreditValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailMerchantCreditValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_merchant_logo;
            ImageView transactionDetailMerchantLogo = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailMerchantLogo == null) {
                break missingId;
            }

            id = R.id.transaction_detail_merchant_name;
            CustomFontTextView transactionDetailMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailMerchantName == null) {
                break missingId;
            }

            id = R.id.transaction_detail_mooches_earned;
            CustomFontTextView transactionDetailMoochesEarned = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailMoochesEarned == null) {
                break missingId;
            }

            id = R.id.transaction_detail_pridevia_cash_line_item;
            RelativeLayout transactionDetailPrideviaCashLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailPrideviaCashLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_pridevia_cash_value;
            TextView transactionDetailPrideviaCashValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailPrideviaCashValue == null) {
                break missingId;
            }

            // Because the local is typed View, this assignment accepts any class. The only way
            // this step can fail is a null result leading to the break.
            id = R.id.transaction_detail_overlay;
            View transactionDetailOverlay = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailOverlay == null) {
                break missingId;
            }

            id = R.id.transaction_detail_reward_discount_description;
            TextView transactionDetailRewardDiscountDescription = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailRewardDiscountDescription == null) {
                break missingId;
            }

            id = R.id.transaction_detail_reward_discount_line_item;
            RelativeLayout transactionDetailRewardDiscountLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailRewardDiscountLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_reward_discount_title;
            TextView transactionDetailRewardDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailRewardDiscountTitle == null) {
                break missingId;
            }

            id = R.id.transaction_detail_reward_discount_value;
            TextView transactionDetailRewardDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailRewardDiscountValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_school_account_line_item;
            RelativeLayout transactionDetailSchoolAccountLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailSchoolAccountLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_school_account_title;
            CustomFontTextView transactionDetailSchoolAccountTitle = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailSchoolAccountTitle == null) {
                break missingId;
            }

            id = R.id.transaction_detail_school_account_value;
            CustomFontTextView transactionDetailSchoolAccountValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailSchoolAccountValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_tip_amount_line_item;
            RelativeLayout transactionDetailTipAmountLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailTipAmountLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_tip_amount_value;
            TextView transactionDetailTipAmountValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailTipAmountValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_total_bill_line_item;
            RelativeLayout transactionDetailTotalBillLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailTotalBillLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_total_bill_value;
            TextView transactionDetailTotalBillValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailTotalBillValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_total_charged_line_item;
            RelativeLayout transactionDetailTotalChargedLineItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailTotalChargedLineItem == null) {
                break missingId;
            }

            id = R.id.transaction_detail_total_charged_value;
            CustomFontTextView transactionDetailTotalChargedValue = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailTotalChargedValue == null) {
                break missingId;
            }

            id = R.id.transaction_detail_transaction_id;
            CustomFontTextView transactionDetailTransactionId = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailTransactionId == null) {
                break missingId;
            }

            id = R.id.transaction_detail_you_saved;
            CustomFontTextView transactionDetailYouSaved = ViewBindings.findChildViewById(rootView, id);
            if (transactionDetailYouSaved == null) {
                break missingId;
            }

            // Found as a descendant, so it refers to a view inside the root and never to the
            // RelativeLayout that bind later casts and stores as rootView.
            id = R.id.transaction_loading_view;
            RelativeLayout transactionLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (transactionLoadingView == null) {
                break missingId;
            }

            id = R.id.transactions_big_moochacho;
            ImageView transactionsBigMoochacho = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBigMoochacho == null) {
                break missingId;
            }

            id = R.id.transactions_bubble_right;
            ImageView transactionsBubbleRight = ViewBindings.findChildViewById(rootView, id);
            if (transactionsBubbleRight == null) {
                break missingId;
            }

            id = R.id.txt_egift_message;
            CustomFontTextView txtEgiftMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtEgiftMessage == null) {
                break missingId;
            }

            id = R.id.txt_merchant_discount_name;
            TextView txtMerchantDiscountName = ViewBindings.findChildViewById(rootView, id);
            if (txtMerchantDiscountName == null) {
                break missingId;
            }

            // The final lookup. A null here is the last chance to leave through the break; after
            // it, every local is known to be non-null.
            id = R.id.txt_moochacho;
            CustomFontTextView txtMoochacho = ViewBindings.findChildViewById(rootView, id);
            if (txtMoochacho == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The cast of rootView to RelativeLayout
            // happens here, after the lookups, so a root of another class that contains all the
            // ids fails with ClassCastException instead of the missing-view error.
            return new ActivityTransactionDetailBinding((RelativeLayout) rootView, btnLoadReceipt,
                    btnOpenBarcode, imgStar1, imgStar2, imgStar3, imgStar4, imgStar5,
                    transactionDetailAddTipAvailableText, transactionDetailAddTipButton15Pct,
                    transactionDetailAddTipButton20Pct, transactionDetailAddTipButtonNoTip,
                    transactionDetailAddTipButtonOtherAmt, transactionDetailAddTipLinearLayout,
                    transactionDetailAutoTipText, transactionDetailBaseAmountLineItem,
                    transactionDetailBaseAmountValue, transactionDetailBonusCashLineItem,
                    transactionDetailBonusCashValue, transactionDetailCardLineItem,
                    transactionDetailCardValue, transactionDetailCovered100PercentText,
                    transactionDetailDate, transactionDetailDealDiscountDescription,
                    transactionDetailDealDiscountLineItem, transactionDetailDealDiscountTitle,
                    transactionDetailDealDiscountValue, transactionDetailFreeCreditsLineItem,
                    transactionDetailFreeCreditsValue, transactionDetailLinearLayout,
                    transactionDetailMealPlanLineItem, transactionDetailMealPlanValue,
                    transactionDetailMerchantCreditLineItem, transactionDetailMerchantCreditValue,
                    transactionDetailMerchantLogo, transactionDetailMerchantName,
                    transactionDetailMoochesEarned, transactionDetailPrideviaCashLineItem,
                    transactionDetailPrideviaCashValue, transactionDetailOverlay,
                    transactionDetailRewardDiscountDescription,
                    transactionDetailRewardDiscountLineItem, transactionDetailRewardDiscountTitle,
                    transactionDetailRewardDiscountValue, transactionDetailSchoolAccountLineItem,
                    transactionDetailSchoolAccountTitle, transactionDetailSchoolAccountValue,
                    transactionDetailTipAmountLineItem, transactionDetailTipAmountValue,
                    transactionDetailTotalBillLineItem, transactionDetailTotalBillValue,
                    transactionDetailTotalChargedLineItem, transactionDetailTotalChargedValue,
                    transactionDetailTransactionId, transactionDetailYouSaved,
                    transactionLoadingView, transactionsBigMoochacho, transactionsBubbleRight,
                    txtEgiftMessage, txtMerchantDiscountName, txtMoochacho);
        }
        // Reached only through a break, with id set to the id of the failed lookup.
        // getResourceName returns the full name in package:type/entry form, so a missing img_star3
        // gives a message ending in :id/img_star3.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, which keeps bind's @NonNull
        // return true. A caller that wants to tolerate a missing view must catch it. With the
        // inflate paths, the root may by then already be attached to the parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
