/*
 * Binds the fragment_dialog_rewards_detail layout, a dialog with a pay button, merchant image and
 * title, and reward texts, to typed fields. inflate builds the view tree from that layout and
 * hands its top view to bind. bind looks up 13 required descendants one after another. It returns
 * a binding only when all are present and otherwise throws with the first missing id. The object
 * holds final references only, so it stays as bind left it.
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
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * Every public field is set once by the private constructor, which only bind calls after checking
 * each view for null.
 */
public final class FragmentDialogRewardsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnPay;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView merchantProfileImage;

  @NonNull
  public final CustomFontTextView merchantTitle;

  @NonNull
  public final CustomFontTextView numberMooches;

  @NonNull
  public final CustomFontTextView rewardDescription;

  @NonNull
  public final CustomFontTextView rewardTitle;

  /**
   * root, root2 and root3 are three separate descendant RelativeLayouts found by id inside
   * rootView; none of them is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout root2;

  @NonNull
  public final RelativeLayout root3;

  @NonNull
  public final CustomFontTextView useItAnytime;

  @NonNull
  public final CustomFontTextView view;

  /**
   * Argument order matches the lookup order in bind, and the single call at the end of bind must
   * be kept in step with it.
   */
  private FragmentDialogRewardsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnPay, @NonNull ImageView dialogCancel,
      @NonNull ImageView imageView, @NonNull ImageView merchantProfileImage,
      @NonNull CustomFontTextView merchantTitle, @NonNull CustomFontTextView numberMooches,
      @NonNull CustomFontTextView rewardDescription, @NonNull CustomFontTextView rewardTitle,
      @NonNull RelativeLayout root, @NonNull RelativeLayout root2, @NonNull RelativeLayout root3,
      @NonNull CustomFontTextView useItAnytime, @NonNull CustomFontTextView view) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.dialogCancel = dialogCancel;
    this.imageView = imageView;
    this.merchantProfileImage = merchantProfileImage;
    this.merchantTitle = merchantTitle;
    this.numberMooches = numberMooches;
    this.rewardDescription = rewardDescription;
    this.rewardTitle = rewardTitle;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
    this.useItAnytime = useItAnytime;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRewardsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRewardsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own top view, which
    // bind needs, while parent still supplies layout params. Attaching, if wanted, happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_dialog_rewards_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRewardsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // A failed check jumps to the end of this labelled block, past the return, leaving id set to
    // the failing lookup's id.
    missingId: {
      // Because btn_pay is checked first, a layout missing both btn_pay and view reports btn_pay.
      id = R.id.btn_pay;
      CustomFontButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.merchant_profile_image;
      ImageView merchantProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantProfileImage == null) {
        break missingId;
      }

      id = R.id.merchant_title;
      CustomFontTextView merchantTitle = ViewBindings.findChildViewById(rootView, id);
      if (merchantTitle == null) {
        break missingId;
      }

      id = R.id.number_mooches;
      CustomFontTextView numberMooches = ViewBindings.findChildViewById(rootView, id);
      if (numberMooches == null) {
        break missingId;
      }

      id = R.id.reward_description;
      CustomFontTextView rewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescription == null) {
        break missingId;
      }

      id = R.id.reward_title;
      CustomFontTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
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

      id = R.id.use_it_anytime;
      CustomFontTextView useItAnytime = ViewBindings.findChildViewById(rootView, id);
      if (useItAnytime == null) {
        break missingId;
      }

      id = R.id.view;
      CustomFontTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only reached once all 13 views are non-null; the cast then needs rootView itself to be a
      // RelativeLayout.
      return new FragmentDialogRewardsDetailBinding((RelativeLayout) rootView, btnPay, dialogCancel,
          imageView, merchantProfileImage, merchantTitle, numberMooches, rewardDescription,
          rewardTitle, root, root2, root3, useItAnytime, view);
    }
    // Converts the failing numeric id to its "package:id/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception instead of null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
