/*
 * Binds the views of the fragment_dialog_rewards_detail2 layout to typed fields, so callers get
 * them without their own findViewById calls. Both inflate overloads build the view tree and pass
 * its top view to bind. bind looks up 23 required descendants in a fixed order and builds the
 * object only when every one is found. If any is missing, it throws and names the first missing
 * id, so a caller either gets a fully filled binding or an exception. After construction nothing
 * changes, because every field is final and set once.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Instances come only from bind, through the private constructor, after each lookup has returned a
 * non-null view, so every public field can be read without a null check.
 */
public final class FragmentDialogRewardsDetail2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CustomFontTextView btnAdd;

  @NonNull
  public final CustomFontButton btnProcess;

  @NonNull
  public final CustomFontTextView btnRemove;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView imgMerchant;

  @NonNull
  public final LinearLayout lyButtons;

  @NonNull
  public final RelativeLayout lyCost;

  @NonNull
  public final LinearLayout lyFirstLine;

  @NonNull
  public final RelativeLayout lyNotEnoughMooches;

  @NonNull
  public final LinearLayout lyTextPurchase;

  /**
   * This is the descendant whose id is root, found among rootView's children, not the top view
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView txtAvailableMooches;

  @NonNull
  public final CustomFontTextView txtAvailableMoochesNotEnough;

  @NonNull
  public final CustomFontTextView txtEarnMore;

  @NonNull
  public final CustomFontTextView txtNotEnoughLine2;

  @NonNull
  public final CustomFontTextView txtQty;

  @NonNull
  public final CustomFontTextView txtRewardBenefit;

  @NonNull
  public final CustomFontTextView txtRewardCost;

  @NonNull
  public final CustomFontTextView txtSpendMooches;

  @NonNull
  public final CustomFontTextView txtTotalBenefit;

  @NonNull
  public final CustomFontTextView txtWellDeduct;

  /**
   * The parameters follow the same order as the lookups in bind; if a parameter is added or
   * reordered, the constructor call at the end of bind must change with it.
   */
  private FragmentDialogRewardsDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CustomFontTextView btnAdd,
      @NonNull CustomFontButton btnProcess, @NonNull CustomFontTextView btnRemove,
      @NonNull ImageView dialogCancel, @NonNull ImageView imgMerchant,
      @NonNull LinearLayout lyButtons, @NonNull RelativeLayout lyCost,
      @NonNull LinearLayout lyFirstLine, @NonNull RelativeLayout lyNotEnoughMooches,
      @NonNull LinearLayout lyTextPurchase, @NonNull RelativeLayout root,
      @NonNull CustomFontTextView title, @NonNull CustomFontTextView txtAvailableMooches,
      @NonNull CustomFontTextView txtAvailableMoochesNotEnough,
      @NonNull CustomFontTextView txtEarnMore, @NonNull CustomFontTextView txtNotEnoughLine2,
      @NonNull CustomFontTextView txtQty, @NonNull CustomFontTextView txtRewardBenefit,
      @NonNull CustomFontTextView txtRewardCost, @NonNull CustomFontTextView txtSpendMooches,
      @NonNull CustomFontTextView txtTotalBenefit, @NonNull CustomFontTextView txtWellDeduct) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnAdd = btnAdd;
    this.btnProcess = btnProcess;
    this.btnRemove = btnRemove;
    this.dialogCancel = dialogCancel;
    this.imgMerchant = imgMerchant;
    this.lyButtons = lyButtons;
    this.lyCost = lyCost;
    this.lyFirstLine = lyFirstLine;
    this.lyNotEnoughMooches = lyNotEnoughMooches;
    this.lyTextPurchase = lyTextPurchase;
    this.root = root;
    this.title = title;
    this.txtAvailableMooches = txtAvailableMooches;
    this.txtAvailableMoochesNotEnough = txtAvailableMoochesNotEnough;
    this.txtEarnMore = txtEarnMore;
    this.txtNotEnoughLine2 = txtNotEnoughLine2;
    this.txtQty = txtQty;
    this.txtRewardBenefit = txtRewardBenefit;
    this.txtRewardCost = txtRewardCost;
    this.txtSpendMooches = txtSpendMooches;
    this.txtTotalBenefit = txtTotalBenefit;
    this.txtWellDeduct = txtWellDeduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRewardsDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no layout params from a parent and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRewardsDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would return the parent instead of
    // the layout's top view when attaching. bind must receive the top view. Parent is still passed
    // so the inflater can create matching layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_rewards_detail2, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Called only after any attach, so a layout missing a required id leaves the view attached to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRewardsDetail2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each break leaves this block and skips the return, so control falls through to the throw
    // with id still holding the id of the lookup that failed.
    missingId: {
      // The lookup order decides what is reported: if both btn_add and title were missing, id
      // would hold btn_add when the break happens, and only that name appears in the message.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_add;
      CustomFontTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_process;
      CustomFontButton btnProcess = ViewBindings.findChildViewById(rootView, id);
      if (btnProcess == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      CustomFontTextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.img_merchant;
      ImageView imgMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchant == null) {
        break missingId;
      }

      id = R.id.ly_buttons;
      LinearLayout lyButtons = ViewBindings.findChildViewById(rootView, id);
      if (lyButtons == null) {
        break missingId;
      }

      id = R.id.ly_cost;
      RelativeLayout lyCost = ViewBindings.findChildViewById(rootView, id);
      if (lyCost == null) {
        break missingId;
      }

      id = R.id.ly_first_line;
      LinearLayout lyFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (lyFirstLine == null) {
        break missingId;
      }

      id = R.id.ly_not_enough_mooches;
      RelativeLayout lyNotEnoughMooches = ViewBindings.findChildViewById(rootView, id);
      if (lyNotEnoughMooches == null) {
        break missingId;
      }

      id = R.id.ly_text_purchase;
      LinearLayout lyTextPurchase = ViewBindings.findChildViewById(rootView, id);
      if (lyTextPurchase == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_available_mooches;
      CustomFontTextView txtAvailableMooches = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableMooches == null) {
        break missingId;
      }

      id = R.id.txt_available_mooches_not_enough;
      CustomFontTextView txtAvailableMoochesNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableMoochesNotEnough == null) {
        break missingId;
      }

      id = R.id.txt_earn_more;
      CustomFontTextView txtEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnMore == null) {
        break missingId;
      }

      id = R.id.txt_not_enough_line_2;
      CustomFontTextView txtNotEnoughLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNotEnoughLine2 == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      CustomFontTextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_reward_benefit;
      CustomFontTextView txtRewardBenefit = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardBenefit == null) {
        break missingId;
      }

      id = R.id.txt_reward_cost;
      CustomFontTextView txtRewardCost = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardCost == null) {
        break missingId;
      }

      id = R.id.txt_spend_mooches;
      CustomFontTextView txtSpendMooches = ViewBindings.findChildViewById(rootView, id);
      if (txtSpendMooches == null) {
        break missingId;
      }

      id = R.id.txt_total_benefit;
      CustomFontTextView txtTotalBenefit = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBenefit == null) {
        break missingId;
      }

      id = R.id.txt_well_deduct;
      CustomFontTextView txtWellDeduct = ViewBindings.findChildViewById(rootView, id);
      if (txtWellDeduct == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast needs rootView to be a RelativeLayout,
      // otherwise it throws ClassCastException even though every child was found.
      return new FragmentDialogRewardsDetail2Binding((RelativeLayout) rootView, animationView,
          btnAdd, btnProcess, btnRemove, dialogCancel, imgMerchant, lyButtons, lyCost, lyFirstLine,
          lyNotEnoughMooches, lyTextPurchase, root, title, txtAvailableMooches,
          txtAvailableMoochesNotEnough, txtEarnMore, txtNotEnoughLine2, txtQty, txtRewardBenefit,
          txtRewardCost, txtSpendMooches, txtTotalBenefit, txtWellDeduct);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, for example ending in
    // id/btn_add, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise of bind and of both
    // inflate overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
