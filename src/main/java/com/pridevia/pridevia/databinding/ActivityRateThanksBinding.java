/*
 * Binds the activity_rate_thanks layout to typed fields: a back image and a continue button, three
 * RelativeLayouts, two merchant images, a RecyclerView of issue types and five text views. inflate
 * loads the layout and passes its root to bind. bind checks thirteen child ids in turn and also
 * takes the root itself as rootLayout. It returns a holder only when every lookup succeeds;
 * otherwise it throws with the name of the first id it did not find. The same RelativeLayout ends
 * up in both rootView and rootLayout.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityRateThanksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * R.id.btn_back is shared with the push-permissions layout, where it is a text view. Here it is
   * an ImageView, so each binding holds the type its own layout declares.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CustomFontButton btnContinue;

  /**
   * One of three RelativeLayouts found by id below the root. They are separate objects from
   * rootView and rootLayout.
   */
  @NonNull
  public final RelativeLayout lyHeader;

  @NonNull
  public final RelativeLayout lyIssueTypes;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final ImageView merchantLogoImage;

  @NonNull
  public final ImageView merchantProfileImage;

  /**
   * Not looked up by id. bind casts the root view and passes it here as well as to rootView, so
   * both fields point to one object.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * bind only finds this view by id and does not configure it; adapter and layout setup are left
   * to the caller.
   */
  @NonNull
  public final RecyclerView rvIssueTypes;

  @NonNull
  public final CustomFontTextView txtGoToCheckout;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtReportTitle;

  @NonNull
  public final CustomFontTextView txtThanks1;

  @NonNull
  public final CustomFontTextView txtThanks2;

  private ActivityRateThanksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull CustomFontButton btnContinue, @NonNull RelativeLayout lyHeader,
      @NonNull RelativeLayout lyIssueTypes, @NonNull RelativeLayout lyLoading,
      @NonNull ImageView merchantLogoImage, @NonNull ImageView merchantProfileImage,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvIssueTypes,
      @NonNull CustomFontTextView txtGoToCheckout, @NonNull CustomFontTextView txtMerchantName,
      @NonNull CustomFontTextView txtReportTitle, @NonNull CustomFontTextView txtThanks1,
      @NonNull CustomFontTextView txtThanks2) {
    // Every argument was already checked for null in bind, so the constructor stores them without
    // checks.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.lyHeader = lyHeader;
    this.lyIssueTypes = lyIssueTypes;
    this.lyLoading = lyLoading;
    this.merchantLogoImage = merchantLogoImage;
    this.merchantProfileImage = merchantProfileImage;
    this.rootLayout = rootLayout;
    this.rvIssueTypes = rvIssueTypes;
    this.txtGoToCheckout = txtGoToCheckout;
    this.txtMerchantName = txtMerchantName;
    this.txtReportTitle = txtReportTitle;
    this.txtThanks1 = txtThanks1;
    this.txtThanks2 = txtThanks2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root element's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflater argument is false even when attachToParent is true. The attach step below
    // then calls parent.addView, so a null parent fails at that point.
    View root = inflater.inflate(R.layout.activity_rate_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateThanksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order matters only for the error message: the first null result stops the chain, so
      // later ids are not checked.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CustomFontButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ly_header;
      RelativeLayout lyHeader = ViewBindings.findChildViewById(rootView, id);
      if (lyHeader == null) {
        break missingId;
      }

      id = R.id.ly_issue_types;
      RelativeLayout lyIssueTypes = ViewBindings.findChildViewById(rootView, id);
      if (lyIssueTypes == null) {
        break missingId;
      }

      id = R.id.ly_loading;
      RelativeLayout lyLoading = ViewBindings.findChildViewById(rootView, id);
      if (lyLoading == null) {
        break missingId;
      }

      id = R.id.merchant_logo_image;
      ImageView merchantLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogoImage == null) {
        break missingId;
      }

      id = R.id.merchant_profile_image;
      ImageView merchantProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantProfileImage == null) {
        break missingId;
      }

      // Unlike the promo-code binding, this cast sits between lookups. A root that is not a
      // RelativeLayout throws ClassCastException here, after seven ids have been found and before
      // rv_issue_types and the text views are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_issue_types;
      RecyclerView rvIssueTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvIssueTypes == null) {
        break missingId;
      }

      id = R.id.txt_go_to_checkout;
      CustomFontTextView txtGoToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (txtGoToCheckout == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_report_title;
      CustomFontTextView txtReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTitle == null) {
        break missingId;
      }

      id = R.id.txt_thanks_1;
      CustomFontTextView txtThanks1 = ViewBindings.findChildViewById(rootView, id);
      if (txtThanks1 == null) {
        break missingId;
      }

      id = R.id.txt_thanks_2;
      CustomFontTextView txtThanks2 = ViewBindings.findChildViewById(rootView, id);
      if (txtThanks2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout.
      return new ActivityRateThanksBinding((RelativeLayout) rootView, btnBack, btnContinue,
          lyHeader, lyIssueTypes, lyLoading, merchantLogoImage, merchantProfileImage, rootLayout,
          rvIssueTypes, txtGoToCheckout, txtMerchantName, txtReportTitle, txtThanks1, txtThanks2);
    }
    // Reached only by a break. id holds the lookup that returned null, for example
    // com.pridevia.pridevia:id/txt_thanks_2 when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
