/*
 * Gives typed access to the views of the fragment_dialog_all_deals layout: a pay button, two
 * images, three nested RelativeLayouts and two text views. Callers either inflate the layout
 * through one of the inflate methods or pass an already inflated view to bind, and both paths end
 * in bind. bind looks up every required child by id and builds the instance only when all of them
 * are found. The result is immutable, and getRoot returns the top-level view so it can be shown or
 * attached.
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

public final class FragmentDialogAllDealsBinding implements ViewBinding {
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

  /**
   * Only bind calls this constructor. Several parameters share a type (three RelativeLayouts, two
   * text views), so swapping two of them in the call would compile without any error.
   */
  private FragmentDialogAllDealsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnPay, @NonNull ImageView dialogCancel,
      @NonNull ImageView imgLogo, @NonNull RelativeLayout root, @NonNull RelativeLayout root2,
      @NonNull RelativeLayout root3, @NonNull CustomFontTextView txtDescription,
      @NonNull CustomFontTextView txtTitle) {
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
  public static FragmentDialogAllDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAllDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, because an attached inflate returns
    // the parent instead of the layout root, and bind needs the root itself. The parent is still
    // passed so the root's layout params are resolved against it. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_all_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogAllDealsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.btn_pay;
      // findChildViewById searches only rootView's descendants, never rootView itself. If a view
      // with this id exists but has another class, this assignment throws a ClassCastException
      // instead of reaching the missing-view error.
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

      // This line is reached only when all eight lookups return non-null, which is what makes the
      // NonNull fields hold.
      return new FragmentDialogAllDealsBinding((RelativeLayout) rootView, btnPay, dialogCancel,
          imgLogo, root, root2, root3, txtDescription, txtTitle);
    }
    // For example, if btn_pay is found but dialog_cancel is not, id still holds R.id.dialog_cancel
    // here, and getResourceName turns it into the full package:id/dialog_cancel name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
