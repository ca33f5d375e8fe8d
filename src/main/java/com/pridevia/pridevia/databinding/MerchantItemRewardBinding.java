/*
 * Binds the merchant_item_reward layout: a RelativeLayout root holding a check box, a dollar
 * image, a get label and an auto-resizing reward description. bind finds all four children in a
 * fixed order and either returns a binding whose fields are all non-null or throws for the first
 * one missing. The inflate overloads create the layout and hand its root to bind, so every
 * instance goes through the same checks.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.AutoResizeTextView;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class MerchantItemRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView dollar;

  @NonNull
  public final CustomFontTextView lblGet;

  @NonNull
  public final AutoResizeTextView rewardDescription;

  /**
   * rewardDescription is typed AutoResizeTextView and lblGet CustomFontTextView, matching the
   * types bind assigns from findChildViewById; a view of another class under those ids throws
   * ClassCastException in bind.
   */
  private MerchantItemRewardBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView dollar, @NonNull CustomFontTextView lblGet,
      @NonNull AutoResizeTextView rewardDescription) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dollar = dollar;
    this.lblGet = lblGet;
    this.rewardDescription = rewardDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merchant_item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantItemRewardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Order matters only for the error. With check_box present and lbl_get missing, the break
      // leaves id as R.id.lbl_get, and the message names that id.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dollar;
      ImageView dollar = ViewBindings.findChildViewById(rootView, id);
      if (dollar == null) {
        break missingId;
      }

      id = R.id.lbl_get;
      CustomFontTextView lblGet = ViewBindings.findChildViewById(rootView, id);
      if (lblGet == null) {
        break missingId;
      }

      id = R.id.reward_description;
      AutoResizeTextView rewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rewardDescription == null) {
        break missingId;
      }

      return new MerchantItemRewardBinding((RelativeLayout) rootView, checkBox, dollar, lblGet,
          rewardDescription);
    }
    // Runs only after a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
