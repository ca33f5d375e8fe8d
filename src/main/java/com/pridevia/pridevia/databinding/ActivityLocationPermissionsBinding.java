/*
 * Holds typed references to the views of the activity_location_permissions layout, so callers
 * reach them as fields instead of looking each one up by id. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up each required child by id in a fixed order and
 * builds the immutable holder only when all eleven are found. If a child is absent, bind throws
 * and names the first missing id.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityLocationPermissionsBinding implements ViewBinding {
  /**
   * The layout's top view. bind receives it, casts it, and getRoot returns it so callers can show
   * or attach the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView btnBack;

  @NonNull
  public final CustomFontButton btnGrantPermissions;

  @NonNull
  public final CustomFontTextView btnSkip;

  @NonNull
  public final CustomFontTextView ctv17;

  @NonNull
  public final CustomFontTextView ctv18;

  @NonNull
  public final CustomFontTextView ctv19;

  @NonNull
  public final CustomFontTextView ctv20;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final RelativeLayout lyBottom;

  @NonNull
  public final ScrollView svContent;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found and is non-null.
   */
  private ActivityLocationPermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView btnBack, @NonNull CustomFontButton btnGrantPermissions,
      @NonNull CustomFontTextView btnSkip, @NonNull CustomFontTextView ctv17,
      @NonNull CustomFontTextView ctv18, @NonNull CustomFontTextView ctv19,
      @NonNull CustomFontTextView ctv20, @NonNull ImageView imgLogo, @NonNull LinearLayout ly1,
      @NonNull RelativeLayout lyBottom, @NonNull ScrollView svContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGrantPermissions = btnGrantPermissions;
    this.btnSkip = btnSkip;
    this.ctv17 = ctv17;
    this.ctv18 = ctv18;
    this.ctv19 = ctv19;
    this.ctv20 = ctv20;
    this.imgLogo = imgLogo;
    this.ly1 = ly1;
    this.lyBottom = lyBottom;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The root gets no layout params from a parent and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned view is the layout root itself. With true, LayoutInflater
    // returns the parent instead, and bind could not use that. A non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_location_permissions, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPermissionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Children are checked in this order, so the first absent one is the one reported. For
    // example, if btn_back and btn_grant_permissions exist but btn_skip does not, id holds
    // R.id.btn_skip when the break happens. findChildViewById searches only below rootView, never
    // rootView itself.
    missingId: {
      id = R.id.btn_back;
      CustomFontTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_grant_permissions;
      CustomFontButton btnGrantPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantPermissions == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomFontTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ctv_17;
      CustomFontTextView ctv17 = ViewBindings.findChildViewById(rootView, id);
      if (ctv17 == null) {
        break missingId;
      }

      id = R.id.ctv_18;
      CustomFontTextView ctv18 = ViewBindings.findChildViewById(rootView, id);
      if (ctv18 == null) {
        break missingId;
      }

      id = R.id.ctv_19;
      CustomFontTextView ctv19 = ViewBindings.findChildViewById(rootView, id);
      if (ctv19 == null) {
        break missingId;
      }

      id = R.id.ctv_20;
      CustomFontTextView ctv20 = ViewBindings.findChildViewById(rootView, id);
      if (ctv20 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ly_1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      RelativeLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Otherwise this cast throws ClassCastException, even
      // after every child was found.
      return new ActivityLocationPermissionsBinding((RelativeLayout) rootView, btnBack,
          btnGrantPermissions, btnSkip, ctv17, ctv18, ctv19, ctv20, imgLogo, ly1, lyBottom,
          svContent);
    }
    // Turns the integer id into its full resource name, of the form package:id/btn_skip, so the
    // message identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
