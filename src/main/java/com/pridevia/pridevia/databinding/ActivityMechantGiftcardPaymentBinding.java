/*
 * Binds the children of the activity_mechant_giftcard_payment layout to typed final fields, so
 * callers reach each view without repeated id lookups. An instance comes either from one of the
 * two inflate methods or from bind on a root that is already inflated; both inflate paths end in
 * bind. bind looks up each required child by id in a fixed order. The first absent child stops the
 * search and raises a NullPointerException naming that id's resource. The root must be a
 * RelativeLayout, held both as rootView (returned by getRoot) and as the public rootLayout field.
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

public final class ActivityMechantGiftcardPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the same root for both this field and rootLayout, so they hold
   * one object.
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
   * Not a looked-up child: bind assigns the root view itself here, so rootLayout and getRoot()
   * return the same RelativeLayout instance.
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
   * Despite the txt prefix, bind types this as an ImageView; if the layout changes the view's
   * class, the field type and the lookup in bind must change with it.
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
   * Private, so every instance comes through bind, which checks each argument for null before it
   * reaches these fields. Parameter order must match the call in bind argument for argument; many
   * share a type, so a swap would still compile but bind the wrong view.
   */
  private ActivityMechantGiftcardPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CustomFontButton btnCancel,
      @NonNull CustomFontButton btnPendingReceipt, @NonNull LinearLayout doNothing,
      @NonNull LinearLayout lyCloseDiscounts, @NonNull RelativeLayout lyDiscounts,
      @NonNull RelativeLayout lyHeader, @NonNull RelativeLayout lyLoading,
      @NonNull RelativeLayout lyUploadReceipt, @NonNull LinearLayout lyYoupay,
      @NonNull ImageView merchantLogoImage, @NonNull ImageView merchantProfileImage,
      @NonNull ProgressBar progressAmountToPay, @NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvCredits, @NonNull RecyclerView rvDeals,
      @NonNull RecyclerView rvRewards, @NonNull CustomFontTextView txtAmount,
      @NonNull CustomFontTextView txtAmountToPay, @NonNull CustomFontTextView txtAmountToPay1,
      @NonNull CustomFontTextView txtCashierMessage, @NonNull CustomFontTextView txtCurrentProgress,
      @NonNull ImageView txtInfoPay, @NonNull CustomFontTextView txtMax,
      @NonNull CustomFontTextView txtMerchantName, @NonNull CustomFontTextView txtMin,
      @NonNull CustomFontTextView txtMsg1, @NonNull CustomFontTextView txtMsg2) {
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout, which is safe because bind has already
   * cast the root to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the result is detached and the
   * root's layout attributes are not resolved against any parent.
   */
  @NonNull
  public static ActivityMechantGiftcardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMechantGiftcardPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater itself never attaches; attaching is done explicitly
    // below. Passing parent still lets the inflater build layout params for the root from that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_mechant_giftcard_payment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing child throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as it is a RelativeLayout holding every required
   * id. Each lookup assigns id before searching, so after a break id still holds the one that
   * failed. For example, if txt_max is absent, every lookup through txt_info_pay succeeds, id is
   * left as R.id.txt_max, and the message names that resource.
   */
  @NonNull
  public static ActivityMechantGiftcardPaymentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its id can be reported.
    int id;
    // Java keeps labels and variables in separate namespaces, so this label and the String
    // declared after the block may share a name.
    missingId: {
      id = R.id.animationView;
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

      // A cast with no lookup and no change to id. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first thirteen children were already found, instead of
      // the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups resume after the root cast; the order only decides which id is reported when
      // several are missing, since the search stops at the first one absent.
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

      // The id also carries the txt prefix but is read as an ImageView; findChildViewById is
      // generic, so a mismatched class would surface as a ClassCastException at this assignment.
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

      // Reached only when every lookup returned non-null. The root is cast again for rootView, so
      // rootView and rootLayout end up as the same object.
      return new ActivityMechantGiftcardPaymentBinding((RelativeLayout) rootView, animationView,
          btnCancel, btnPendingReceipt, doNothing, lyCloseDiscounts, lyDiscounts, lyHeader,
          lyLoading, lyUploadReceipt, lyYoupay, merchantLogoImage, merchantProfileImage,
          progressAmountToPay, rootLayout, rvCredits, rvDeals, rvRewards, txtAmount,
          txtAmountToPay, txtAmountToPay1, txtCashierMessage, txtCurrentProgress, txtInfoPay,
          txtMax, txtMerchantName, txtMin, txtMsg1, txtMsg2);
    }
    // Runs only after a break. getResourceName turns the int id into its full package:type/entry
    // name for the message, and itself throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no binding is ever returned with a null field, and callers may
    // dereference every field without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
