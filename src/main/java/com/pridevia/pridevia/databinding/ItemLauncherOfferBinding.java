/*
 * Holds typed references to one inflated item_launcher_offer tree: its RelativeLayout root and
 * eight descendant views. Both inflate overloads build the tree and then call bind. bind looks up
 * each child by id and either builds the instance through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so an instance
 * stays tied to the tree it was bound to.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ItemLauncherOfferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout endtext;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final CustomFontTextView txtAt;

  @NonNull
  public final CustomFontTextView txtBotTitle;

  @NonNull
  public final CustomFontTextView txtTime;

  @NonNull
  public final CustomFontTextView txtTopTitle;

  private ItemLauncherOfferBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull View divider, @NonNull LinearLayout endtext, @NonNull ImageView imgLogo,
      @NonNull CustomFontTextView txtAt, @NonNull CustomFontTextView txtBotTitle,
      @NonNull CustomFontTextView txtTime, @NonNull CustomFontTextView txtTopTitle) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.divider = divider;
    this.endtext = endtext;
    this.imgLogo = imgLogo;
    this.txtAt = txtAt;
    this.txtBotTitle = txtBotTitle;
    this.txtTime = txtTime;
    this.txtTopTitle = txtTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauncherOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauncherOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and addView below does any attaching;
    // passing attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_launcher_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauncherOfferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and id holds the one just tried, so a break leaves id at the
    // first missing view. Reaching the return means all eight views were found.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endtext;
      LinearLayout endtext = ViewBindings.findChildViewById(rootView, id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.txt_at;
      CustomFontTextView txtAt = ViewBindings.findChildViewById(rootView, id);
      if (txtAt == null) {
        break missingId;
      }

      id = R.id.txt_bot_title;
      CustomFontTextView txtBotTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBotTitle == null) {
        break missingId;
      }

      id = R.id.txt_time;
      CustomFontTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_top_title;
      CustomFontTextView txtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      return new ItemLauncherOfferBinding((RelativeLayout) rootView, cardview, divider, endtext,
          imgLogo, txtAt, txtBotTitle, txtTime, txtTopTitle);
    }
    // Turns the int id into its package:type/entry name; for example, a missing txt_time gives a
    // message ending in ":id/txt_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
