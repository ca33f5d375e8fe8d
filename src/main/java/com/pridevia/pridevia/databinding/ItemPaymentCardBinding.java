/*
 * Wraps the item_payment_card layout in a holder with typed final fields. The layout has a
 * RelativeLayout root with one ImageView and three CustomFontTextView children. inflate inflates
 * the layout and passes the root to bind. bind finds the four children by ID and constructs the
 * holder only once all are present; otherwise it throws, naming the first absent ID.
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

public final class ItemPaymentCardBinding implements ViewBinding {
  /**
   * RelativeLayout top view returned by getRoot; bind casts the given root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPaymentArrow;

  @NonNull
  public final CustomFontTextView itemPaymentCardEnding;

  @NonNull
  public final CustomFontTextView itemPaymentExpiration;

  @NonNull
  public final CustomFontTextView itemPaymentPrimary;

  /**
   * Reachable only through bind, so every field is non-null once the object is constructed.
   */
  private ItemPaymentCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemPaymentArrow, @NonNull CustomFontTextView itemPaymentCardEnding,
      @NonNull CustomFontTextView itemPaymentExpiration,
      @NonNull CustomFontTextView itemPaymentPrimary) {
    this.rootView = rootView;
    this.itemPaymentArrow = itemPaymentArrow;
    this.itemPaymentCardEnding = itemPaymentCardEnding;
    this.itemPaymentExpiration = itemPaymentExpiration;
    this.itemPaymentPrimary = itemPaymentPrimary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the inflater attaching; addView below attaches only
    // when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // The label lets any failed lookup skip past the return to the error path. item_payment_arrow
    // is checked first, so its absence is reported even if other views are also missing.
    missingId: {
      id = R.id.item_payment_arrow;
      ImageView itemPaymentArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentArrow == null) {
        break missingId;
      }

      id = R.id.item_payment_card_ending;
      CustomFontTextView itemPaymentCardEnding = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentCardEnding == null) {
        break missingId;
      }

      id = R.id.item_payment_expiration;
      CustomFontTextView itemPaymentExpiration = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentExpiration == null) {
        break missingId;
      }

      id = R.id.item_payment_primary;
      CustomFontTextView itemPaymentPrimary = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentPrimary == null) {
        break missingId;
      }

      // The cast happens after all four lookups, so a wrong root type throws ClassCastException,
      // not the missing-view error.
      return new ItemPaymentCardBinding((RelativeLayout) rootView, itemPaymentArrow,
          itemPaymentCardEnding, itemPaymentExpiration, itemPaymentPrimary);
    }
    // Converts the failed numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
