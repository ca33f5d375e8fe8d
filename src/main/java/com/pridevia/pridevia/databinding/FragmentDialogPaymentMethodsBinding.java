/*
 * Binds the payment-methods dialog layout. inflate builds the layout and passes its root to bind,
 * which finds the add-funds row, plus icon, inner root layout and offers list by id and keeps them
 * in final fields. The first lookup that fails stops bind with a NullPointerException naming that
 * view, so an instance exists only when all four children are present.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class FragmentDialogPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnAddFunds;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final RelativeLayout root;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOffers;

  private FragmentDialogPaymentMethodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnAddFunds, @NonNull ImageView imgPlus, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.btnAddFunds = btnAddFunds;
    this.imgPlus = imgPlus;
    this.root = root;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means bind gets the layout's root and not parent;
    // attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_dialog_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first missing view breaks out; for example, if img_plus
    // is absent, btn_add_funds has already been found and id is left as R.id.img_plus.
    missingId: {
      id = R.id.btn_add_funds;
      RelativeLayout btnAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFunds == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      return new FragmentDialogPaymentMethodsBinding((RelativeLayout) rootView, btnAddFunds,
          imgPlus, root, rvOffers);
    }
    // The int id is turned into its resource name only on this failure path, so a successful bind
    // never reads Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
