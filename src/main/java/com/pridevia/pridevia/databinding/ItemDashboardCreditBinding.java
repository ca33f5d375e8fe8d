/*
 * Binds the item_dashboard_credit layout, a LinearLayout root with two CustomFontTextView
 * children. bind treats the root itself as lyBase, then finds txtCredits and txtMerchantName by
 * id, throwing with the resource name of the first missing one. The inflate methods inflate the
 * layout and hand the root to bind.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemDashboardCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as getRoot(); it is never looked up by id.
   */
  @NonNull
  public final LinearLayout lyBase;

  @NonNull
  public final CustomFontTextView txtCredits;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  private ItemDashboardCreditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyBase,
      @NonNull CustomFontTextView txtCredits, @NonNull CustomFontTextView txtMerchantName) {
    this.rootView = rootView;
    this.lyBase = lyBase;
    this.txtCredits = txtCredits;
    this.txtMerchantName = txtMerchantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCreditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout lyBase = (LinearLayout) rootView;

    // The root was already cast before this block, so a root that is not a LinearLayout fails with
    // ClassCastException before any child is searched; id only needs to cover the two lookups
    // below.
    int id;
    missingId: {
      id = R.id.txt_credits;
      CustomFontTextView txtCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtCredits == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      return new ItemDashboardCreditBinding((LinearLayout) rootView, lyBase, txtCredits,
          txtMerchantName);
    }
    // id is txt_credits or txt_merchant_name, whichever lookup returned null; getResourceName
    // turns it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
