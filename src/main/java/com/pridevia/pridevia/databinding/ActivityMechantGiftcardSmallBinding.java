/*
 * Gives typed access to the views of the layout activity_mechant_giftcard_small through final
 * public fields, so callers reach each view without their own lookups. The inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up every required child by
 * ID and stops at the first one it cannot find, throwing an exception that names that ID. Only
 * when every lookup succeeds does it call the private constructor, which stores the views. getRoot
 * then returns the root given to bind, and that root must be a RelativeLayout because bind casts
 * it.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Implements ViewBinding so code that only knows that interface can still get the root through
 * getRoot. None of the fields can be reassigned, so an instance always refers to the views found
 * when it was bound.
 */
public final class ActivityMechantGiftcardSmallBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout. It is the same object as the public
   * rootLayout field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the ten after it, btn00 and btn1 through btn9, hold the CustomFontButton views
   * found under the IDs btn_0, btn_00 and btn_1 to btn_9. Each field's declared type must match
   * the view at its ID, or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomFontButton btn0;

  @NonNull
  public final CustomFontButton btn00;

  @NonNull
  public final CustomFontButton btn1;

  @NonNull
  public final CustomFontButton btn2;

  @NonNull
  public final CustomFontButton btn3;

  @NonNull
  public final CustomFontButton btn4;

  @NonNull
  public final CustomFontButton btn5;

  @NonNull
  public final CustomFontButton btn6;

  @NonNull
  public final CustomFontButton btn7;

  @NonNull
  public final CustomFontButton btn8;

  @NonNull
  public final CustomFontButton btn9;

  /**
   * Declared as ImageView, not a button type, so the view at btn_back must be an ImageView or a
   * subclass. btnErase, by contrast, must be an ImageButton.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnErase;

  @NonNull
  public final CustomFontButton btnPay;

  @NonNull
  public final CustomFontButton btnPendingReceipt;

  @NonNull
  public final LinearLayout doNothing;

  @NonNull
  public final ImageView imgCloseDiscounts;

  @NonNull
  public final LinearLayout lyCloseDiscounts;

  @NonNull
  public final RelativeLayout lyDiscounts;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final LinearLayout lyLinearContainer;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final RelativeLayout lySectionDiscount;

  @NonNull
  public final LinearLayout lyShowDiscounts;

  @NonNull
  public final RelativeLayout lyUploadReceipt;

  @NonNull
  public final LinearLayout lyYoupay;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final ImageView merchantProfileImage;

  @NonNull
  public final ProgressBar progressAmountToPay;

  /**
   * Unlike the other fields, this one is not found by an ID lookup. bind fills it with the root
   * view itself, so it and getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvCredits;

  @NonNull
  public final RecyclerView rvDeals;

  @NonNull
  public final RecyclerView rvRewards;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtAmountToPay;

  @NonNull
  public final CustomFontTextView txtAmountToPay1;

  @NonNull
  public final CustomFontTextView txtCashierMessage;

  @NonNull
  public final CustomFontTextView txtDiscountThatApply;

  /**
   * Held as an ImageView despite its txt prefix, and txtInfoPay is the same. The views at txt_info
   * and txt_info_pay must therefore be images, not CustomFontTextView instances.
   */
  @NonNull
  public final ImageView txtInfo;

  @NonNull
  public final ImageView txtInfoPay;

  @NonNull
  public final CustomFontTextView txtMax;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtMin;

  @NonNull
  public final CustomFontTextView txtTypeBelow;

  private ActivityMechantGiftcardSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btn0, @NonNull CustomFontButton btn00,
      @NonNull CustomFontButton btn1, @NonNull CustomFontButton btn2,
      @NonNull CustomFontButton btn3, @NonNull CustomFontButton btn4,
      @NonNull CustomFontButton btn5, @NonNull CustomFontButton btn6,
      @NonNull CustomFontButton btn7, @NonNull CustomFontButton btn8,
      @NonNull CustomFontButton btn9, @NonNull ImageView btnBack,
      @NonNull ImageButton btnErase, @NonNull CustomFontButton btnPay,
      @NonNull CustomFontButton btnPendingReceipt, @NonNull LinearLayout doNothing,
      @NonNull ImageView imgCloseDiscounts, @NonNull LinearLayout lyCloseDiscounts,
      @NonNull RelativeLayout lyDiscounts, @NonNull RelativeLayout lyHeader,
      @NonNull LinearLayout lyLinearContainer, @NonNull RelativeLayout lyLoading,
      @NonNull RelativeLayout lySectionDiscount, @NonNull LinearLayout lyShowDiscounts,
      @NonNull RelativeLayout lyUploadReceipt, @NonNull LinearLayout lyYoupay,
      @NonNull ImageView merchantLogoImage, @NonNull ImageView merchantProfileImage,
      @NonNull ProgressBar progressAmountToPay, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvCredits, @NonNull RecyclerView rvDeals,
      @NonNull RecyclerView rvRewards, @NonNull CustomFontTextView txtAmount,
      @NonNull CustomFontTextView txtAmountToPay, @NonNull CustomFontTextView txtAmountToPay1,
      @NonNull CustomFontTextView txtCashierMessage, @NonNull CustomFontTextView txtDiscountThatApply,
      @NonNull ImageView txtInfo, @NonNull ImageView txtInfoPay, @NonNull CustomFontTextView txtMax,
      @NonNull CustomFontTextView txtMerchantName, @NonNull CustomFontTextView txtMin,
      @NonNull CustomFontTextView txtTypeBelow) {
    // The parameter order must match the argument order in the call from bind. Many neighbouring
    // parameters share a type, for example eleven CustomFontButton values in a row. Swapping two
    // of them would still compile but would bind the wrong view to a field.
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn00 = btn00;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBack = btnBack;
    this.btnErase = btnErase;
    this.btnPay = btnPay;
    this.btnPendingReceipt = btnPendingReceipt;
    this.doNothing = doNothing;
    this.imgCloseDiscounts = imgCloseDiscounts;
    this.lyCloseDiscounts = lyCloseDiscounts;
    this.lyDiscounts = lyDiscounts;
    this.lyHeader = lyHeader;
    this.lyLinearContainer = lyLinearContainer;
    this.lyLoading = lyLoading;
    this.lySectionDiscount = lySectionDiscount;
    this.lyShowDiscounts = lyShowDiscounts;
    this.lyUploadReceipt = lyUploadReceipt;
    this.lyYoupay = lyYoupay;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantProfileImage = merchantProfileImage;
    this.progressAmountToPay = progressAmountToPay;
    this.rootLayout = rootLayout;
    this.rvCredits = rvCredits;
    this.rvDeals = rvDeals;
    this.rvRewards = rvRewards;
    this.txtAmount = txtAmount;
    this.txtAmountToPay = txtAmountToPay;
    this.txtAmountToPay1 = txtAmountToPay1;
    this.txtCashierMessage = txtCashierMessage;
    this.txtDiscountThatApply = txtDiscountThatApply;
    this.txtInfo = txtInfo;
    this.txtInfoPay = txtInfoPay;
    this.txtMax = txtMax;
    this.txtMerchantName = txtMerchantName;
    this.txtMin = txtMin;
    this.txtTypeBelow = txtTypeBelow;
  }

  /**
   * Returns the RelativeLayout that bind received. An activity would pass this to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMechantGiftcardSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMechantGiftcardSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, and the attach happens below only if requested.
    // The parent, when present, still supplies layout params for the root. If attachToParent is
    // true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_mechant_giftcard_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing view throws only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMechantGiftcardSmallBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed. The throw at the end reads it from there.
    int id;
    // A break out of this block skips the return and lands on the throw after it. The only ways
    // out of bind are therefore a fully built binding or an exception.
    missingId: {
      id = R.id.btn_0;
      // findChildViewById searches the descendants of rootView for the ID. Its generic return is
      // assigned straight to the field's type, so a view of another type fails here with a
      // ClassCastException rather than being reported as missing.
      CustomFontButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_00;
      CustomFontButton btn00 = ViewBindings.findChildViewById(rootView, id);
      if (btn00 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      CustomFontButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      CustomFontButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      CustomFontButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      CustomFontButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      CustomFontButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      CustomFontButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      CustomFontButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      CustomFontButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      CustomFontButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_erase;
      ImageButton btnErase = ViewBindings.findChildViewById(rootView, id);
      if (btnErase == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      CustomFontButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_pending_receipt;
      CustomFontButton btnPendingReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnPendingReceipt == null) {
        break missingId;
      }

      id = R.id.do_nothing;
      LinearLayout doNothing = ViewBindings.findChildViewById(rootView, id);
      if (doNothing == null) {
        break missingId;
      }

      id = R.id.img_close_discounts;
      ImageView imgCloseDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDiscounts == null) {
        break missingId;
      }

      id = R.id.ly_close_discounts;
      LinearLayout lyCloseDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (lyCloseDiscounts == null) {
        break missingId;
      }

      id = R.id.ly_discounts;
      RelativeLayout lyDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (lyDiscounts == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_linear_container;
      LinearLayout lyLinearContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyLinearContainer == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.ly_section_discount;
      RelativeLayout lySectionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lySectionDiscount == null) {
        break missingId;
      }

      id = R.id.ly_show_discounts;
      LinearLayout lyShowDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (lyShowDiscounts == null) {
        break missingId;
      }

      id = R.id.ly_upload_receipt;
      RelativeLayout lyUploadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (lyUploadReceipt == null) {
        break missingId;
      }

      id = R.id.ly_youpay;
      LinearLayout lyYoupay = ViewBindings.findChildViewById(rootView, id);
      if (lyYoupay == null) {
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

      id = R.id.progress_amount_to_pay;
      ProgressBar progressAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (progressAmountToPay == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, so it has no null check. A root that is not a
      // RelativeLayout throws a ClassCastException here, before the rv_ and txt_ lookups run. The
      // cast sits in field-name order among the lookups, which run alphabetically by field.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_credits;
      RecyclerView rvCredits = ViewBindings.findChildViewById(rootView, id);
      if (rvCredits == null) {
        break missingId;
      }

      id = R.id.rv_deals;
      RecyclerView rvDeals = ViewBindings.findChildViewById(rootView, id);
      if (rvDeals == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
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

      id = R.id.txt_cashier_message;
      CustomFontTextView txtCashierMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCashierMessage == null) {
        break missingId;
      }

      id = R.id.txt_discount_that_apply;
      CustomFontTextView txtDiscountThatApply = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountThatApply == null) {
        break missingId;
      }

      id = R.id.txt_info;
      ImageView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_info_pay;
      ImageView txtInfoPay = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoPay == null) {
        break missingId;
      }

      id = R.id.txt_max;
      CustomFontTextView txtMax = ViewBindings.findChildViewById(rootView, id);
      if (txtMax == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_min;
      CustomFontTextView txtMin = ViewBindings.findChildViewById(rootView, id);
      if (txtMin == null) {
        break missingId;
      }

      id = R.id.txt_type_below;
      CustomFontTextView txtTypeBelow = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeBelow == null) {
        break missingId;
      }

      // Reached only when no break fired. The first argument and rootLayout are the same root
      // view, cast twice.
      return new ActivityMechantGiftcardSmallBinding((RelativeLayout) rootView, btn0, btn00, btn1,
          btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnBack, btnErase, btnPay,
          btnPendingReceipt, doNothing, imgCloseDiscounts, lyCloseDiscounts, lyDiscounts, lyHeader,
          lyLinearContainer, lyLoading, lySectionDiscount, lyShowDiscounts, lyUploadReceipt,
          lyYoupay, merchantLogoImage, merchantProfileImage, progressAmountToPay, rootLayout,
          rvCredits, rvDeals, rvRewards, txtAmount, txtAmountToPay, txtAmountToPay1, txtCashierMessage,
          txtDiscountThatApply, txtInfo, txtInfoPay, txtMax, txtMerchantName, txtMin, txtTypeBelow);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry. For example, if
    // the view at btn_pay were absent, id would still hold R.id.btn_pay and the message would end
    // with the package name followed by :id/btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned. This means the @NonNull
    // return of bind, and of both inflate overloads through it, is never violated. A caller that
    // wants to survive a layout without these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
