/*
 * Binds the views of the R.layout.activity_dashboard layout to typed final fields so callers can
 * reach each widget without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new root to bind, or call bind directly on a view tree that
 * already holds that layout. bind looks up every required id under the root in a fixed order and
 * builds an instance only when all of them are found. Otherwise it throws an exception that names
 * the first id it could not find. Once built, the object holds no other state, and getRoot returns
 * the RelativeLayout that was bound.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

import it.sephiroth.android.library.widget.HListView;

/**
 * Implements ViewBinding so that code typed against that interface can reach the root through
 * getRoot. The constructor is private, so bind is the only way to create an instance, and each
 * public field refers to a view that bind actually found in the bound tree.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Top view of the bound tree, exposed only through getRoot. bind casts it to RelativeLayout only
   * after every lookup has succeeded, so a root of another class fails at that cast, not earlier.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields below are public and final: callers read and configure these views directly but
   * cannot reassign them. Each field has the widget type that its lookup in bind assigns to.
   */
  @NonNull
  public final CustomFontButton btnPendingReceipt;

  @NonNull
  public final CustomFontTextView dashboardBalanceTitle;

  @NonNull
  public final ImageView dashboardBalanceWarningImage;

  @NonNull
  public final CustomFontTextView dashboardBottomBalanceTitle;

  @NonNull
  public final LinearLayout dashboardBottomButtonsContainer;

  @NonNull
  public final CustomFontTextView dashboardBottomLblBalance;

  @NonNull
  public final CustomFontButton dashboardBtnDeals;

  @NonNull
  public final CustomFontButton dashboardBtnFindMerchant;

  @NonNull
  public final CustomFontButton dashboardBtnMissions;

  @NonNull
  public final CustomFontButton dashboardBtnOnlineDeals;

  @NonNull
  public final CustomFontButton dashboardBtnResendEmailVerification;

  @NonNull
  public final CustomFontButton dashboardBtnRewards;

  /**
   * Both this layout and dashboardSingleBalLayout are required by bind, so the layout must contain
   * both ids even when only one of them is meant to be visible.
   */
  @NonNull
  public final RelativeLayout dashboardDoubleBalLayout;

  @NonNull
  public final ImageView dashboardImageView;

  @NonNull
  public final ImageView dashboardImageView2;

  @NonNull
  public final ImageButton dashboardImgPridevia;

  @NonNull
  public final CustomFontTextView dashboardLblAccount;

  @NonNull
  public final CustomFontTextView dashboardLblBalance;

  @NonNull
  public final CustomFontTextView dashboardLblLifetimeSavings;

  @NonNull
  public final CustomFontTextView dashboardLblPrideviaPoints;

  /**
   * A separate view from dashboardLblPrideviaPoints with its own id. bind checks each one on its
   * own, so removing either from the layout makes binding fail.
   */
  @NonNull
  public final CustomFontTextView dashboardLblPrideviaPoints2;

  @NonNull
  public final CustomFontTextView dashboardLblPrideviaPointsText;

  @NonNull
  public final CustomFontTextView dashboardLblPrideviaPointsText2;

  @NonNull
  public final CustomFontTextView dashboardLblReferFriendDoubleValLayout;

  @NonNull
  public final CustomFontTextView dashboardLblReferFriendSingleValLayout;

  @NonNull
  public final CustomFontTextView dashboardLblRewards;

  @NonNull
  public final CustomFontTextView dashboardLblRewards2;

  @NonNull
  public final CustomFontTextView dashboardLblRewardsText;

  @NonNull
  public final CustomFontTextView dashboardLblRewardsText2;

  /**
   * Typed as the HListView class from the imported it.sephiroth library, not a platform list. The
   * view declared under dashboard_list_view_merchants must be of that class, or the assignment in
   * bind fails.
   */
  @NonNull
  public final HListView dashboardListViewMerchants;

  /**
   * Declared as plain View, so code that needs a subtype's API must cast it itself.
   */
  @NonNull
  public final View dashboardMerchantBar;

  @NonNull
  public final LinearLayout dashboardMerchantContainer;

  /**
   * Also typed as View, so the same casting rule as for dashboardMerchantBar applies here.
   */
  @NonNull
  public final View dashboardPageIndicator;

  @NonNull
  public final CustomFontTextView dashboardReferTitle;

  @NonNull
  public final RelativeLayout dashboardRewardsCount;

  @NonNull
  public final RelativeLayout dashboardSingleBalLayout;

  @NonNull
  public final CustomFontTextView dashboardTopBalanceTitle;

  @NonNull
  public final ImageView dashboardTopBalanceWarningImage;

  @NonNull
  public final RelativeLayout dashboardTopContainer;

  @NonNull
  public final CustomFontTextView dashboardTopLblBalance;

  @NonNull
  public final RelativeLayout dashboardViewMooches;

  @NonNull
  public final RelativeLayout dashboardViewMooches2;

  @NonNull
  public final RelativeLayout dashboardViewRewards;

  @NonNull
  public final RelativeLayout lowerInfo;

  @NonNull
  public final LinearLayout merchantCreditLinearyLayout;

  @NonNull
  public final CustomFontTextView merchantCreditOne;

  @NonNull
  public final CustomFontTextView merchantCreditThree;

  @NonNull
  public final CustomFontTextView merchantCreditTwo;

  @NonNull
  public final LinearLayout messagesInfo;

  /**
   * A RecyclerView shows nothing until a caller sets its layout manager and adapter; this class
   * only holds the reference.
   */
  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final LinearLayout midInfo;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found as a descendant of the root, not as the root itself, since the root is bound as a
   * RelativeLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Stores each argument unchanged. The parameter order must match the argument list at the end of
   * bind. Many parameters share a type, such as CustomFontTextView, so swapping two of them would
   * still compile but wire the wrong view to a field.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnPendingReceipt,
      @NonNull CustomFontTextView dashboardBalanceTitle,
      @NonNull ImageView dashboardBalanceWarningImage,
      @NonNull CustomFontTextView dashboardBottomBalanceTitle,
      @NonNull LinearLayout dashboardBottomButtonsContainer,
      @NonNull CustomFontTextView dashboardBottomLblBalance,
      @NonNull CustomFontButton dashboardBtnDeals, @NonNull CustomFontButton dashboardBtnFindMerchant,
      @NonNull CustomFontButton dashboardBtnMissions,
      @NonNull CustomFontButton dashboardBtnOnlineDeals,
      @NonNull CustomFontButton dashboardBtnResendEmailVerification,
      @NonNull CustomFontButton dashboardBtnRewards,
      @NonNull RelativeLayout dashboardDoubleBalLayout, @NonNull ImageView dashboardImageView,
      @NonNull ImageView dashboardImageView2, @NonNull ImageButton dashboardImgPridevia,
      @NonNull CustomFontTextView dashboardLblAccount,
      @NonNull CustomFontTextView dashboardLblBalance,
      @NonNull CustomFontTextView dashboardLblLifetimeSavings,
      @NonNull CustomFontTextView dashboardLblPrideviaPoints,
      @NonNull CustomFontTextView dashboardLblPrideviaPoints2,
      @NonNull CustomFontTextView dashboardLblPrideviaPointsText,
      @NonNull CustomFontTextView dashboardLblPrideviaPointsText2,
      @NonNull CustomFontTextView dashboardLblReferFriendDoubleValLayout,
      @NonNull CustomFontTextView dashboardLblReferFriendSingleValLayout,
      @NonNull CustomFontTextView dashboardLblRewards,
      @NonNull CustomFontTextView dashboardLblRewards2,
      @NonNull CustomFontTextView dashboardLblRewardsText,
      @NonNull CustomFontTextView dashboardLblRewardsText2,
      @NonNull HListView dashboardListViewMerchants, @NonNull View dashboardMerchantBar,
      @NonNull LinearLayout dashboardMerchantContainer, @NonNull View dashboardPageIndicator,
      @NonNull CustomFontTextView dashboardReferTitle,
      @NonNull RelativeLayout dashboardRewardsCount,
      @NonNull RelativeLayout dashboardSingleBalLayout,
      @NonNull CustomFontTextView dashboardTopBalanceTitle,
      @NonNull ImageView dashboardTopBalanceWarningImage,
      @NonNull RelativeLayout dashboardTopContainer,
      @NonNull CustomFontTextView dashboardTopLblBalance,
      @NonNull RelativeLayout dashboardViewMooches, @NonNull RelativeLayout dashboardViewMooches2,
      @NonNull RelativeLayout dashboardViewRewards, @NonNull RelativeLayout lowerInfo,
      @NonNull LinearLayout merchantCreditLinearyLayout,
      @NonNull CustomFontTextView merchantCreditOne,
      @NonNull CustomFontTextView merchantCreditThree,
      @NonNull CustomFontTextView merchantCreditTwo, @NonNull LinearLayout messagesInfo,
      @NonNull RecyclerView messagesList, @NonNull LinearLayout midInfo,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    // These are plain assignments with no checks. The non-null guarantee comes from bind, which
    // calls this constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.btnPendingReceipt = btnPendingReceipt;
    this.dashboardBalanceTitle = dashboardBalanceTitle;
    this.dashboardBalanceWarningImage = dashboardBalanceWarningImage;
    this.dashboardBottomBalanceTitle = dashboardBottomBalanceTitle;
    this.dashboardBottomButtonsContainer = dashboardBottomButtonsContainer;
    this.dashboardBottomLblBalance = dashboardBottomLblBalance;
    this.dashboardBtnDeals = dashboardBtnDeals;
    this.dashboardBtnFindMerchant = dashboardBtnFindMerchant;
    this.dashboardBtnMissions = dashboardBtnMissions;
    this.dashboardBtnOnlineDeals = dashboardBtnOnlineDeals;
    this.dashboardBtnResendEmailVerification = dashboardBtnResendEmailVerification;
    this.dashboardBtnRewards = dashboardBtnRewards;
    this.dashboardDoubleBalLayout = dashboardDoubleBalLayout;
    this.dashboardImageView = dashboardImageView;
    this.dashboardImageView2 = dashboardImageView2;
    this.dashboardImgPridevia = dashboardImgPridevia;
    this.dashboardLblAccount = dashboardLblAccount;
    this.dashboardLblBalance = dashboardLblBalance;
    this.dashboardLblLifetimeSavings = dashboardLblLifetimeSavings;
    this.dashboardLblPrideviaPoints = dashboardLblPrideviaPoints;
    this.dashboardLblPrideviaPoints2 = dashboardLblPrideviaPoints2;
    this.dashboardLblPrideviaPointsText = dashboardLblPrideviaPointsText;
    this.dashboardLblPrideviaPointsText2 = dashboardLblPrideviaPointsText2;
    this.dashboardLblReferFriendDoubleValLayout = dashboardLblReferFriendDoubleValLayout;
    this.dashboardLblReferFriendSingleValLayout = dashboardLblReferFriendSingleValLayout;
    this.dashboardLblRewards = dashboardLblRewards;
    this.dashboardLblRewards2 = dashboardLblRewards2;
    this.dashboardLblRewardsText = dashboardLblRewardsText;
    this.dashboardLblRewardsText2 = dashboardLblRewardsText2;
    this.dashboardListViewMerchants = dashboardListViewMerchants;
    this.dashboardMerchantBar = dashboardMerchantBar;
    this.dashboardMerchantContainer = dashboardMerchantContainer;
    this.dashboardPageIndicator = dashboardPageIndicator;
    this.dashboardReferTitle = dashboardReferTitle;
    this.dashboardRewardsCount = dashboardRewardsCount;
    this.dashboardSingleBalLayout = dashboardSingleBalLayout;
    this.dashboardTopBalanceTitle = dashboardTopBalanceTitle;
    this.dashboardTopBalanceWarningImage = dashboardTopBalanceWarningImage;
    this.dashboardTopContainer = dashboardTopContainer;
    this.dashboardTopLblBalance = dashboardTopLblBalance;
    this.dashboardViewMooches = dashboardViewMooches;
    this.dashboardViewMooches2 = dashboardViewMooches2;
    this.dashboardViewRewards = dashboardViewRewards;
    this.lowerInfo = lowerInfo;
    this.merchantCreditLinearyLayout = merchantCreditLinearyLayout;
    this.merchantCreditOne = merchantCreditOne;
    this.merchantCreditThree = merchantCreditThree;
    this.merchantCreditTwo = merchantCreditTwo;
    this.messagesInfo = messagesInfo;
    this.messagesList = messagesList;
    this.midInfo = midInfo;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, LayoutInflater cannot turn the
   * root's layout_ attributes into LayoutParams until the view is added to some container.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_dashboard and then binds it. When attachToParent is true, parent
   * must be non-null, because the new root is added to it with addView.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, even when attaching. With false, LayoutInflater returns
    // the new layout root instead of parent, which is what bind needs, while a non-null parent
    // still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // Attaching here, after inflation, gives the same end result as letting the inflater attach
    // the view, but keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw. A layout edited to drop or rename a required view therefore
    // fails here, at inflation, instead of later when the view is first used.
    return bind(root);
  }

  /**
   * Works on any tree that already contains this layout, not only on one inflated by this class.
   * It looks up each required id in a fixed order, alphabetical by id name, and stops at the first
   * one not found. If all are found, it passes every view to the private constructor. rootView
   * must be a RelativeLayout because it is cast before that call.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below. The
    // block can only be left early through break, because its last statement returns.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if btn_pending_receipt is found but dashboard_balance_title is not, id equals
      // R.id.dashboard_balance_title at the break, and the error names that id.
      id = R.id.btn_pending_receipt;
      // findChildViewById returns null when no view under rootView has the id. The result is
      // assigned to the declared type, so a view of another class under this id raises
      // ClassCastException here rather than the missing-id error.
      CustomFontButton btnPendingReceipt = ViewBindings.findChildViewById(rootView, id);
      // A null result stops binding at once. Later ids are never checked, so each failing call
      // reports only the first missing view.
      if (btnPendingReceipt == null) {
        break missingId;
      }

      id = R.id.dashboard_balance_title;
      CustomFontTextView dashboardBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBalanceTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_balance_warning_image;
      ImageView dashboardBalanceWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBalanceWarningImage == null) {
        break missingId;
      }

      id = R.id.dashboard_bottom_balance_title;
      CustomFontTextView dashboardBottomBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomBalanceTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_bottom_buttons_container;
      LinearLayout dashboardBottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_bottom_lbl_balance;
      CustomFontTextView dashboardBottomLblBalance = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBottomLblBalance == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_deals;
      CustomFontButton dashboardBtnDeals = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnDeals == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_find_merchant;
      CustomFontButton dashboardBtnFindMerchant = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnFindMerchant == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_missions;
      CustomFontButton dashboardBtnMissions = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnMissions == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_online_deals;
      CustomFontButton dashboardBtnOnlineDeals = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnOnlineDeals == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_resend_email_verification;
      CustomFontButton dashboardBtnResendEmailVerification = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnResendEmailVerification == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_rewards;
      CustomFontButton dashboardBtnRewards = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnRewards == null) {
        break missingId;
      }

      id = R.id.dashboard_double_bal_layout;
      RelativeLayout dashboardDoubleBalLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardDoubleBalLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_image_view;
      ImageView dashboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_image_view2;
      ImageView dashboardImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImageView2 == null) {
        break missingId;
      }

      id = R.id.dashboard_img_pridevia;
      ImageButton dashboardImgPridevia = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImgPridevia == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_account;
      CustomFontTextView dashboardLblAccount = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblAccount == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_balance;
      CustomFontTextView dashboardLblBalance = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblBalance == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_lifetime_savings;
      CustomFontTextView dashboardLblLifetimeSavings = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblLifetimeSavings == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_pridevia_points;
      CustomFontTextView dashboardLblPrideviaPoints = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblPrideviaPoints == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_pridevia_points2;
      CustomFontTextView dashboardLblPrideviaPoints2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblPrideviaPoints2 == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_pridevia_points_text;
      CustomFontTextView dashboardLblPrideviaPointsText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblPrideviaPointsText == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_pridevia_points_text2;
      CustomFontTextView dashboardLblPrideviaPointsText2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblPrideviaPointsText2 == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_refer_friend_double_val_layout;
      CustomFontTextView dashboardLblReferFriendDoubleValLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblReferFriendDoubleValLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_refer_friend_single_val_layout;
      CustomFontTextView dashboardLblReferFriendSingleValLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblReferFriendSingleValLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_rewards;
      CustomFontTextView dashboardLblRewards = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblRewards == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_rewards2;
      CustomFontTextView dashboardLblRewards2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblRewards2 == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_rewards_text;
      CustomFontTextView dashboardLblRewardsText = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblRewardsText == null) {
        break missingId;
      }

      id = R.id.dashboard_lbl_rewards_text2;
      CustomFontTextView dashboardLblRewardsText2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLblRewardsText2 == null) {
        break missingId;
      }

      // The merchant list must be the HListView library class. A layout that declares a different
      // list widget under this id fails at this assignment.
      id = R.id.dashboard_list_view_merchants;
      HListView dashboardListViewMerchants = ViewBindings.findChildViewById(rootView, id);
      if (dashboardListViewMerchants == null) {
        break missingId;
      }

      // Looked up as plain View, so a view of any class satisfies this check; only the presence of
      // the id matters.
      id = R.id.dashboard_merchant_bar;
      View dashboardMerchantBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMerchantBar == null) {
        break missingId;
      }

      id = R.id.dashboard_merchant_container;
      LinearLayout dashboardMerchantContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMerchantContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_page_indicator;
      View dashboardPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dashboardPageIndicator == null) {
        break missingId;
      }

      id = R.id.dashboard_refer_title;
      CustomFontTextView dashboardReferTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardReferTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_rewards_count;
      RelativeLayout dashboardRewardsCount = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRewardsCount == null) {
        break missingId;
      }

      id = R.id.dashboard_single_bal_layout;
      RelativeLayout dashboardSingleBalLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSingleBalLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_top_balance_title;
      CustomFontTextView dashboardTopBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTopBalanceTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_top_balance_warning_image;
      ImageView dashboardTopBalanceWarningImage = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTopBalanceWarningImage == null) {
        break missingId;
      }

      id = R.id.dashboard_top_container;
      RelativeLayout dashboardTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTopContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_top_lbl_balance;
      CustomFontTextView dashboardTopLblBalance = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTopLblBalance == null) {
        break missingId;
      }

      id = R.id.dashboard_view_mooches;
      RelativeLayout dashboardViewMooches = ViewBindings.findChildViewById(rootView, id);
      if (dashboardViewMooches == null) {
        break missingId;
      }

      id = R.id.dashboard_view_mooches2;
      RelativeLayout dashboardViewMooches2 = ViewBindings.findChildViewById(rootView, id);
      if (dashboardViewMooches2 == null) {
        break missingId;
      }

      id = R.id.dashboard_view_rewards;
      RelativeLayout dashboardViewRewards = ViewBindings.findChildViewById(rootView, id);
      if (dashboardViewRewards == null) {
        break missingId;
      }

      // The order follows id names, not position on screen. lower_info comes after every
      // dashboard_ id and before the merchant_ ids.
      id = R.id.lower_info;
      RelativeLayout lowerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lowerInfo == null) {
        break missingId;
      }

      // Because ids are checked by name, merchant_credit_one is followed by merchant_credit_three
      // and then merchant_credit_two. A layout missing both three and two reports three.
      id = R.id.merchant_credit_lineary_layout;
      LinearLayout merchantCreditLinearyLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantCreditLinearyLayout == null) {
        break missingId;
      }

      id = R.id.merchant_credit_one;
      CustomFontTextView merchantCreditOne = ViewBindings.findChildViewById(rootView, id);
      if (merchantCreditOne == null) {
        break missingId;
      }

      id = R.id.merchant_credit_three;
      CustomFontTextView merchantCreditThree = ViewBindings.findChildViewById(rootView, id);
      if (merchantCreditThree == null) {
        break missingId;
      }

      id = R.id.merchant_credit_two;
      CustomFontTextView merchantCreditTwo = ViewBindings.findChildViewById(rootView, id);
      if (merchantCreditTwo == null) {
        break missingId;
      }

      id = R.id.messages_info;
      LinearLayout messagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (messagesInfo == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.mid_info;
      LinearLayout midInfo = ViewBindings.findChildViewById(rootView, id);
      if (midInfo == null) {
        break missingId;
      }

      // progressBar and swipeRefreshLayout use camel-case ids, so each field name matches its id
      // exactly. They still sort after the other names and are checked last.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every required view was found.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed. A root of another class
      // therefore fails here with ClassCastException even when every id is present.
      return new ActivityDashboardBinding((RelativeLayout) rootView, btnPendingReceipt,
          dashboardBalanceTitle, dashboardBalanceWarningImage, dashboardBottomBalanceTitle,
          dashboardBottomButtonsContainer, dashboardBottomLblBalance, dashboardBtnDeals,
          dashboardBtnFindMerchant, dashboardBtnMissions, dashboardBtnOnlineDeals,
          dashboardBtnResendEmailVerification, dashboardBtnRewards, dashboardDoubleBalLayout,
          dashboardImageView, dashboardImageView2, dashboardImgPridevia, dashboardLblAccount,
          dashboardLblBalance, dashboardLblLifetimeSavings, dashboardLblPrideviaPoints,
          dashboardLblPrideviaPoints2, dashboardLblPrideviaPointsText, dashboardLblPrideviaPointsText2,
          dashboardLblReferFriendDoubleValLayout, dashboardLblReferFriendSingleValLayout,
          dashboardLblRewards, dashboardLblRewards2, dashboardLblRewardsText,
          dashboardLblRewardsText2, dashboardListViewMerchants, dashboardMerchantBar,
          dashboardMerchantContainer, dashboardPageIndicator, dashboardReferTitle,
          dashboardRewardsCount, dashboardSingleBalLayout, dashboardTopBalanceTitle,
          dashboardTopBalanceWarningImage, dashboardTopContainer, dashboardTopLblBalance,
          dashboardViewMooches, dashboardViewMooches2, dashboardViewRewards, lowerInfo,
          merchantCreditLinearyLayout, merchantCreditOne, merchantCreditThree, merchantCreditTwo,
          messagesInfo, messagesList, midInfo, progressBar, swipeRefreshLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, made of package, type and entry (for example a name ending in
    // id/dashboard_balance_title), so the message can be read without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message names only the first missing id, so fixing one view can reveal the next missing one
    // on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
