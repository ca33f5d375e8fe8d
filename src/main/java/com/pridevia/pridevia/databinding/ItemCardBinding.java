/*
 * Binds item_card: a RelativeLayout root containing an inner RelativeLayout and two text views.
 * Either inflate overload inflates the layout and calls bind. bind requires all three children
 * and, if any is absent, throws with the id name of the first one missing, checking in the order
 * ly_item, txt_card, txt_primary.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child container found by id, and a different object from the root returned by getRoot, since
   * the lookup never matches the root.
   */
  @NonNull
  public final RelativeLayout lyItem;

  @NonNull
  public final CustomFontTextView txtCard;

  @NonNull
  public final CustomFontTextView txtPrimary;

  private ItemCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout lyItem,
      @NonNull CustomFontTextView txtCard, @NonNull CustomFontTextView txtPrimary) {
    this.rootView = rootView;
    this.lyItem = lyItem;
    this.txtCard = txtCard;
    this.txtPrimary = txtPrimary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. When attachToParent is true the view is added by addView
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_item;
      RelativeLayout lyItem = ViewBindings.findChildViewById(rootView, id);
      if (lyItem == null) {
        break missingId;
      }

      id = R.id.txt_card;
      CustomFontTextView txtCard = ViewBindings.findChildViewById(rootView, id);
      if (txtCard == null) {
        break missingId;
      }

      id = R.id.txt_primary;
      CustomFontTextView txtPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtPrimary == null) {
        break missingId;
      }

      // Builds the binding only after every lookup returned non-null. The root cast assumes a
      // RelativeLayout.
      return new ItemCardBinding((RelativeLayout) rootView, lyItem, txtCard, txtPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view show up when inflate or bind is called, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
