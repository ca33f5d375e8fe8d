/*
 * Holds typed references to the views of the activity_map_search layout: four CustomFontButton
 * fields, two ImageViews, an EditText, a RecyclerView, layouts, a plain separator View and two
 * Space views. inflate creates the tree from the layout and passes its root to bind. bind finds
 * each of the thirteen children by id, in declaration order. The immutable holder is built only
 * when every lookup succeeds; otherwise bind throws and names the first missing id.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;

public final class ActivityMapSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnAthlete;

  @NonNull
  public final CustomFontButton btnAz;

  @NonNull
  public final CustomFontButton btnClosest;

  @NonNull
  public final CustomFontButton btnPopular;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout lyMenu;

  @NonNull
  public final RelativeLayout lySearch;

  /**
   * Only exposed here. Nothing in this class sets an adapter or layout manager, so callers attach
   * those themselves.
   */
  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Typed as plain View, so any view carrying this id is accepted without a subclass cast.
   */
  @NonNull
  public final View separatorAthlete;

  @NonNull
  public final Space spaceAthlete;

  @NonNull
  public final Space spaceAthlete2;

  @NonNull
  public final EditText txtSearch;

  /**
   * The constructor is private, so instances come only from bind, with all thirteen views already
   * found.
   */
  private ActivityMapSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnAthlete, @NonNull CustomFontButton btnAz,
      @NonNull CustomFontButton btnClosest, @NonNull CustomFontButton btnPopular,
      @NonNull ImageView imgClose, @NonNull ImageView imgSearch, @NonNull LinearLayout lyMenu,
      @NonNull RelativeLayout lySearch, @NonNull RecyclerView rvSearch,
      @NonNull View separatorAthlete, @NonNull Space spaceAthlete, @NonNull Space spaceAthlete2,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnAthlete = btnAthlete;
    this.btnAz = btnAz;
    this.btnClosest = btnClosest;
    this.btnPopular = btnPopular;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.lyMenu = lyMenu;
    this.lySearch = lySearch;
    this.rvSearch = rvSearch;
    this.separatorAthlete = separatorAthlete;
    this.spaceAthlete = spaceAthlete;
    this.spaceAthlete2 = spaceAthlete2;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root and not the parent, which is what bind
    // needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order below, and the first null ends the block. For example, if
    // btn_athlete and btn_az are present but btn_closest is not, the break leaves id at
    // R.id.btn_closest, and that is the name reported.
    missingId: {
      id = R.id.btn_athlete;
      // findChildViewById takes its return type from this variable, so a view with this id but an
      // incompatible class fails with ClassCastException here rather than giving null.
      CustomFontButton btnAthlete = ViewBindings.findChildViewById(rootView, id);
      if (btnAthlete == null) {
        break missingId;
      }

      id = R.id.btn_az;
      CustomFontButton btnAz = ViewBindings.findChildViewById(rootView, id);
      if (btnAz == null) {
        break missingId;
      }

      id = R.id.btn_closest;
      CustomFontButton btnClosest = ViewBindings.findChildViewById(rootView, id);
      if (btnClosest == null) {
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

      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ly_menu;
      LinearLayout lyMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyMenu == null) {
        break missingId;
      }

      id = R.id.ly_search;
      RelativeLayout lySearch = ViewBindings.findChildViewById(rootView, id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.separator_athlete;
      View separatorAthlete = ViewBindings.findChildViewById(rootView, id);
      if (separatorAthlete == null) {
        break missingId;
      }

      id = R.id.space_athlete;
      Space spaceAthlete = ViewBindings.findChildViewById(rootView, id);
      if (spaceAthlete == null) {
        break missingId;
      }

      id = R.id.space_athlete2;
      Space spaceAthlete2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceAthlete2 == null) {
        break missingId;
      }

      id = R.id.txt_search;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMapSearchBinding((RelativeLayout) rootView, btnAthlete, btnAz, btnClosest,
          btnPopular, imgClose, imgSearch, lyMenu, lySearch, rvSearch, separatorAthlete,
          spaceAthlete, spaceAthlete2, txtSearch);
    }
    // Converts the id left by the break into its full resource name, of the form
    // package:id/btn_closest, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
