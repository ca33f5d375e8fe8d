/*
 * Binds the item_contact layout: a RelativeLayout root with two ImageViews and two
 * CustomFontTextViews. bind finds the four children by id in a fixed order, takes the root itself
 * as lyBase, and only then builds the binding. Any missing child makes it throw with that child's
 * resource name. Both inflate methods end in bind.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Refers to the root view itself, the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout lyBase;

  @NonNull
  public final CustomFontTextView txtData;

  @NonNull
  public final CustomFontTextView txtName;

  private ItemContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgCheck, @NonNull RelativeLayout lyBase,
      @NonNull CustomFontTextView txtData, @NonNull CustomFontTextView txtName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgCheck = imgCheck;
    this.lyBase = lyBase;
    this.txtData = txtData;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; parent only supplies layout params, and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as img_arrow, img_check, txt_data, txt_name, each setting id first, so a failure
    // reports the earliest missing view in that order.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // No lookup is done for lyBase; the cast covers it, so a root that is not a RelativeLayout
      // throws ClassCastException here before txt_data is checked.
      RelativeLayout lyBase = (RelativeLayout) rootView;

      id = R.id.txt_data;
      CustomFontTextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_name;
      CustomFontTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemContactBinding((RelativeLayout) rootView, imgArrow, imgCheck, lyBase, txtData,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
