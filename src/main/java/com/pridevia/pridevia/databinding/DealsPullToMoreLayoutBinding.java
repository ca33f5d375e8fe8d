/*
 * Binds the deals_pull_to_more_layout root RelativeLayout to its two required children, an
 * ImageView and a PagingListView. The inflate overloads produce a root and delegate to bind. bind
 * resolves both children by id and throws a NullPointerException naming the first one it cannot
 * find.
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
import com.paging.listview.PagingListView;

public final class DealsPullToMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNoDeals;

  /**
   * A PagingListView from an external library, referenced here only as a view; the binding
   * configures none of its paging.
   */
  @NonNull
  public final PagingListView list;

  private DealsPullToMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgNoDeals, @NonNull PagingListView list) {
    this.rootView = rootView;
    this.imgNoDeals = imgNoDeals;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealsPullToMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealsPullToMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deals_pull_to_more_layout, parent, false);
    // A true attachToParent requires a non-null parent; the root is added here because inflation
    // itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealsPullToMoreLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_no_deals;
      ImageView imgNoDeals = ViewBindings.findChildViewById(rootView, id);
      if (imgNoDeals == null) {
        break missingId;
      }

      // Uses the framework id android.R.id.list, not the app's R, so the layout must declare
      // @android:id/list. If it is missing, the message names android:id/list.
      id = android.R.id.list;
      PagingListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; otherwise a ClassCastException is thrown
      // after both lookups pass.
      return new DealsPullToMoreLayoutBinding((RelativeLayout) rootView, imgNoDeals, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
