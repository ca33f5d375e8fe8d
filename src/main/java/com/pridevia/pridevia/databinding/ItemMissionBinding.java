/*
 * Holds typed references to the views of the item_mission layout, so callers can reach each label,
 * image and container without repeated lookups. Either inflate method builds the layout from
 * R.layout.item_mission and hands its root to bind. bind looks up every required child by ID and
 * passes them all to the private constructor, and it can also be called directly on a view
 * inflated elsewhere. Every field is final and set once in the constructor. If any required child
 * is absent, bind throws rather than returning a partial object, and the error names the first
 * missing ID in lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageRightChevron;

  @NonNull
  public final ImageView imgMission;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final CustomFontTextView lblComplete;

  @NonNull
  public final CustomFontTextView lblExpired;

  @NonNull
  public final CustomFontTextView lblMissionDescription;

  @NonNull
  public final CustomFontTextView lblMissionExpiration;

  @NonNull
  public final CustomFontTextView lblMissionHeadline;

  @NonNull
  public final CustomFontTextView lblMissionProgress;

  @NonNull
  public final CustomFontTextView lblTapForDetails;

  /**
   * Not a child lookup: bind fills this by casting the root itself, so it always refers to the
   * same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout lyBase;

  /**
   * Found by ID among the root's children, unlike lyBase, which is the root.
   */
  @NonNull
  public final LinearLayout lyMissionItem;

  @NonNull
  public final RelativeLayout lyStatus;

  @NonNull
  public final ImageView star;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemMissionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCoin,
      @NonNull ImageView imageRightChevron, @NonNull ImageView imgMission,
      @NonNull ImageView imgProgress, @NonNull CustomFontTextView lblComplete,
      @NonNull CustomFontTextView lblExpired,
      @NonNull CustomFontTextView lblMissionDescription,
      @NonNull CustomFontTextView lblMissionExpiration,
      @NonNull CustomFontTextView lblMissionHeadline,
      @NonNull CustomFontTextView lblMissionProgress,
      @NonNull CustomFontTextView lblTapForDetails, @NonNull LinearLayout lyBase,
      @NonNull LinearLayout lyMissionItem, @NonNull RelativeLayout lyStatus,
      @NonNull ImageView star) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.imageRightChevron = imageRightChevron;
    this.imgMission = imgMission;
    this.imgProgress = imgProgress;
    this.lblComplete = lblComplete;
    this.lblExpired = lblExpired;
    this.lblMissionDescription = lblMissionDescription;
    this.lblMissionExpiration = lblMissionExpiration;
    this.lblMissionHeadline = lblMissionHeadline;
    this.lblMissionProgress = lblMissionProgress;
    this.lblTapForDetails = lblTapForDetails;
    this.lyBase = lyBase;
    this.lyMissionItem = lyMissionItem;
    this.lyStatus = lyStatus;
    this.star = star;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false leaves
    // attaching to the explicit step below.
    View root = inflater.inflate(R.layout.item_mission, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child still throws even though its root
    // was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // Each step sets id before its lookup, so a break carries the ID that just failed. If both
    // img_mission and star are absent, only img_mission is reported, because it is checked first.
    missingId: {
      id = R.id.image_coin;
      ImageView imageCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.image_right_chevron;
      ImageView imageRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (imageRightChevron == null) {
        break missingId;
      }

      id = R.id.img_mission;
      ImageView imgMission = ViewBindings.findChildViewById(rootView, id);
      if (imgMission == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.lbl_complete;
      CustomFontTextView lblComplete = ViewBindings.findChildViewById(rootView, id);
      if (lblComplete == null) {
        break missingId;
      }

      id = R.id.lbl_expired;
      CustomFontTextView lblExpired = ViewBindings.findChildViewById(rootView, id);
      if (lblExpired == null) {
        break missingId;
      }

      id = R.id.lbl_mission_description;
      CustomFontTextView lblMissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionDescription == null) {
        break missingId;
      }

      id = R.id.lbl_mission_expiration;
      CustomFontTextView lblMissionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionExpiration == null) {
        break missingId;
      }

      id = R.id.lbl_mission_headline;
      CustomFontTextView lblMissionHeadline = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionHeadline == null) {
        break missingId;
      }

      id = R.id.lbl_mission_progress;
      CustomFontTextView lblMissionProgress = ViewBindings.findChildViewById(rootView, id);
      if (lblMissionProgress == null) {
        break missingId;
      }

      id = R.id.lbl_tap_for_details;
      CustomFontTextView lblTapForDetails = ViewBindings.findChildViewById(rootView, id);
      if (lblTapForDetails == null) {
        break missingId;
      }

      // The root is the base layout itself, so there is no lookup and id is not updated here. A
      // root that is not a LinearLayout fails with ClassCastException rather than the missing-view
      // error.
      LinearLayout lyBase = (LinearLayout) rootView;

      id = R.id.ly_mission_item;
      LinearLayout lyMissionItem = ViewBindings.findChildViewById(rootView, id);
      if (lyMissionItem == null) {
        break missingId;
      }

      id = R.id.ly_status;
      RelativeLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups succeeded; the same root object goes in both
      // as rootView and as lyBase.
      return new ItemMissionBinding((LinearLayout) rootView, imageCoin, imageRightChevron, imgMission,
          imgProgress, lblComplete, lblExpired, lblMissionDescription, lblMissionExpiration,
          lblMissionHeadline, lblMissionProgress, lblTapForDetails, lyBase, lyMissionItem, lyStatus,
          star);
    }
    // Converts the failing numeric ID into its resource name, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without any one required view therefore fails on the first bind, rather than later
    // when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
