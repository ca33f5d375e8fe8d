/*
 * Wraps the bottom_menu layout: four menu Buttons, four companion select Views, and the root
 * RelativeLayout, which is exposed both by getRoot and as lyBottomMenu. Inflation feeds bind,
 * which checks the eight children by id in a fixed order. It builds the instance only if all eight
 * are present; otherwise it throws a NullPointerException naming the first missing id. The fields
 * are final and set once, so a binding holds the views that existed when bind ran.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class BottomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child view.
   */
  @NonNull
  public final RelativeLayout lyBottomMenu;

  @NonNull
  public final Button menuDeals;

  @NonNull
  public final Button menuHome;

  @NonNull
  public final Button menuMissions;

  @NonNull
  public final Button menuRewards;

  /**
   * The four select fields are typed as plain View, so any view class under these ids satisfies
   * the lookup.
   */
  @NonNull
  public final View selectDeals;

  @NonNull
  public final View selectHome;

  @NonNull
  public final View selectMissions;

  @NonNull
  public final View selectRewards;

  private BottomMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyBottomMenu,
      @NonNull Button menuDeals, @NonNull Button menuHome, @NonNull Button menuMissions,
      @NonNull Button menuRewards, @NonNull View selectDeals, @NonNull View selectHome,
      @NonNull View selectMissions, @NonNull View selectRewards) {
    this.rootView = rootView;
    this.lyBottomMenu = lyBottomMenu;
    this.menuDeals = menuDeals;
    this.menuHome = menuHome;
    this.menuMissions = menuMissions;
    this.menuRewards = menuRewards;
    this.selectDeals = selectDeals;
    this.selectHome = selectHome;
    this.selectMissions = selectMissions;
    this.selectRewards = selectRewards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflate would otherwise return the parent, which bind
    // cannot use as the menu root.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as lyBottomMenu, so it is taken by a cast rather than by an id
      // lookup among its children. This cast runs first, so a root that is not a RelativeLayout
      // fails with ClassCastException before any lookup.
      RelativeLayout lyBottomMenu = (RelativeLayout) rootView;

      // Buttons are checked before select views. For example, if all four buttons exist but
      // select_home is missing, the exception names select_home, and select_missions and
      // select_rewards are not searched.
      id = R.id.menu_deals;
      Button menuDeals = ViewBindings.findChildViewById(rootView, id);
      if (menuDeals == null) {
        break missingId;
      }

      id = R.id.menu_home;
      Button menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menu_missions;
      Button menuMissions = ViewBindings.findChildViewById(rootView, id);
      if (menuMissions == null) {
        break missingId;
      }

      id = R.id.menu_rewards;
      Button menuRewards = ViewBindings.findChildViewById(rootView, id);
      if (menuRewards == null) {
        break missingId;
      }

      id = R.id.select_deals;
      View selectDeals = ViewBindings.findChildViewById(rootView, id);
      if (selectDeals == null) {
        break missingId;
      }

      id = R.id.select_home;
      View selectHome = ViewBindings.findChildViewById(rootView, id);
      if (selectHome == null) {
        break missingId;
      }

      id = R.id.select_missions;
      View selectMissions = ViewBindings.findChildViewById(rootView, id);
      if (selectMissions == null) {
        break missingId;
      }

      id = R.id.select_rewards;
      View selectRewards = ViewBindings.findChildViewById(rootView, id);
      if (selectRewards == null) {
        break missingId;
      }

      return new BottomMenuBinding((RelativeLayout) rootView, lyBottomMenu, menuDeals, menuHome,
          menuMissions, menuRewards, selectDeals, selectHome, selectMissions, selectRewards);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
