/*
 * Binds the payment-cards list screen: an add button and a list view under a LinearLayout root.
 * The inflate overloads build the tree and pass it to bind, which finds both views in order and
 * throws, naming the first one missing, before any binding is created.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;

public final class ActivityPaymentCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton paymentCardsAdd;

  @NonNull
  public final ListView paymentCardsListView;

  /**
   * Called only by bind once both views are known to be non-null.
   */
  private ActivityPaymentCardsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton paymentCardsAdd, @NonNull ListView paymentCardsListView) {
    this.rootView = rootView;
    this.paymentCardsAdd = paymentCardsAdd;
    this.paymentCardsListView = paymentCardsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, reaches bind; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_payment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // If payment_cards_add is missing, the break comes with id set to it and the list view is
    // never looked up; if only the list view is missing, id names payment_cards_listView.
    missingId: {
      id = R.id.payment_cards_add;
      CustomFontButton paymentCardsAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsAdd == null) {
        break missingId;
      }

      id = R.id.payment_cards_listView;
      ListView paymentCardsListView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardsListView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityPaymentCardsBinding((LinearLayout) rootView, paymentCardsAdd,
          paymentCardsListView);
    }
    // Only the missing-view path gets here; the resource name makes the thrown message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
