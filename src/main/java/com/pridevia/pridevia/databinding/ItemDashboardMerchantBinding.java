/*
 * Binds the item_dashboard_merchant layout, whose FrameLayout root contains an ImageView, a
 * RotatedCustomFontTextView and a nested FrameLayout. bind looks up the three children by id,
 * exposes the root itself through the field root, and throws with a resource name if any child is
 * absent. Both inflate methods inflate the layout and then call bind.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.RotatedCustomFontTextView;

public final class ItemDashboardMerchantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDashboardMerchant;

  @NonNull
  public final RotatedCustomFontTextView lblTabOpen;

  /**
   * The root view itself, identical to what getRoot() returns; not to be confused with the local
   * variable root in inflate.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Looked up by id among the root's children, so it is a separate FrameLayout from root.
   */
  @NonNull
  public final FrameLayout viewTabOpen;

  private ItemDashboardMerchantBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDashboardMerchant, @NonNull RotatedCustomFontTextView lblTabOpen,
      @NonNull FrameLayout root, @NonNull FrameLayout viewTabOpen) {
    this.rootView = rootView;
    this.imgDashboardMerchant = imgDashboardMerchant;
    this.lblTabOpen = lblTabOpen;
    this.root = root;
    this.viewTabOpen = viewTabOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; parent, if given, only supplies layout params.
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dashboard_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMerchantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_dashboard_merchant;
      ImageView imgDashboardMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imgDashboardMerchant == null) {
        break missingId;
      }

      id = R.id.lbl_tab_open;
      RotatedCustomFontTextView lblTabOpen = ViewBindings.findChildViewById(rootView, id);
      if (lblTabOpen == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so it has no lookup step and cannot be the missing
      // view; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.view_tab_open;
      FrameLayout viewTabOpen = ViewBindings.findChildViewById(rootView, id);
      if (viewTabOpen == null) {
        break missingId;
      }

      return new ItemDashboardMerchantBinding((FrameLayout) rootView, imgDashboardMerchant,
          lblTabOpen, root, viewTabOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
