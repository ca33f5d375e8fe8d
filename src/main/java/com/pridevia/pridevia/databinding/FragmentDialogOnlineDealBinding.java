/*
 * Holds direct references to the views of the online-deal dialog layout, so callers reach its pay
 * button, cancel and logo images, three nested layouts and two texts without searching the tree
 * again. inflate builds the layout and passes its root to bind. bind looks up each required child
 * by id in a fixed order and either hands all of them to the private constructor or throws on the
 * first one it cannot find.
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
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogOnlineDealBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; it is a different object from the field root,
   * which is a nested layout found by its own id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnPay;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout root2;

  @NonNull
  public final RelativeLayout root3;

  @NonNull
  public final CustomFontTextView txtDescription;

  @NonNull
  public final CustomFontTextView txtTitle;

  private FragmentDialogOnlineDealBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnPay, @NonNull ImageView dialogCancel, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout root, @NonNull RelativeLayout root2, @NonNull RelativeLayout root3,
      @NonNull CustomFontTextView txtDescription, @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.dialogCancel = dialogCancel;
    this.imgLogo = imgLogo;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogOnlineDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that passes no parent, so the view comes back detached, with no parent to take
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogOnlineDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives this layout's own root rather
    // than parent; parent is passed only so layout parameters resolve against it, and it must be
    // non-null when attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.fragment_dialog_online_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogOnlineDealBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still names
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_pay;
      CustomFontButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.root2;
      RelativeLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.root3;
      RelativeLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new FragmentDialogOnlineDealBinding((RelativeLayout) rootView, btnPay, dialogCancel,
          imgLogo, root, root2, root3, txtDescription, txtTitle);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.pridevia.pridevia:id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
