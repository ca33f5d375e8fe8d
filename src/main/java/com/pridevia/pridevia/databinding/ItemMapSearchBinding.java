/*
 * Binds an inflated item_map_search tree: a divider and two text views found under the root, plus
 * the root itself. The root is exposed twice, privately as rootView through getRoot and publicly
 * as lyItem. Both inflate overloads build the tree and then pass it to bind, so every path goes
 * through the same checks and the same missing-id error.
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

public final class ItemMapSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Set to the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout lyItem;

  @NonNull
  public final CustomFontTextView txtBotTitle;

  @NonNull
  public final CustomFontTextView txtTopTitle;

  private ItemMapSearchBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout lyItem, @NonNull CustomFontTextView txtBotTitle,
      @NonNull CustomFontTextView txtTopTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.lyItem = lyItem;
    this.txtBotTitle = txtBotTitle;
    this.txtTopTitle = txtTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; with attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is not looked up by id. This cast runs before the two text view lookups, so a
      // root that is not a RelativeLayout throws ClassCastException even when a later view is also
      // missing.
      RelativeLayout lyItem = (RelativeLayout) rootView;

      id = R.id.txt_bot_title;
      CustomFontTextView txtBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBotTitle == null) {
        break missingId;
      }

      id = R.id.txt_top_title;
      CustomFontTextView txtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitle == null) {
        break missingId;
      }

      return new ItemMapSearchBinding((RelativeLayout) rootView, divider, lyItem, txtBotTitle,
          txtTopTitle);
    }
    // id still holds the last id tried, so the message names the first view that could not be
    // found, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
