/*
 * Gives typed access to the views of the activity_tab layout: an action bar, buttons, a bottom
 * sliding drawer, a filter radio group and a fragment container. inflate creates the view tree and
 * then delegates to bind. bind looks up each of the twelve ids in turn and stops at the first one
 * that is not found, reporting it by resource name. Fields are public and final, so callers read
 * views directly but cannot replace them.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.BottomSlidingDrawer;
import com.pridevia.pridevia.ui.widgets.CustomFontRadioButton;

public final class ActivityTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the layout's own root and is not looked
   * up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomActionBar;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final BottomSlidingDrawer drawer;

  @NonNull
  public final RadioGroup filterOptions;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout handle;

  @NonNull
  public final ImageView imgFilterImage;

  @NonNull
  public final CustomFontRadioButton optFavorites;

  @NonNull
  public final CustomFontRadioButton optNearby;

  @NonNull
  public final CustomFontRadioButton optTrending;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private ActivityTabBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomActionBar, @NonNull LinearLayout btnFilter,
      @NonNull ImageView btnMap, @NonNull ImageView btnSearch, @NonNull BottomSlidingDrawer drawer,
      @NonNull RadioGroup filterOptions, @NonNull FrameLayout fragmentContainer,
      @NonNull RelativeLayout handle, @NonNull ImageView imgFilterImage,
      @NonNull CustomFontRadioButton optFavorites, @NonNull CustomFontRadioButton optNearby,
      @NonNull CustomFontRadioButton optTrending) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.btnFilter = btnFilter;
    this.btnMap = btnMap;
    this.btnSearch = btnSearch;
    this.drawer = drawer;
    this.filterOptions = filterOptions;
    this.fragmentContainer = fragmentContainer;
    this.handle = handle;
    this.imgFilterImage = imgFilterImage;
    this.optFavorites = optFavorites;
    this.optNearby = optNearby;
    this.optTrending = optTrending;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and nothing attached, which gives the same result as calling the
    // three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the inflated root itself rather than
    // the parent. If attachToParent is true, parent must not be null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing. For example, if both
    // drawer and handle are absent, only drawer is named, because its check comes first.
    missingId: {
      id = R.id.bottomActionBar;
      RelativeLayout bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      LinearLayout btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnMap;
      ImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.drawer;
      // BottomSlidingDrawer is an app widget; the lookup is typed by assignment, so a view with
      // this id but of another class fails with ClassCastException rather than null.
      BottomSlidingDrawer drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.filterOptions;
      RadioGroup filterOptions = ViewBindings.findChildViewById(rootView, id);
      if (filterOptions == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.handle;
      RelativeLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.imgFilterImage;
      ImageView imgFilterImage = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterImage == null) {
        break missingId;
      }

      id = R.id.optFavorites;
      CustomFontRadioButton optFavorites = ViewBindings.findChildViewById(rootView, id);
      if (optFavorites == null) {
        break missingId;
      }

      id = R.id.optNearby;
      CustomFontRadioButton optNearby = ViewBindings.findChildViewById(rootView, id);
      if (optNearby == null) {
        break missingId;
      }

      id = R.id.optTrending;
      CustomFontRadioButton optTrending = ViewBindings.findChildViewById(rootView, id);
      if (optTrending == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityTabBinding((RelativeLayout) rootView, bottomActionBar, btnFilter, btnMap,
          btnSearch, drawer, filterOptions, fragmentContainer, handle, imgFilterImage, optFavorites,
          optNearby, optTrending);
    }
    // Reached only through a break, with id holding the value of the failed lookup, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
