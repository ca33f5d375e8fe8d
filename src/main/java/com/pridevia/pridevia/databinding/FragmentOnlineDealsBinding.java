/*
 * Gives typed access to the two views of the fragment_online_deals layout, whose root is a
 * FrameLayout. Both inflate overloads inflate the layout and hand the root to bind. bind finds the
 * progress bar and the recycler view, and fails with a named error if either one is absent.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class FragmentOnlineDealsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvOnlineList;

  private FragmentOnlineDealsBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvOnlineList) {
    this.rootView = rootView;
    this.loading = loading;
    this.rvOnlineList = rvOnlineList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnlineDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, when asked for, is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineDealsBinding bind(@NonNull View rootView) {
    int id;
    // loading is checked before rv_online_list, so when both are missing the message names
    // loading.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_online_list;
      RecyclerView rvOnlineList = ViewBindings.findChildViewById(rootView, id);
      if (rvOnlineList == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast requires the inflated root to
      // be a FrameLayout.
      return new FragmentOnlineDealsBinding((FrameLayout) rootView, loading, rvOnlineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
