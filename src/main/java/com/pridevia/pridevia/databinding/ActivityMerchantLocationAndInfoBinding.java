/*
 * Binds the views of the R.layout.activity_merchant_location_and_info layout, which has a
 * LinearLayout root. Both inflate overloads end in bind. bind finds each of the seven children by
 * ID in a fixed order and stops at the first one absent by throwing with its resource name;
 * otherwise it wraps them, with the root, in a new binding. The fields are final and set once, so
 * a binding stays tied to the tree it was made from.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.AutoResizeTextView;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityMerchantLocationAndInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AutoResizeTextView, as is merchantPhone; the other text fields here are
   * CustomFontTextView, so the two kinds offer different widget methods.
   */
  @NonNull
  public final AutoResizeTextView merchantInfoAddress;

  @NonNull
  public final CustomFontTextView merchantInfoHour;

  @NonNull
  public final ImageView merchantInfoLogo;

  @NonNull
  public final CustomFontTextView merchantInfoWebsiteLink;

  /**
   * A TableRow distinct from the merchantInfoWebsiteLink text view, so the row and the link can be
   * handled separately.
   */
  @NonNull
  public final TableRow merchantInfoWebsiteRow;

  @NonNull
  public final AutoResizeTextView merchantPhone;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Reached only through bind, which has already checked that each argument is non-null.
   */
  private ActivityMerchantLocationAndInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeTextView merchantInfoAddress, @NonNull CustomFontTextView merchantInfoHour,
      @NonNull ImageView merchantInfoLogo, @NonNull CustomFontTextView merchantInfoWebsiteLink,
      @NonNull TableRow merchantInfoWebsiteRow, @NonNull AutoResizeTextView merchantPhone,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.merchantInfoAddress = merchantInfoAddress;
    this.merchantInfoHour = merchantInfoHour;
    this.merchantInfoLogo = merchantInfoLogo;
    this.merchantInfoWebsiteLink = merchantInfoWebsiteLink;
    this.merchantInfoWebsiteRow = merchantInfoWebsiteRow;
    this.merchantPhone = merchantPhone;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantLocationAndInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantLocationAndInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that root is the layout's top view, which bind expects;
    // attaching, if asked for, happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_merchant_location_and_info, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantLocationAndInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.merchant_info_address;
      AutoResizeTextView merchantInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoAddress == null) {
        break missingId;
      }

      id = R.id.merchant_info_hour;
      CustomFontTextView merchantInfoHour = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoHour == null) {
        break missingId;
      }

      id = R.id.merchant_info_logo;
      ImageView merchantInfoLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoLogo == null) {
        break missingId;
      }

      id = R.id.merchant_info_website_link;
      CustomFontTextView merchantInfoWebsiteLink = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoWebsiteLink == null) {
        break missingId;
      }

      id = R.id.merchant_info_website_row;
      TableRow merchantInfoWebsiteRow = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfoWebsiteRow == null) {
        break missingId;
      }

      id = R.id.merchant_phone;
      AutoResizeTextView merchantPhone = ViewBindings.findChildViewById(rootView, id);
      if (merchantPhone == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the others, so its R field is R.id.scrollView; a
      // rename in the layout must match it.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the root is of another type;
      // the child lookups above do not check the root's class.
      return new ActivityMerchantLocationAndInfoBinding((LinearLayout) rootView, merchantInfoAddress,
          merchantInfoHour, merchantInfoLogo, merchantInfoWebsiteLink, merchantInfoWebsiteRow,
          merchantPhone, scrollView);
    }
    // Reached only through a break, with id holding the lookup that returned null; the resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
