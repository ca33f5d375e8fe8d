/*
 * Holds typed references to the views of the activity_merchant_detail layout, whose root is a
 * LockableScrollView. Callers either inflate the layout through one of the inflate methods or pass
 * an already inflated root to bind. Both routes end in bind, which looks up every required child
 * by resource id in a fixed order and hands the results to the private constructor. Every field is
 * final and set once, and bind throws rather than return a partial binding, so code holding an
 * instance can use any field without a null check.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.ui.widgets.LockableScrollView;

/**
 * Implements ViewBinding so code that handles bindings generically can reach the root through
 * getRoot.
 */
public final class ActivityMerchantDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that is also exposed publicly as rootLayout.
   */
  @NonNull
  private final LockableScrollView rootView;

  @NonNull
  public final RelativeLayout athleteCreditMessageBox;

  @NonNull
  public final Button athleteCreditMessageBtn;

  @NonNull
  public final CustomFontTextView athleteCreditMessageLine1Text;

  @NonNull
  public final CustomFontTextView athleteCreditMessageLine2Text;

  @NonNull
  public final View athleteCreditMessageRed;

  @NonNull
  public final View athleteCreditMessageWhite;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final CustomFontButton btnPendingReceipt;

  @NonNull
  public final CustomFontButton feedback;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final CustomFontTextView merchantClosedBubble;

  @NonNull
  public final CustomFontTextView merchantCreditBalance;

  @NonNull
  public final FrameLayout merchantDealsDetail;

  @NonNull
  public final CustomFontButton merchantLocationAndInfoBtn;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final View merchantLowerSectionBoundaryView;

  @NonNull
  public final SeekBar merchantPrideviaOpenTap;

  @NonNull
  public final View merchantPrideviaOpenTapBackground;

  @NonNull
  public final CustomFontButton merchantNutritionInfoBtn;

  @NonNull
  public final CustomFontTextView merchantOpenedBubble;

  @NonNull
  public final RelativeLayout merchantOrAthleteCredit;

  @NonNull
  public final View merchantOverlay;

  @NonNull
  public final ImageView merchantProfileImage;

  @NonNull
  public final FrameLayout merchantRewardsDetail;

  @NonNull
  public final TextView preferredPaymentTypeText;

  /**
   * Same instance as rootView: bind fills it by casting the root view itself, not by a child
   * lookup.
   */
  @NonNull
  public final LockableScrollView rootLayout;

  /**
   * Private so instances come only from bind, which has already rejected every null view; the
   * constructor just stores the references and checks nothing.
   */
  private ActivityMerchantDetailBinding(@NonNull LockableScrollView rootView,
      @NonNull RelativeLayout athleteCreditMessageBox, @NonNull Button athleteCreditMessageBtn,
      @NonNull CustomFontTextView athleteCreditMessageLine1Text,
      @NonNull CustomFontTextView athleteCreditMessageLine2Text, @NonNull View athleteCreditMessageRed,
      @NonNull View athleteCreditMessageWhite, @NonNull LinearLayout barLayout,
      @NonNull CustomFontButton btnPendingReceipt, @NonNull CustomFontButton feedback,
      @NonNull LinearLayout mainView, @NonNull CustomFontTextView merchantClosedBubble,
      @NonNull CustomFontTextView merchantCreditBalance, @NonNull FrameLayout merchantDealsDetail,
      @NonNull CustomFontButton merchantLocationAndInfoBtn, @NonNull ImageView merchantLogoImage,
      @NonNull View merchantLowerSectionBoundaryView, @NonNull SeekBar merchantPrideviaOpenTap,
      @NonNull View merchantPrideviaOpenTapBackground, @NonNull CustomFontButton merchantNutritionInfoBtn,
      @NonNull CustomFontTextView merchantOpenedBubble, @NonNull RelativeLayout merchantOrAthleteCredit,
      @NonNull View merchantOverlay, @NonNull ImageView merchantProfileImage,
      @NonNull FrameLayout merchantRewardsDetail, @NonNull TextView preferredPaymentTypeText,
      @NonNull LockableScrollView rootLayout) {
    this.rootView = rootView;
    this.athleteCreditMessageBox = athleteCreditMessageBox;
    this.athleteCreditMessageBtn = athleteCreditMessageBtn;
    this.athleteCreditMessageLine1Text = athleteCreditMessageLine1Text;
    this.athleteCreditMessageLine2Text = athleteCreditMessageLine2Text;
    this.athleteCreditMessageRed = athleteCreditMessageRed;
    this.athleteCreditMessageWhite = athleteCreditMessageWhite;
    this.barLayout = barLayout;
    this.btnPendingReceipt = btnPendingReceipt;
    this.feedback = feedback;
    this.mainView = mainView;
    this.merchantClosedBubble = merchantClosedBubble;
    this.merchantCreditBalance = merchantCreditBalance;
    this.merchantDealsDetail = merchantDealsDetail;
    this.merchantLocationAndInfoBtn = merchantLocationAndInfoBtn;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantLowerSectionBoundaryView = merchantLowerSectionBoundaryView;
    this.merchantPrideviaOpenTap = merchantPrideviaOpenTap;
    this.merchantPrideviaOpenTapBackground = merchantPrideviaOpenTapBackground;
    this.merchantNutritionInfoBtn = merchantNutritionInfoBtn;
    this.merchantOpenedBubble = merchantOpenedBubble;
    this.merchantOrAthleteCredit = merchantOrAthleteCredit;
    this.merchantOverlay = merchantOverlay;
    this.merchantProfileImage = merchantProfileImage;
    this.merchantRewardsDetail = merchantRewardsDetail;
    this.preferredPaymentTypeText = preferredPaymentTypeText;
    this.rootLayout = rootLayout;
  }

  /**
   * Narrows the ViewBinding return type to LockableScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated hierarchy is detached, and the root's layout_* attributes get no
   * parent to produce LayoutParams, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_merchant_detail, parent, false);
    // Attaching is done here instead; passing true with a null parent throws a
    // NullPointerException at addView, so that combination needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached cases go through bind, so a missing view also surfaces as an
    // exception from inflate.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches the layout, including one inflated elsewhere; the
   * root must be a LockableScrollView or the casts near the end throw ClassCastException.
   */
  @NonNull
  public static ActivityMerchantDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block acting as the single failure exit: a null lookup breaks out past the return,
    // leaving id set to the view that was not found. Lookups stop at the first miss, so when
    // several views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.athlete_credit_message_box;
      // findChildViewById returns null instead of throwing when no descendant has the id; its
      // result type is inferred from the variable, so a view of another class under this id fails
      // with ClassCastException rather than the missing-view error.
      RelativeLayout athleteCreditMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (athleteCreditMessageBox == null) {
        break missingId;
      }

      id = R.id.athlete_credit_message_btn;
      Button athleteCreditMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (athleteCreditMessageBtn == null) {
        break missingId;
      }

      id = R.id.athlete_credit_message_line1_text;
      CustomFontTextView athleteCreditMessageLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (athleteCreditMessageLine1Text == null) {
        break missingId;
      }

      id = R.id.athlete_credit_message_line2_text;
      CustomFontTextView athleteCreditMessageLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (athleteCreditMessageLine2Text == null) {
        break missingId;
      }

      id = R.id.athlete_credit_message_red;
      View athleteCreditMessageRed = ViewBindings.findChildViewById(rootView, id);
      if (athleteCreditMessageRed == null) {
        break missingId;
      }

      id = R.id.athlete_credit_message_white;
      View athleteCreditMessageWhite = ViewBindings.findChildViewById(rootView, id);
      if (athleteCreditMessageWhite == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.btn_pending_receipt;
      CustomFontButton btnPendingReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnPendingReceipt == null) {
        break missingId;
      }

      id = R.id.feedback;
      CustomFontButton feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.merchant_closed_bubble;
      CustomFontTextView merchantClosedBubble = ViewBindings.findChildViewById(rootView, id);
      if (merchantClosedBubble == null) {
        break missingId;
      }

      id = R.id.merchant_credit_balance;
      CustomFontTextView merchantCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (merchantCreditBalance == null) {
        break missingId;
      }

      id = R.id.merchant_deals_detail;
      FrameLayout merchantDealsDetail = ViewBindings.findChildViewById(rootView, id);
      if (merchantDealsDetail == null) {
        break missingId;
      }

      id = R.id.merchant_location_and_info_btn;
      CustomFontButton merchantLocationAndInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantLocationAndInfoBtn == null) {
        break missingId;
      }

      id = R.id.merchant_logo_image;
      ImageView merchantLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImage == null) {
        break missingId;
      }

      id = R.id.merchant_lower_section_boundary_view;
      View merchantLowerSectionBoundaryView = ViewBindings.findChildViewById(rootView, id);
      if (merchantLowerSectionBoundaryView == null) {
        break missingId;
      }

      id = R.id.merchant_pridevia_open_tap;
      SeekBar merchantPrideviaOpenTap = ViewBindings.findChildViewById(rootView, id);
      if (merchantPrideviaOpenTap == null) {
        break missingId;
      }

      id = R.id.merchant_pridevia_open_tap_background;
      View merchantPrideviaOpenTapBackground = ViewBindings.findChildViewById(rootView, id);
      if (merchantPrideviaOpenTapBackground == null) {
        break missingId;
      }

      id = R.id.merchant_nutrition_info_btn;
      CustomFontButton merchantNutritionInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (merchantNutritionInfoBtn == null) {
        break missingId;
      }

      id = R.id.merchant_opened_bubble;
      CustomFontTextView merchantOpenedBubble = ViewBindings.findChildViewById(rootView, id);
      if (merchantOpenedBubble == null) {
        break missingId;
      }

      id = R.id.merchant_or_athlete_credit;
      RelativeLayout merchantOrAthleteCredit = ViewBindings.findChildViewById(rootView, id);
      if (merchantOrAthleteCredit == null) {
        break missingId;
      }

      id = R.id.merchant_overlay;
      View merchantOverlay = ViewBindings.findChildViewById(rootView, id);
      if (merchantOverlay == null) {
        break missingId;
      }

      id = R.id.merchant_profile_image;
      ImageView merchantProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantProfileImage == null) {
        break missingId;
      }

      id = R.id.merchant_rewards_detail;
      FrameLayout merchantRewardsDetail = ViewBindings.findChildViewById(rootView, id);
      if (merchantRewardsDetail == null) {
        break missingId;
      }

      id = R.id.preferred_payment_type_text;
      TextView preferredPaymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (preferredPaymentTypeText == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so rootLayout and getRoot() always refer to one
      // object.
      LockableScrollView rootLayout = (LockableScrollView) rootView;

      // Reached only when every lookup succeeded; arguments must follow the constructor's
      // parameter order, since many share a type and a swap would still compile but bind the wrong
      // view.
      return new ActivityMerchantDetailBinding((LockableScrollView) rootView,
          athleteCreditMessageBox, athleteCreditMessageBtn, athleteCreditMessageLine1Text,
          athleteCreditMessageLine2Text, athleteCreditMessageRed, athleteCreditMessageWhite,
          barLayout, btnPendingReceipt, feedback, mainView, merchantClosedBubble,
          merchantCreditBalance, merchantDealsDetail, merchantLocationAndInfoBtn, merchantLogoImage,
          merchantLowerSectionBoundaryView, merchantPrideviaOpenTap, merchantPrideviaOpenTapBackground,
          merchantNutritionInfoBtn, merchantOpenedBubble, merchantOrAthleteCredit,
          merchantOverlay, merchantProfileImage, merchantRewardsDetail, preferredPaymentTypeText,
          rootLayout);
    }
    // Example: if athlete_credit_message_btn is absent, id still holds
    // R.id.athlete_credit_message_btn when the block is left, and getResourceName turns it into
    // the package:id/athlete_credit_message_btn form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so nothing forces callers of bind or inflate to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
