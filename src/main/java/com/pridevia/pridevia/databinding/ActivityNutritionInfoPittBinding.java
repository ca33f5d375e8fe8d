/*
 * Gathers the views of the nutrition-info screen into one object with a typed field for each view,
 * so callers reach the web view, the buttons and their containers without looking them up again.
 * Callers start from either inflate overload, which builds the view tree and passes it to bind, or
 * call bind directly on a tree they already hold. bind looks up every required id in a fixed order
 * and either returns a binding with all fields set or throws, naming the first id it could not
 * find. The fields are final and do not change after construction.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class ActivityNutritionInfoPittBinding implements ViewBinding {
  /**
   * rootView is the top of the inflated tree and is what getRoot returns; it is a separate field
   * from root, which is a RelativeLayout found by id somewhere below rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAskSportsRd;

  @NonNull
  public final Button btnAtPitt;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout btnBar;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final Button btnGoStart;

  @NonNull
  public final Button btnRecipes;

  @NonNull
  public final Button btnRoadGames;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final LinearLayout controlButtons;

  @NonNull
  public final WebView nutritionInfoWebView;

  @NonNull
  public final RelativeLayout root;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private ActivityNutritionInfoPittBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAskSportsRd, @NonNull Button btnAtPitt, @NonNull Button btnBack,
      @NonNull LinearLayout btnBar, @NonNull Button btnForward, @NonNull Button btnGoStart,
      @NonNull Button btnRecipes, @NonNull Button btnRoadGames, @NonNull LinearLayout buttons,
      @NonNull LinearLayout controlButtons, @NonNull WebView nutritionInfoWebView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnAskSportsRd = btnAskSportsRd;
    this.btnAtPitt = btnAtPitt;
    this.btnBack = btnBack;
    this.btnBar = btnBar;
    this.btnForward = btnForward;
    this.btnGoStart = btnGoStart;
    this.btnRecipes = btnRecipes;
    this.btnRoadGames = btnRoadGames;
    this.buttons = buttons;
    this.controlButtons = controlButtons;
    this.nutritionInfoWebView = nutritionInfoWebView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionInfoPittBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionInfoPittBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and the
    // call returns the inflated view itself, not the parent; attaching is done separately below,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_nutrition_info_pitt, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionInfoPittBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view; the return
    // inside the block runs only when all twelve lookups succeed. Example: if btn_back is absent,
    // btn_ask_sports_rd and btn_at_pitt are found, id ends as R.id.btn_back, and the code after
    // the block names btn_back.
    missingId: {
      id = R.id.btn_ask_sports_rd;
      // findChildViewById searches the children of rootView, so each view must sit below the root
      // rather than be the root itself.
      TextView btnAskSportsRd = ViewBindings.findChildViewById(rootView, id);
      if (btnAskSportsRd == null) {
        break missingId;
      }

      id = R.id.btn_at_pitt;
      Button btnAtPitt = ViewBindings.findChildViewById(rootView, id);
      if (btnAtPitt == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_bar;
      LinearLayout btnBar = ViewBindings.findChildViewById(rootView, id);
      if (btnBar == null) {
        break missingId;
      }

      id = R.id.btn_forward;
      Button btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btn_go_start;
      Button btnGoStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGoStart == null) {
        break missingId;
      }

      id = R.id.btn_recipes;
      Button btnRecipes = ViewBindings.findChildViewById(rootView, id);
      if (btnRecipes == null) {
        break missingId;
      }

      id = R.id.btn_road_games;
      Button btnRoadGames = ViewBindings.findChildViewById(rootView, id);
      if (btnRoadGames == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.control_buttons;
      LinearLayout controlButtons = ViewBindings.findChildViewById(rootView, id);
      if (controlButtons == null) {
        break missingId;
      }

      id = R.id.nutrition_info_web_view;
      WebView nutritionInfoWebView = ViewBindings.findChildViewById(rootView, id);
      if (nutritionInfoWebView == null) {
        break missingId;
      }

      // This view must be a descendant carrying R.id.root; finding it does not depend on rootView.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException here even when every id was found.
      return new ActivityNutritionInfoPittBinding((RelativeLayout) rootView, btnAskSportsRd,
          btnAtPitt, btnBack, btnBar, btnForward, btnGoStart, btnRecipes, btnRoadGames, buttons,
          controlButtons, nutritionInfoWebView, root);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
