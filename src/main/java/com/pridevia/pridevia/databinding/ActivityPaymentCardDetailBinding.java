/*
 * Binds the payment-card detail screen, exposing three action buttons and four text views from the
 * app's own widget classes under a RelativeLayout root. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing tree to bind. bind finds the seven views in a
 * fixed order and either builds the binding or throws with the first missing id's name. The
 * binding keeps references to views owned by the tree and changes none of them.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityPaymentCardDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type narrows ViewBinding's View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionProcessFontButton paymentCardDetailBtnPrimary;

  @NonNull
  public final CustomActionProcessFontButton paymentCardDetailBtnRemove;

  @NonNull
  public final CustomActionProcessFontButton paymentCardDetailBtnUpdateExp;

  @NonNull
  public final CustomFontTextView paymentCardExpiration;

  @NonNull
  public final CustomFontTextView paymentEnding;

  @NonNull
  public final CustomFontTextView paymentPrimaryCardTitle;

  @NonNull
  public final CustomFontTextView txtBack;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private ActivityPaymentCardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionProcessFontButton paymentCardDetailBtnPrimary,
      @NonNull CustomActionProcessFontButton paymentCardDetailBtnRemove,
      @NonNull CustomActionProcessFontButton paymentCardDetailBtnUpdateExp,
      @NonNull CustomFontTextView paymentCardExpiration,
      @NonNull CustomFontTextView paymentEnding,
      @NonNull CustomFontTextView paymentPrimaryCardTitle, @NonNull CustomFontTextView txtBack) {
    this.rootView = rootView;
    this.paymentCardDetailBtnPrimary = paymentCardDetailBtnPrimary;
    this.paymentCardDetailBtnRemove = paymentCardDetailBtnRemove;
    this.paymentCardDetailBtnUpdateExp = paymentCardDetailBtnUpdateExp;
    this.paymentCardExpiration = paymentCardExpiration;
    this.paymentEnding = paymentEnding;
    this.paymentPrimaryCardTitle = paymentPrimaryCardTitle;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; when attachToParent is true, the
    // separate addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_card_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // Each lookup that finds nothing breaks here with id naming that view, and later views are
    // left unchecked. Example: if payment_ending is missing, the three buttons and
    // payment_card_expiration are found, id stays R.id.payment_ending, and the thrown message
    // names it.
    missingId: {
      id = R.id.payment_card_detail_btn_primary;
      // findChildViewById returns the type of the variable it is assigned to, so a view with this
      // id that is not a CustomActionProcessFontButton throws ClassCastException here instead of
      // taking the missing-view path.
      CustomActionProcessFontButton paymentCardDetailBtnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDetailBtnPrimary == null) {
        break missingId;
      }

      id = R.id.payment_card_detail_btn_remove;
      CustomActionProcessFontButton paymentCardDetailBtnRemove = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDetailBtnRemove == null) {
        break missingId;
      }

      id = R.id.payment_card_detail_btn_update_exp;
      CustomActionProcessFontButton paymentCardDetailBtnUpdateExp = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardDetailBtnUpdateExp == null) {
        break missingId;
      }

      id = R.id.payment_card_expiration;
      CustomFontTextView paymentCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardExpiration == null) {
        break missingId;
      }

      id = R.id.payment_ending;
      CustomFontTextView paymentEnding = ViewBindings.findChildViewById(rootView, id);
      if (paymentEnding == null) {
        break missingId;
      }

      id = R.id.payment_primary_card_title;
      CustomFontTextView paymentPrimaryCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentPrimaryCardTitle == null) {
        break missingId;
      }

      // txt_back is also used in the expiration layout; each lookup stays inside its own tree, so
      // the shared id does not clash.
      id = R.id.txt_back;
      CustomFontTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws even after all seven
      // views are found.
      return new ActivityPaymentCardDetailBinding((RelativeLayout) rootView,
          paymentCardDetailBtnPrimary, paymentCardDetailBtnRemove, paymentCardDetailBtnUpdateExp,
          paymentCardExpiration, paymentEnding, paymentPrimaryCardTitle, txtBack);
    }
    // Only a break reaches this point; the view's resource name replaces the raw integer id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
