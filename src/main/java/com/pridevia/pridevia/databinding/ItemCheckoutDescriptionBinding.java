/*
 * Binds the item_checkout_description layout, a LinearLayout root with two CustomFontTextView
 * children, txtDescription and txtNumber. The inflate methods inflate the layout and delegate to
 * bind, which finds both children by id and throws rather than returning a binding with a missing
 * view.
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

public final class ItemCheckoutDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtDescription;

  @NonNull
  public final CustomFontTextView txtNumber;

  private ItemCheckoutDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView txtDescription, @NonNull CustomFontTextView txtNumber) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view: parent only provides layout params, and addView below
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_checkout_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the id of the view that could
    // not be found; txt_description is checked before txt_number.
    missingId: {
      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_number;
      CustomFontTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemCheckoutDescriptionBinding((LinearLayout) rootView, txtDescription, txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
