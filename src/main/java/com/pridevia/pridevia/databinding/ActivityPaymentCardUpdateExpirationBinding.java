/*
 * Binds the screen for updating a card's expiration, exposing an edit field, cancel and submit
 * buttons and two text views under a RelativeLayout root. Either inflate overload builds the tree
 * and passes it to bind, or a caller binds a tree it already has. bind looks up the five ids in a
 * fixed order, returns only when every view is found, and otherwise throws naming the first one
 * missing.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityPaymentCardUpdateExpirationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain EditText among the app's custom widgets; a view with the exp_text id that is not an
   * EditText throws ClassCastException during bind.
   */
  @NonNull
  public final EditText expText;

  @NonNull
  public final CustomActionProcessFontButton paymentCardUpdateExpBtnCancel;

  @NonNull
  public final CustomActionProcessFontButton paymentCardUpdateExpBtnSubmit;

  @NonNull
  public final CustomFontTextView paymentCardUpdateExpEndingInTitle;

  @NonNull
  public final CustomFontTextView txtBack;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private ActivityPaymentCardUpdateExpirationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText expText,
      @NonNull CustomActionProcessFontButton paymentCardUpdateExpBtnCancel,
      @NonNull CustomActionProcessFontButton paymentCardUpdateExpBtnSubmit,
      @NonNull CustomFontTextView paymentCardUpdateExpEndingInTitle,
      @NonNull CustomFontTextView txtBack) {
    this.rootView = rootView;
    this.expText = expText;
    this.paymentCardUpdateExpBtnCancel = paymentCardUpdateExpBtnCancel;
    this.paymentCardUpdateExpBtnSubmit = paymentCardUpdateExpBtnSubmit;
    this.paymentCardUpdateExpEndingInTitle = paymentCardUpdateExpEndingInTitle;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardUpdateExpirationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardUpdateExpirationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; attachment happens separately
    // and fails with a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payment_card_update_expiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardUpdateExpirationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The first failed lookup breaks out with id still set. Example: if the submit button is
    // absent, exp_text and the cancel button are found, id is
    // R.id.payment_card_update_exp_btn_submit, and the two lookups after it never run.
    missingId: {
      id = R.id.exp_text;
      // Only the children of rootView are searched, so the root itself cannot supply any of these
      // ids.
      EditText expText = ViewBindings.findChildViewById(rootView, id);
      if (expText == null) {
        break missingId;
      }

      id = R.id.payment_card_update_exp_btn_cancel;
      CustomActionProcessFontButton paymentCardUpdateExpBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardUpdateExpBtnCancel == null) {
        break missingId;
      }

      id = R.id.payment_card_update_exp_btn_submit;
      CustomActionProcessFontButton paymentCardUpdateExpBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardUpdateExpBtnSubmit == null) {
        break missingId;
      }

      id = R.id.payment_card_update_exp_ending_in_title;
      CustomFontTextView paymentCardUpdateExpEndingInTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardUpdateExpEndingInTitle == null) {
        break missingId;
      }

      // Resolved within this tree only, so the same id in the card detail layout does not
      // interfere.
      id = R.id.txt_back;
      CustomFontTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPaymentCardUpdateExpirationBinding((RelativeLayout) rootView, expText,
          paymentCardUpdateExpBtnCancel, paymentCardUpdateExpBtnSubmit,
          paymentCardUpdateExpEndingInTitle, txtBack);
    }
    // Reached only through a break; turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
