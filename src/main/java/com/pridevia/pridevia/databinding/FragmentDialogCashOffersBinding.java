/*
 * Binds the fragment_dialog_cash_offers layout, which has two required children: a nested
 * RelativeLayout and a RecyclerView. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class FragmentDialogCashOffersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvOffers;

  private FragmentDialogCashOffersBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvOffers) {
    this.rootView = rootView;
    this.root = root;
    this.rvOffers = rvOffers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCashOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCashOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is returned, not the parent; attaching
    // is done by hand afterwards. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_dialog_cash_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCashOffersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.root;
      // The lookup covers descendants only, so the field root is never the same object as
      // rootView, even though both are RelativeLayouts.
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_offers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // a ClassCastException here.
      return new FragmentDialogCashOffersBinding((RelativeLayout) rootView, root, rvOffers);
    }
    // For example, if root is present but rv_offers is absent, id holds R.id.rv_offers here and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
