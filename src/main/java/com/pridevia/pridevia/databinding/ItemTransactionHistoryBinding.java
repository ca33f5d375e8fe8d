/*
 * Wraps the item_transaction_history layout so callers reach its chevron image and its amount,
 * date and merchant text views through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which checks each required view once and then builds the instance, so
 * every field is non-null after construction. The root RelativeLayout is held twice: privately for
 * getRoot and publicly as rootLayout, which is the root view itself and not a separate child.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageRightChevron;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView transactionAmount;

  @NonNull
  public final CustomFontTextView transactionDate;

  @NonNull
  public final CustomFontTextView transactionMerchant;

  /**
   * Only bind calls this, and only after every lookup has succeeded; rootView and rootLayout
   * always receive the same object.
   */
  private ItemTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageRightChevron, @NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView transactionAmount, @NonNull CustomFontTextView transactionDate,
      @NonNull CustomFontTextView transactionMerchant) {
    this.rootView = rootView;
    this.imageRightChevron = imageRightChevron;
    this.rootLayout = rootLayout;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionMerchant = transactionMerchant;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still handing over parent lets the inflater use parent for the
    // root's layout params. Attaching is done separately below so that bind always receives the
    // layout's own root and not parent. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_right_chevron;
      // Lookups run in field order and stop at the first absent view. For example, if the chevron
      // exists but transaction_date does not, id still holds R.id.transaction_date at the break,
      // and that id is the one reported.
      ImageView imageRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageRightChevron == null) {
        break missingId;
      }

      // The root is taken as rootLayout without a lookup. A root that is not a RelativeLayout
      // throws ClassCastException here, but only once the chevron has been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.transaction_amount;
      CustomFontTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      CustomFontTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_merchant;
      CustomFontTextView transactionMerchant = ViewBindings.findChildViewById(rootView, id);
      if (transactionMerchant == null) {
        break missingId;
      }

      return new ItemTransactionHistoryBinding((RelativeLayout) rootView, imageRightChevron,
          rootLayout, transactionAmount, transactionDate, transactionMerchant);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact id; a
    // NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
