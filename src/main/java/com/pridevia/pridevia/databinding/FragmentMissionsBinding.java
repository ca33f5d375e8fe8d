/*
 * Holds direct references to the views of the fragment_missions layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root to bind. bind looks up
 * each required child in a fixed order and builds the object only when all ten are found. The
 * first missing one aborts with an exception that names its resource. The fields are final and set
 * once in the private constructor, so a binding keeps the views it was built with.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentMissionsBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot, which narrows the return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnActive;

  @NonNull
  public final CustomFontButton btnAll;

  @NonNull
  public final CustomFontButton btnComplete;

  @NonNull
  public final CustomFontButton btnExpired;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final RelativeLayout lyNoMissions;

  @NonNull
  public final RecyclerView missionsList;

  @NonNull
  public final ImageView mochacho;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView txtNoMissions;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnActive, @NonNull CustomFontButton btnAll,
      @NonNull CustomFontButton btnComplete, @NonNull CustomFontButton btnExpired,
      @NonNull LinearLayout buttonBar, @NonNull RelativeLayout lyNoMissions,
      @NonNull RecyclerView missionsList, @NonNull ImageView mochacho,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CustomFontTextView txtNoMissions) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnAll = btnAll;
    this.btnComplete = btnComplete;
    this.btnExpired = btnExpired;
    this.buttonBar = buttonBar;
    this.lyNoMissions = lyNoMissions;
    this.missionsList = missionsList;
    this.mochacho = mochacho;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoMissions = txtNoMissions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is not attached anywhere and the
    // inflater has no container to build its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent is still passed
    // so the inflater can build layout params that fit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_missions, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view is reported only once the root already sits
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMissionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each lookup so that after a break it
    // still names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block instead of returning, which skips the
    // constructor and falls through to the error path below. Lookups run in this order, so if
    // several views are missing only the first one is reported, btn_active ahead of btn_all and so
    // on.
    missingId: {
      id = R.id.btn_active;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id. It is generic, so the result takes the declared variable type.
      CustomFontButton btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btn_all;
      CustomFontButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      CustomFontButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_expired;
      CustomFontButton btnExpired = ViewBindings.findChildViewById(rootView, id);
      if (btnExpired == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.ly_no_missions;
      RelativeLayout lyNoMissions = ViewBindings.findChildViewById(rootView, id);
      if (lyNoMissions == null) {
        break missingId;
      }

      id = R.id.missions_list;
      RecyclerView missionsList = ViewBindings.findChildViewById(rootView, id);
      if (missionsList == null) {
        break missingId;
      }

      id = R.id.mochacho;
      ImageView mochacho = ViewBindings.findChildViewById(rootView, id);
      if (mochacho == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_no_missions;
      CustomFontTextView txtNoMissions = ViewBindings.findChildViewById(rootView, id);
      if (txtNoMissions == null) {
        break missingId;
      }

      // The cast assumes the top view is a RelativeLayout. A root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentMissionsBinding((RelativeLayout) rootView, btnActive, btnAll, btnComplete,
          btnExpired, buttonBar, lyNoMissions, missionsList, mochacho, swipeRefreshLayout,
          txtNoMissions);
    }
    // getResourceName turns the failing int id back into its full resource name, for example one
    // ending in id/missions_list when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so bind and both inflate overloads either give
    // a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
