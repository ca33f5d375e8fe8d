/*
 * Holds the thirteen views of the fragment_rewards layout under a FrameLayout root, among them
 * four buttons, a search field, a paging list and a loading indicator. Callers inflate through
 * either overload or bind an existing root, and both paths meet in bind. bind looks up each view
 * in turn and either builds the binding with all of them or throws, naming the first missing id.
 * The paging list is found by the platform id android.R.id.list rather than an app id, so binding
 * succeeds only if the layout declares that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.paging.listview.PagingListView;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontButton btnAz;

  @NonNull
  public final CustomFontButton btnMine;

  @NonNull
  public final CustomFontButton btnMooches;

  @NonNull
  public final CustomFontButton btnPopular;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPrideviaCoin;

  /**
   * Holds whatever view carries android.R.id.list. A view with that id but another class fails the
   * assignment at lookup.
   */
  @NonNull
  public final PagingListView list;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout lyNoRewards;

  @NonNull
  public final ImageView mochacho;

  @NonNull
  public final CustomFontTextView txtMoochoesValue;

  @NonNull
  public final CustomFontTextView txtNoDeals;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private, and the fields are final, so a binding cannot be pointed at other views after bind
   * builds it.
   */
  private FragmentRewardsBinding(@NonNull FrameLayout rootView, @NonNull CustomFontButton btnAz,
      @NonNull CustomFontButton btnMine, @NonNull CustomFontButton btnMooches,
      @NonNull CustomFontButton btnPopular, @NonNull ImageView imgClose,
      @NonNull ImageView imgPrideviaCoin, @NonNull PagingListView list, @NonNull ProgressBar loading,
      @NonNull RelativeLayout lyNoRewards, @NonNull ImageView mochacho,
      @NonNull CustomFontTextView txtMoochoesValue, @NonNull CustomFontTextView txtNoDeals,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnAz = btnAz;
    this.btnMine = btnMine;
    this.btnMooches = btnMooches;
    this.btnPopular = btnPopular;
    this.imgClose = imgClose;
    this.imgPrideviaCoin = imgPrideviaCoin;
    this.list = list;
    this.loading = loading;
    this.lyNoRewards = lyNoRewards;
    this.mochacho = mochacho;
    this.txtMoochoesValue = txtMoochoesValue;
    this.txtNoDeals = txtNoDeals;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater has no container to build the root's layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater fit the root's layout params to
    // that parent without adding it. addView below does the adding only when asked, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out past the return, leaving id set to the view that
    // failed.
    missingId: {
      id = R.id.btn_az;
      CustomFontButton btnAz = ViewBindings.findChildViewById(rootView, id);
      if (btnAz == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      CustomFontButton btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.btn_mooches;
      CustomFontButton btnMooches = ViewBindings.findChildViewById(rootView, id);
      if (btnMooches == null) {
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

      id = R.id.img_pridevia_coin;
      ImageView imgPrideviaCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgPrideviaCoin == null) {
        break missingId;
      }

      // android.R.id.list is a framework id, so the error message for a missing list names it
      // under the android package instead of the app's.
      id = android.R.id.list;
      PagingListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ly_no_rewards;
      RelativeLayout lyNoRewards = ViewBindings.findChildViewById(rootView, id);
      if (lyNoRewards == null) {
        break missingId;
      }

      id = R.id.mochacho;
      ImageView mochacho = ViewBindings.findChildViewById(rootView, id);
      if (mochacho == null) {
        break missingId;
      }

      id = R.id.txt_moochoes_value;
      CustomFontTextView txtMoochoesValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMoochoesValue == null) {
        break missingId;
      }

      id = R.id.txt_no_deals;
      CustomFontTextView txtNoDeals = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDeals == null) {
        break missingId;
      }

      // txt_search is the last lookup, so its absence is reported only when all twelve earlier
      // views were found.
      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, and every value is non-null
      // at this point.
      return new FragmentRewardsBinding((FrameLayout) rootView, btnAz, btnMine, btnMooches,
          btnPopular, imgClose, imgPrideviaCoin, list, loading, lyNoRewards, mochacho,
          txtMoochoesValue, txtNoDeals, txtSearch);
    }
    // Resolves the int id back to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
