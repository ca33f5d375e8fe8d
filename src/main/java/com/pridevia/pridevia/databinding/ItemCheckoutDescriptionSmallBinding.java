/*
 * Binds the item_checkout_description_small layout, whose LinearLayout root holds the two
 * CustomFontTextView children txtDescription and txtNumber. Inflation goes through bind, which
 * looks both up by id and either returns a complete binding or throws, naming the first view it
 * could not find.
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

public final class ItemCheckoutDescriptionSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView txtDescription;

  @NonNull
  public final CustomFontTextView txtNumber;

  private ItemCheckoutDescriptionSmallBinding(@NonNull LinearLayout rootView,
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
  public static ItemCheckoutDescriptionSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutDescriptionSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attaching is decided only by attachToParent below; parent, if
    // non-null, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_checkout_description_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDescriptionSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups set id first, so a break leaves id pointing at the missing view for the error
    // message built after the block.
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemCheckoutDescriptionSmallBinding((LinearLayout) rootView, txtDescription,
          txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name, not a null return, signals that the
    // layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
