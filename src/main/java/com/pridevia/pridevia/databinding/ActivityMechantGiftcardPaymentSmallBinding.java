/*
 * Builds a set of typed references to the named child views of the
 * activity_mechant_giftcard_payment_small layout, whose root is a RelativeLayout. An instance
 * comes from either inflate overload, which inflates the layout and hands the new root to bind, or
 * from bind directly with a view the caller already inflated. bind looks up each required id in a
 * fixed order and either passes every found view to the private constructor or throws on the first
 * one missing. As a result, every public field of an existing instance refers to a real view from
 * the same tree that getRoot returns.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Instances are immutable: all fields are final and are set only by the private constructor, which
 * only bind calls, after checking that every lookup succeeded.
 */
public final class ActivityMechantGiftcardPaymentSmallBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; it is the same object as rootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CustomFontButton btnCancel;

  @NonNull
  public final CustomFontButton btnPendingReceipt;

  @NonNull
  public final LinearLayout doNothing;

  @NonNull
  public final LinearLayout lyCloseDiscounts;

  @NonNull
  public final RelativeLayout lyDiscounts;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyLoading;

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
   * Not found by id like the other fields: bind fills it by casting the root itself, so rootLayout
   * == getRoot() always holds.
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
  public final CustomFontTextView txtCurrentProgress;

  /**
   * Typed as ImageView in the layout despite the txt prefix, so TextView methods such as setText
   * are not available on it.
   */
  @NonNull
  public final ImageView txtInfoPay;

  @NonNull
  public final CustomFontTextView txtMax;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtMin;

  @NonNull
  public final CustomFontTextView txtMsg1;

  @NonNull
  public final CustomFontTextView txtMsg2;

  /**
   * Performs no null checks of its own; callers rely on bind having already rejected any missing
   * view, which is why the constructor stays private.
   */
  private ActivityMechantGiftcardPaymentSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CustomFontButton btnCancel,
      @NonNull CustomFontButton btnPendingReceipt, @NonNull LinearLayout doNothing,
      @NonNull LinearLayout lyCloseDiscounts, @NonNull RelativeLayout lyDiscounts,
      @NonNull RelativeLayout lyHeader, @NonNull RelativeLayout lyLoading,
      @NonNull RelativeLayout lyUploadReceipt, @NonNull LinearLayout lyYoupay,
      @NonNull ImageView merchantLogoImage, @NonNull ImageView merchantProfileImage,
      @NonNull ProgressBar progressAmountToPay, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvCredits, @NonNull RecyclerView rvDeals, @NonNull RecyclerView rvRewards,
      @NonNull CustomFontTextView txtAmount, @NonNull CustomFontTextView txtAmountToPay,
      @NonNull CustomFontTextView txtAmountToPay1, @NonNull CustomFontTextView txtCashierMessage,
      @NonNull CustomFontTextView txtCurrentProgress, @NonNull ImageView txtInfoPay,
      @NonNull CustomFontTextView txtMax, @NonNull CustomFontTextView txtMerchantName,
      @NonNull CustomFontTextView txtMin, @NonNull CustomFontTextView txtMsg1,
      @NonNull CustomFontTextView txtMsg2) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.btnPendingReceipt = btnPendingReceipt;
    this.doNothing = doNothing;
    this.lyCloseDiscounts = lyCloseDiscounts;
    this.lyDiscounts = lyDiscounts;
    this.lyHeader = lyHeader;
    this.lyLoading = lyLoading;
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
    this.txtCurrentProgress = txtCurrentProgress;
    this.txtInfoPay = txtInfoPay;
    this.txtMax = txtMax;
    this.txtMerchantName = txtMerchantName;
    this.txtMin = txtMin;
    this.txtMsg1 = txtMsg1;
    this.txtMsg2 = txtMsg2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind, not a copy, so changes to it show up in the
    // displayed hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityMechantGiftcardPaymentSmallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means the root's layout params are not
    // generated from any parent, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMechantGiftcardPaymentSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, which bind needs because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_mechant_giftcard_payment_small, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true the parent must be
      // non-null, otherwise this call throws NullPointerException before any binding is made.
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks a required id, so inflate gives no
    // weaker guarantee than bind.
    return bind(root);
  }

  @NonNull
  public static ActivityMechantGiftcardPaymentSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block used as a single exit for every failed lookup: each break skips the return
    // and falls through to the error code with id still holding the id that failed. Lookups stop
    // at the first miss, so a layout missing several views reports only the earliest one in this
    // order.
    missingId: {
      id = R.id.animationView;
      // findChildViewById returns null when rootView is not a ViewGroup, so a plain View root
      // fails here and is reported under animationView. It searches the root's descendants rather
      // than the root, which is why the root is never looked up by id.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      CustomFontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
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

      // The root passed to bind must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException, but only after the thirteen lookups above have all succeeded.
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

      id = R.id.txt_current_progress;
      CustomFontTextView txtCurrentProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentProgress == null) {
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

      id = R.id.txt_msg1;
      CustomFontTextView txtMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg1 == null) {
        break missingId;
      }

      id = R.id.txt_msg2;
      CustomFontTextView txtMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg2 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null views; the root is cast a
      // second time for the rootView field, giving the same object as rootLayout.
      return new ActivityMechantGiftcardPaymentSmallBinding((RelativeLayout) rootView, animationView,
          btnCancel, btnPendingReceipt, doNothing, lyCloseDiscounts, lyDiscounts, lyHeader,
          lyLoading, lyUploadReceipt, lyYoupay, merchantLogoImage, merchantProfileImage,
          progressAmountToPay, rootLayout, rvCredits, rvDeals, rvRewards, txtAmount, txtAmountToPay,
          txtAmountToPay1, txtCashierMessage, txtCurrentProgress, txtInfoPay, txtMax,
          txtMerchantName, txtMin, txtMsg1, txtMsg2);
    }
    // getResourceName turns the numeric id into the package:type/entry form; for example, a layout
    // without btn_pending_receipt stops after animationView and btn_cancel are found, and the
    // message ends with that entry's full resource name. It throws Resources.NotFoundException
    // instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the exception type used to report a layout that lacks a view this
    // binding requires, so callers see it from both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
