/*
 * Binds the fragment_dialog_rewards_detail_unavailable layout to typed fields for a dialog that
 * shows merchant name and logo, progress and info images, and description and spend texts. The
 * inflate overloads create the view tree and pass its top view to bind, which checks 13 required
 * ids in order. bind returns the binding only when every view exists and throws with the first
 * missing id otherwise. References are final and set once, so the binding never changes after bind
 * returns.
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
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Only bind creates instances, after all null checks pass, so every public field is guaranteed
 * non-null.
 */
public final class FragmentDialogRewardsDetailUnavailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ImageView imgProgress;

  @NonNull
  public final CustomFontTextView lblMerchantName;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout root2;

  @NonNull
  public final RelativeLayout root3;

  @NonNull
  public final ImageView star;

  @NonNull
  public final CustomFontTextView txtDescription;

  @NonNull
  public final CustomFontTextView txtPrideviaValue;

  @NonNull
  public final CustomFontTextView txtSpend;

  @NonNull
  public final CustomFontTextView txtUnavailable;

  /**
   * The constructor is private, and its parameter order mirrors the lookups in bind, which is its
   * only caller.
   */
  private FragmentDialogRewardsDetailUnavailableBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull ImageView imgInfo, @NonNull ImageView imgProgress,
      @NonNull CustomFontTextView lblMerchantName, @NonNull ImageView merchantLogoImage,
      @NonNull RelativeLayout root, @NonNull RelativeLayout root2, @NonNull RelativeLayout root3,
      @NonNull ImageView star, @NonNull CustomFontTextView txtDescription,
      @NonNull CustomFontTextView txtPrideviaValue, @NonNull CustomFontTextView txtSpend,
      @NonNull CustomFontTextView txtUnavailable) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.imgInfo = imgInfo;
    this.imgProgress = imgProgress;
    this.lblMerchantName = lblMerchantName;
    this.merchantLogoImage = merchantLogoImage;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
    this.star = star;
    this.txtDescription = txtDescription;
    this.txtPrideviaValue = txtPrideviaValue;
    this.txtSpend = txtSpend;
    this.txtUnavailable = txtUnavailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRewardsDetailUnavailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; layout params and attaching are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRewardsDetailUnavailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's top view rather than parent. parent
    // is still used for layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_dialog_rewards_detail_unavailable, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the inflated tree stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRewardsDetailUnavailableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any failed null check breaks to just past this block, skipping the return, with id naming
    // the view that was not found.
    missingId: {
      // The order matters for the message: if dialog_cancel and txt_unavailable are both absent,
      // dialog_cancel is the one reported.
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_progress;
      ImageView imgProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgProgress == null) {
        break missingId;
      }

      id = R.id.lbl_merchant_name;
      CustomFontTextView lblMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (lblMerchantName == null) {
        break missingId;
      }

      id = R.id.merchant_logo_image;
      ImageView merchantLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImage == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.root2;
      RelativeLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.root3;
      RelativeLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_pridevia_value;
      CustomFontTextView txtPrideviaValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPrideviaValue == null) {
        break missingId;
      }

      id = R.id.txt_spend;
      CustomFontTextView txtSpend = ViewBindings.findChildViewById(rootView, id);
      if (txtSpend == null) {
        break missingId;
      }

      id = R.id.txt_unavailable;
      CustomFontTextView txtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (txtUnavailable == null) {
        break missingId;
      }

      // Runs only when all 13 lookups found a view; rootView must also be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentDialogRewardsDetailUnavailableBinding((RelativeLayout) rootView,
          dialogCancel, imgInfo, imgProgress, lblMerchantName, merchantLogoImage, root, root2, root3,
          star, txtDescription, txtPrideviaValue, txtSpend, txtUnavailable);
    }
    // getResourceName yields the id's "package:id/entry" name so the message points at the missing
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps bind's @NonNull contract; callers never get a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
