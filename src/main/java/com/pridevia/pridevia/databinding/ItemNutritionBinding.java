/*
 * Binds the item_nutrition layout. inflate builds the layout and delegates to bind, which resolves
 * three child views by ID and wraps them with the root in a holder whose fields are all final. The
 * root doubles as lyBase. If a child is missing, bind throws with that child's resource name
 * instead of returning.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemNutritionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMerchant;

  @NonNull
  public final LinearLayout lyBase;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtSportTitle;

  /**
   * Called only by bind, after each child lookup has produced a non-null view.
   */
  private ItemNutritionBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMerchant,
      @NonNull LinearLayout lyBase, @NonNull CustomFontTextView txtMerchantName,
      @NonNull CustomFontTextView txtSportTitle) {
    this.rootView = rootView;
    this.imgMerchant = imgMerchant;
    this.lyBase = lyBase;
    this.txtMerchantName = txtMerchantName;
    this.txtSportTitle = txtSportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get layout params, but never attached by the inflater; attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutritionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.img_merchant;
      ImageView imgMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchant == null) {
        break missingId;
      }

      // Taken from the root by cast, without a lookup, so id still holds img_merchant at this
      // point; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout lyBase = (LinearLayout) rootView;

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_sport_title;
      CustomFontTextView txtSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSportTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lyBase.
      return new ItemNutritionBinding((LinearLayout) rootView, imgMerchant, lyBase, txtMerchantName,
          txtSportTitle);
    }
    // Lookup order decides what is reported: if both txt_merchant_name and txt_sport_title are
    // absent, only txt_merchant_name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
