/*
 * Binds the item_checkout_type layout: a LinearLayout root, an ImageView and a CustomFontTextView.
 * bind finds the two children by id, reuses the root itself as lyRoot, and passes all of them to
 * the private constructor. The inflate methods only produce a root view and call bind.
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

public final class ItemCheckoutTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheckoutType;

  /**
   * Same object as the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final CustomFontTextView txtDescription;

  private ItemCheckoutTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCheckoutType, @NonNull LinearLayout lyRoot,
      @NonNull CustomFontTextView txtDescription) {
    this.rootView = rootView;
    this.imgCheckoutType = imgCheckoutType;
    this.lyRoot = lyRoot;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_type, parent, false);
    // attachToParent set to true needs a non-null parent, because the view is added here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_checkout_type;
      ImageView imgCheckoutType = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckoutType == null) {
        break missingId;
      }

      // lyRoot is taken from the root by casting rather than by id lookup, so it can never be the
      // missing view reported below. A root that is not a LinearLayout throws ClassCastException
      // here, after imgCheckoutType was already found.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new ItemCheckoutTypeBinding((LinearLayout) rootView, imgCheckoutType, lyRoot,
          txtDescription);
    }
    // id still holds whichever lookup failed, img_checkout_type or txt_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
