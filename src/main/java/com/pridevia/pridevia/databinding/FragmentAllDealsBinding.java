/*
 * Collects the views of the fragment_all_deals layout under a FrameLayout root. These are two
 * CustomFontButtons, a search EditText, two ImageViews, a ProgressBar, a RecyclerView, a
 * RelativeLayout and a CustomFontTextView. The inflate overloads build the tree and pass the root
 * to bind. bind resolves all nine children in declaration order and constructs the binding only if
 * none is missing. Otherwise it throws a NullPointerException naming the first absent id, so
 * fields never need null checks.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentAllDealsBinding implements ViewBinding {
  /**
   * getRoot returns this typed as FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontButton btnAz;

  @NonNull
  public final CustomFontButton btnPopular;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout lyNoDeals;

  @NonNull
  public final ImageView mochacho;

  /**
   * Only the view is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDealList;

  @NonNull
  public final CustomFontTextView txtNoDeals;

  @NonNull
  public final EditText txtSearch;

  private FragmentAllDealsBinding(@NonNull FrameLayout rootView, @NonNull CustomFontButton btnAz,
      @NonNull CustomFontButton btnPopular, @NonNull ImageView imgClose,
      @NonNull ProgressBar loading, @NonNull RelativeLayout lyNoDeals, @NonNull ImageView mochacho,
      @NonNull RecyclerView rvDealList, @NonNull CustomFontTextView txtNoDeals,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnAz = btnAz;
    this.btnPopular = btnPopular;
    this.imgClose = imgClose;
    this.loading = loading;
    this.lyNoDeals = lyNoDeals;
    this.mochacho = mochacho;
    this.rvDealList = rvDealList;
    this.txtNoDeals = txtNoDeals;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached with no container layout params; the caller decides where it
    // goes, for example by returning getRoot from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the FrameLayout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_all_deals, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllDealsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first failure. For example, if btn_az, btn_popular and img_close are
      // found but loading is not, id holds R.id.loading, and the five later views are never
      // searched.
      id = R.id.btn_az;
      CustomFontButton btnAz = ViewBindings.findChildViewById(rootView, id);
      if (btnAz == null) {
        break missingId;
      }

      id = R.id.btn_popular;
      CustomFontButton btnPopular = ViewBindings.findChildViewById(rootView, id);
      if (btnPopular == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_no_deals;
      RelativeLayout lyNoDeals = ViewBindings.findChildViewById(rootView, id);
      if (lyNoDeals == null) {
        break missingId;
      }

      id = R.id.mochacho;
      ImageView mochacho = ViewBindings.findChildViewById(rootView, id);
      if (mochacho == null) {
        break missingId;
      }

      id = R.id.rv_deal_list;
      // A view under rv_deal_list of a class other than RecyclerView makes the generic lookup's
      // cast throw ClassCastException instead of returning null.
      RecyclerView rvDealList = ViewBindings.findChildViewById(rootView, id);
      if (rvDealList == null) {
        break missingId;
      }

      id = R.id.txt_no_deals;
      CustomFontTextView txtNoDeals = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDeals == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // The FrameLayout cast requires that root type; a different root throws ClassCastException
      // here after all nine lookups pass.
      return new FragmentAllDealsBinding((FrameLayout) rootView, btnAz, btnPopular, imgClose,
          loading, lyNoDeals, mochacho, rvDealList, txtNoDeals, txtSearch);
    }
    // Builds the message from the id left by the failed lookup, of the form package:id/loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
