/*
 * Connects the views of the transaction details layout to typed, final fields, so callers reach
 * them without repeated lookups. Control enters through either inflate overload, which inflates
 * R.layout.activity_transaction_details_new, may add it to a parent, and hands the root to bind;
 * bind can also be called directly on a view inflated elsewhere. bind searches for each required
 * child id in a fixed order and calls the private constructor only when every search succeeds, and
 * the constructor just copies the references into fields. The first absent id aborts the whole
 * bind with a NullPointerException naming that id. The root must be a RelativeLayout, because both
 * getRoot and rootLayout hold it cast to that type.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Each public field holds one view that bind found under the root. The constructor is private and
 * is reached only from bind after every null check has passed, so no field is null once an
 * instance exists. All fields are final, so a binding keeps pointing at the same views for its
 * whole life; binding a fresh inflation means calling bind or inflate again.
 */
public final class ActivityTransactionDetailsNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the public rootLayout
   * field, because bind passes the one root view into both constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnBalance, btnDetails and btnRefund are typed as android.widget.Button, while btnBack is an
   * ImageView. A maintainer changing a widget's class in the layout must change the matching
   * field, parameter and local type together, or bind throws ClassCastException.
   */
  @NonNull
  public final Button btnBalance;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final ImageView imgBalance;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final ImageView imgRefund;

  /**
   * The five star images are separate required fields, not a list. Each one is looked up and
   * null-checked on its own in bind, so removing any one of them from the layout makes binding
   * fail.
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

  /**
   * Typed as ImageFilterButton from the ConstraintLayout utils package, so that library has to
   * stay on the classpath for this class to load at all.
   */
  @NonNull
  public final ImageFilterButton imgTransactionPending;

  /**
   * ly1 through ly6 are six independent LinearLayout fields. Like every other field, each is
   * required, and each has its own lookup in bind.
   */
  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly5;

  @NonNull
  public final LinearLayout ly6;

  @NonNull
  public final LinearLayout lyAllAmounts;

  @NonNull
  public final RelativeLayout lyCardInfo;

  @NonNull
  public final RelativeLayout lyContainerAll;

  @NonNull
  public final LinearLayout lyContainerTop;

  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final LinearLayout lyStars;

  @NonNull
  public final LinearLayout lyTip;

  @NonNull
  public final LinearLayout lyTippingOptions;

  /**
   * marginLeft, the separators, the three sizers and spacer are typed only as View. Callers get
   * just the base View API from them unless they cast, and any widget class in the layout
   * satisfies the lookup for these ids.
   */
  @NonNull
  public final View marginLeft;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final ImageView merchantProfileImage;

  /**
   * The same instance as rootView, not a separate child. bind casts the root itself instead of
   * searching for it, so this field can never disagree with getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View sizer;

  @NonNull
  public final View sizer2;

  @NonNull
  public final View sizer3;

  @NonNull
  public final View spacer;

  @NonNull
  public final LinearLayout spacingLeft;

  /**
   * svContainer is a framework ScrollView and svItems below is an AndroidX NestedScrollView. The
   * two are different classes, so swapping their widget types in the layout needs matching type
   * changes here.
   */
  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final NestedScrollView svItems;

  /**
   * Most text fields use the app's CustomFontTextView class. A layout element with one of these
   * ids that is not that class, or a subclass of it, fails with ClassCastException during bind
   * rather than later.
   */
  @NonNull
  public final CustomFontTextView textMooches;

  @NonNull
  public final CustomFontTextView textMoochesAmount;

  @NonNull
  public final CustomFontTextView textTransactionDate;

  @NonNull
  public final CustomFontTextView textTransactionId;

  /**
   * The four tip option views are typed as CustomFontTextView rather than Button. Any click
   * handling relies on the plain View API that this type inherits.
   */
  @NonNull
  public final CustomFontTextView transactionDetailAddTipButton15Pct;

  @NonNull
  public final CustomFontTextView transactionDetailAddTipButton20Pct;

  @NonNull
  public final CustomFontTextView transactionDetailAddTipButtonNoTip;

  @NonNull
  public final CustomFontTextView transactionDetailAddTipButtonOtherAmt;

  @NonNull
  public final CustomFontTextView transactionDetailAutoTipText;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtBalanceAmount;

  @NonNull
  public final CustomFontTextView txtBalanceDate;

  @NonNull
  public final CustomFontTextView txtDealDescription;

  @NonNull
  public final CustomFontTextView txtDescription1;

  @NonNull
  public final CustomFontTextView txtDescription2;

  @NonNull
  public final CustomFontTextView txtDescription3;

  @NonNull
  public final CustomFontTextView txtDescription4;

  @NonNull
  public final CustomFontTextView txtDescription5;

  @NonNull
  public final CustomFontTextView txtDescription6;

  @NonNull
  public final CustomFontTextView txtDiscounts1;

  @NonNull
  public final CustomFontTextView txtDiscounts2;

  @NonNull
  public final CustomFontTextView txtDiscounts3;

  @NonNull
  public final CustomFontTextView txtDiscounts4;

  @NonNull
  public final CustomFontTextView txtDiscounts5;

  @NonNull
  public final CustomFontTextView txtDiscounts6;

  @NonNull
  public final CustomFontTextView txtManageTitle;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtRate;

  @NonNull
  public final CustomFontTextView txtRewardDescription;

  @NonNull
  public final CustomFontTextView txtTip;

  @NonNull
  public final CustomFontTextView txtTotal;

  /**
   * Parameters are positional and many share the CustomFontTextView type. Swapping two of them in
   * the call from bind would still compile but would wire the wrong view into a field, so this
   * order and the argument order in bind must be kept in step.
   */
  private ActivityTransactionDetailsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnBalance, @NonNull Button btnDetails,
      @NonNull Button btnRefund, @NonNull ImageView imgBalance, @NonNull ImageView imgDetails,
      @NonNull ImageView imgRefund, @NonNull ImageView imgStar1, @NonNull ImageView imgStar2,
      @NonNull ImageView imgStar3, @NonNull ImageView imgStar4, @NonNull ImageView imgStar5,
      @NonNull ImageFilterButton imgTransactionPending, @NonNull LinearLayout ly1,
      @NonNull LinearLayout ly2, @NonNull LinearLayout ly3, @NonNull LinearLayout ly4,
      @NonNull LinearLayout ly5, @NonNull LinearLayout ly6, @NonNull LinearLayout lyAllAmounts,
      @NonNull RelativeLayout lyCardInfo, @NonNull RelativeLayout lyContainerAll,
      @NonNull LinearLayout lyContainerTop, @NonNull RelativeLayout lyHeader,
      @NonNull RelativeLayout lyLoading, @NonNull LinearLayout lyStars,
      @NonNull LinearLayout lyTip, @NonNull LinearLayout lyTippingOptions,
      @NonNull View marginLeft, @NonNull ImageView merchantLogoImage,
      @NonNull ImageView merchantProfileImage, @NonNull RelativeLayout rootLayout,
      @NonNull View separator1, @NonNull View separator2, @NonNull View sizer,
      @NonNull View sizer2, @NonNull View sizer3, @NonNull View spacer,
      @NonNull LinearLayout spacingLeft, @NonNull ScrollView svContainer,
      @NonNull NestedScrollView svItems, @NonNull CustomFontTextView textMooches,
      @NonNull CustomFontTextView textMoochesAmount,
      @NonNull CustomFontTextView textTransactionDate,
      @NonNull CustomFontTextView textTransactionId,
      @NonNull CustomFontTextView transactionDetailAddTipButton15Pct,
      @NonNull CustomFontTextView transactionDetailAddTipButton20Pct,
      @NonNull CustomFontTextView transactionDetailAddTipButtonNoTip,
      @NonNull CustomFontTextView transactionDetailAddTipButtonOtherAmt,
      @NonNull CustomFontTextView transactionDetailAutoTipText,
      @NonNull CustomFontTextView txtAmount, @NonNull CustomFontTextView txtBalanceAmount,
      @NonNull CustomFontTextView txtBalanceDate, @NonNull CustomFontTextView txtDealDescription,
      @NonNull CustomFontTextView txtDescription1, @NonNull CustomFontTextView txtDescription2,
      @NonNull CustomFontTextView txtDescription3, @NonNull CustomFontTextView txtDescription4,
      @NonNull CustomFontTextView txtDescription5, @NonNull CustomFontTextView txtDescription6,
      @NonNull CustomFontTextView txtDiscounts1, @NonNull CustomFontTextView txtDiscounts2,
      @NonNull CustomFontTextView txtDiscounts3, @NonNull CustomFontTextView txtDiscounts4,
      @NonNull CustomFontTextView txtDiscounts5, @NonNull CustomFontTextView txtDiscounts6,
      @NonNull CustomFontTextView txtManageTitle, @NonNull CustomFontTextView txtMerchantName,
      @NonNull CustomFontTextView txtRate, @NonNull CustomFontTextView txtRewardDescription,
      @NonNull CustomFontTextView txtTip, @NonNull CustomFontTextView txtTotal) {
    // No null checks happen here. The non-null guarantee comes entirely from bind having rejected
    // every missing view before this constructor is called.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBalance = btnBalance;
    this.btnDetails = btnDetails;
    this.btnRefund = btnRefund;
    this.imgBalance = imgBalance;
    this.imgDetails = imgDetails;
    this.imgRefund = imgRefund;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.imgTransactionPending = imgTransactionPending;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
    this.ly6 = ly6;
    this.lyAllAmounts = lyAllAmounts;
    this.lyCardInfo = lyCardInfo;
    this.lyContainerAll = lyContainerAll;
    this.lyContainerTop = lyContainerTop;
    this.lyHeader = lyHeader;
    this.lyLoading = lyLoading;
    this.lyStars = lyStars;
    this.lyTip = lyTip;
    this.lyTippingOptions = lyTippingOptions;
    this.marginLeft = marginLeft;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantProfileImage = merchantProfileImage;
    // bind passes rootView again for this parameter, so after construction this.rootLayout ==
    // this.rootView holds.
    this.rootLayout = rootLayout;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.sizer = sizer;
    this.sizer2 = sizer2;
    this.sizer3 = sizer3;
    this.spacer = spacer;
    this.spacingLeft = spacingLeft;
    this.svContainer = svContainer;
    this.svItems = svItems;
    this.textMooches = textMooches;
    this.textMoochesAmount = textMoochesAmount;
    this.textTransactionDate = textTransactionDate;
    this.textTransactionId = textTransactionId;
    this.transactionDetailAddTipButton15Pct = transactionDetailAddTipButton15Pct;
    this.transactionDetailAddTipButton20Pct = transactionDetailAddTipButton20Pct;
    this.transactionDetailAddTipButtonNoTip = transactionDetailAddTipButtonNoTip;
    this.transactionDetailAddTipButtonOtherAmt = transactionDetailAddTipButtonOtherAmt;
    this.transactionDetailAutoTipText = transactionDetailAutoTipText;
    this.txtAmount = txtAmount;
    this.txtBalanceAmount = txtBalanceAmount;
    this.txtBalanceDate = txtBalanceDate;
    this.txtDealDescription = txtDealDescription;
    this.txtDescription1 = txtDescription1;
    this.txtDescription2 = txtDescription2;
    this.txtDescription3 = txtDescription3;
    this.txtDescription4 = txtDescription4;
    this.txtDescription5 = txtDescription5;
    this.txtDescription6 = txtDescription6;
    this.txtDiscounts1 = txtDiscounts1;
    this.txtDiscounts2 = txtDiscounts2;
    this.txtDiscounts3 = txtDiscounts3;
    this.txtDiscounts4 = txtDiscounts4;
    this.txtDiscounts5 = txtDiscounts5;
    this.txtDiscounts6 = txtDiscounts6;
    this.txtManageTitle = txtManageTitle;
    this.txtMerchantName = txtMerchantName;
    this.txtRate = txtRate;
    this.txtRewardDescription = txtRewardDescription;
    this.txtTip = txtTip;
    this.txtTotal = txtTotal;
  }

  /**
   * Returns the exact view that bind received, typed as RelativeLayout rather than View. Attaching
   * this one view to a window or parent brings along every view referenced by the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Because no parent is supplied, the inflater
   * cannot turn the layout root's layout_ attributes into LayoutParams, so the root has none until
   * something adds it to a container.
   */
  @NonNull
  public static ActivityTransactionDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws NullPointerException after the layout has already been inflated. With attachToParent
   * false, parent may be null, and when present it only supplies layout params.
   */
  @NonNull
  public static ActivityTransactionDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that LayoutInflater returns the layout's own root instead of the
    // parent. If true were passed, the returned view would be parent, and bind would then cast the
    // parent and search its whole subtree instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_transaction_details_new, parent, false);
    // Attaching is done by hand after inflation, so the parent gets the root with parent-derived
    // layout params while the method still holds the root itself for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing-view exception can leave the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any RelativeLayout whose descendants carry all the required ids, not only on a view
   * made by inflate. The root's type is checked late: for example, a LinearLayout root holding
   * every id reaches the cast after the merchant_profile_image lookup and throws
   * ClassCastException. If btn_back is missing from that same root, the NullPointerException path
   * wins because that lookup comes first.
   */
  @NonNull
  public static ActivityTransactionDetailsNewBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one breaks out with its id.
    int id;
    // The labeled block gives one shared exit: every break skips the constructor call and lands at
    // the code after the block, where id still holds the last id tried. id is declared outside the
    // block so it stays in scope there.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment. A view
      // with this id of an incompatible class throws ClassCastException here instead of producing
      // null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_balance;
      Button btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btn_details;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_refund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.img_balance;
      ImageView imgBalance = ViewBindings.findChildViewById(rootView, id);
      if (imgBalance == null) {
        break missingId;
      }

      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.img_refund;
      ImageView imgRefund = ViewBindings.findChildViewById(rootView, id);
      if (imgRefund == null) {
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

      id = R.id.img_transaction_pending;
      ImageFilterButton imgTransactionPending = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionPending == null) {
        break missingId;
      }

      // From here the six numbered LinearLayouts are checked in order. If only ly_3 is absent,
      // ly_1 and ly_2 are found, id is left at R.id.ly_3, and the break skips every later lookup.
      id = R.id.ly_1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly_3;
      LinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly_4;
      LinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.ly_5;
      LinearLayout ly5 = ViewBindings.findChildViewById(rootView, id);
      if (ly5 == null) {
        break missingId;
      }

      id = R.id.ly_6;
      LinearLayout ly6 = ViewBindings.findChildViewById(rootView, id);
      if (ly6 == null) {
        break missingId;
      }

      id = R.id.ly_all_amounts;
      LinearLayout lyAllAmounts = ViewBindings.findChildViewById(rootView, id);
      if (lyAllAmounts == null) {
        break missingId;
      }

      id = R.id.ly_card_info;
      RelativeLayout lyCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyCardInfo == null) {
        break missingId;
      }

      id = R.id.ly_container_all;
      RelativeLayout lyContainerAll = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerAll == null) {
        break missingId;
      }

      id = R.id.ly_container_top;
      LinearLayout lyContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerTop == null) {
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

      id = R.id.ly_tip;
      LinearLayout lyTip = ViewBindings.findChildViewById(rootView, id);
      if (lyTip == null) {
        break missingId;
      }

      id = R.id.ly_tipping_options;
      LinearLayout lyTippingOptions = ViewBindings.findChildViewById(rootView, id);
      if (lyTippingOptions == null) {
        break missingId;
      }

      id = R.id.margin_left;
      View marginLeft = ViewBindings.findChildViewById(rootView, id);
      if (marginLeft == null) {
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

      // The root is cast instead of searched, because findChildViewById looks among the root's
      // descendants and would not return the root itself. This is also where a root that is not a
      // RelativeLayout fails.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.sizer;
      View sizer = ViewBindings.findChildViewById(rootView, id);
      if (sizer == null) {
        break missingId;
      }

      id = R.id.sizer2;
      View sizer2 = ViewBindings.findChildViewById(rootView, id);
      if (sizer2 == null) {
        break missingId;
      }

      id = R.id.sizer3;
      View sizer3 = ViewBindings.findChildViewById(rootView, id);
      if (sizer3 == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacing_left;
      LinearLayout spacingLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacingLeft == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.sv_items;
      NestedScrollView svItems = ViewBindings.findChildViewById(rootView, id);
      if (svItems == null) {
        break missingId;
      }

      // The lookup order from here follows the field order. That order decides which id gets
      // reported when several are missing, since only the first failure in this sequence is ever
      // seen.
      id = R.id.text_mooches;
      CustomFontTextView textMooches = ViewBindings.findChildViewById(rootView, id);
      if (textMooches == null) {
        break missingId;
      }

      id = R.id.text_mooches_amount;
      CustomFontTextView textMoochesAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMoochesAmount == null) {
        break missingId;
      }

      id = R.id.text_transaction_date;
      CustomFontTextView textTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionDate == null) {
        break missingId;
      }

      id = R.id.text_transaction_id;
      CustomFontTextView textTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionId == null) {
        break missingId;
      }

      // The four tip option lookups are each required. A layout variant that drops one option view
      // makes bind fail for the whole screen, not just for that option.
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

      id = R.id.transaction_detail_auto_tip_text;
      CustomFontTextView transactionDetailAutoTipText = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailAutoTipText == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      CustomFontTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_balance_amount;
      CustomFontTextView txtBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceAmount == null) {
        break missingId;
      }

      id = R.id.txt_balance_date;
      CustomFontTextView txtBalanceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceDate == null) {
        break missingId;
      }

      id = R.id.txt_deal_description;
      CustomFontTextView txtDealDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDealDescription == null) {
        break missingId;
      }

      id = R.id.txt_description1;
      CustomFontTextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_description2;
      CustomFontTextView txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_description3;
      CustomFontTextView txtDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription3 == null) {
        break missingId;
      }

      id = R.id.txt_description4;
      CustomFontTextView txtDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription4 == null) {
        break missingId;
      }

      id = R.id.txt_description5;
      CustomFontTextView txtDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription5 == null) {
        break missingId;
      }

      id = R.id.txt_description6;
      CustomFontTextView txtDescription6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription6 == null) {
        break missingId;
      }

      id = R.id.txt_discounts1;
      CustomFontTextView txtDiscounts1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts1 == null) {
        break missingId;
      }

      id = R.id.txt_discounts2;
      CustomFontTextView txtDiscounts2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts2 == null) {
        break missingId;
      }

      id = R.id.txt_discounts3;
      CustomFontTextView txtDiscounts3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts3 == null) {
        break missingId;
      }

      id = R.id.txt_discounts4;
      CustomFontTextView txtDiscounts4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts4 == null) {
        break missingId;
      }

      id = R.id.txt_discounts5;
      CustomFontTextView txtDiscounts5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts5 == null) {
        break missingId;
      }

      id = R.id.txt_discounts6;
      CustomFontTextView txtDiscounts6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts6 == null) {
        break missingId;
      }

      id = R.id.txt_manage_title;
      CustomFontTextView txtManageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtManageTitle == null) {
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

      id = R.id.txt_reward_description;
      CustomFontTextView txtRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardDescription == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      CustomFontTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Last required lookup. Only when this succeeds does control reach the constructor, so a
      // half-filled binding is never returned.
      id = R.id.txt_total;
      CustomFontTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // This cast of rootView and the earlier cast for rootLayout refer to the same object. Both
      // succeed or fail together, and the earlier cast has already failed if the type is wrong.
      return new ActivityTransactionDetailsNewBinding((RelativeLayout) rootView, btnBack, btnBalance,
          btnDetails, btnRefund, imgBalance, imgDetails, imgRefund, imgStar1, imgStar2, imgStar3,
          imgStar4, imgStar5, imgTransactionPending, ly1, ly2, ly3, ly4, ly5, ly6, lyAllAmounts,
          lyCardInfo, lyContainerAll, lyContainerTop, lyHeader, lyLoading, lyStars, lyTip,
          lyTippingOptions, marginLeft, merchantLogoImage, merchantProfileImage, rootLayout,
          separator1, separator2, sizer, sizer2, sizer3, spacer, spacingLeft, svContainer, svItems,
          textMooches, textMoochesAmount, textTransactionDate, textTransactionId,
          transactionDetailAddTipButton15Pct, transactionDetailAddTipButton20Pct,
          transactionDetailAddTipButtonNoTip, transactionDetailAddTipButtonOtherAmt,
          transactionDetailAutoTipText, txtAmount, txtBalanceAmount, txtBalanceDate,
          txtDealDescription, txtDescription1, txtDescription2, txtDescription3, txtDescription4,
          txtDescription5, txtDescription6, txtDiscounts1, txtDiscounts2, txtDiscounts3,
          txtDiscounts4, txtDiscounts5, txtDiscounts6, txtManageTitle, txtMerchantName, txtRate,
          txtRewardDescription, txtTip, txtTotal);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // ly_3 gives "com.pridevia.pridevia:id/ly_3", so the error names the layout element instead of
    // an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate overloads to their
    // callers without being declared. The message holds only the first missing id, even when
    // several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
