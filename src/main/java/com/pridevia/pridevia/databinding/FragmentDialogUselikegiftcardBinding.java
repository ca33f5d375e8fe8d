/*
 * Binds a layout with a RelativeLayout top view to eleven child views: one ImageView, one
 * LinearLayout, a nested RelativeLayout and eight CustomFontTextView fields. bind checks that each
 * required child exists under its id and has the expected type, in a fixed order. It then builds
 * the instance through the private constructor, and the fields are never reassigned afterwards.
 * Either inflate overload inflates the layout, optionally adds it to a parent, and ends in bind,
 * so a missing view fails at creation rather than at first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogUselikegiftcardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final LinearLayout lySwitch;

  /**
   * Child RelativeLayout found by the id root; it is separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView txtEmail;

  @NonNull
  public final CustomFontTextView txtLine1;

  @NonNull
  public final CustomFontTextView txtLine2;

  @NonNull
  public final CustomFontTextView txtLine3;

  @NonNull
  public final CustomFontTextView txtPayOnline;

  @NonNull
  public final CustomFontTextView txtPayStore;

  @NonNull
  public final CustomFontTextView txtPhone;

  @NonNull
  public final CustomFontTextView txtTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes each argument only after
   * a non-null check.
   */
  private FragmentDialogUselikegiftcardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull LinearLayout lySwitch, @NonNull RelativeLayout root,
      @NonNull CustomFontTextView txtEmail, @NonNull CustomFontTextView txtLine1,
      @NonNull CustomFontTextView txtLine2, @NonNull CustomFontTextView txtLine3,
      @NonNull CustomFontTextView txtPayOnline, @NonNull CustomFontTextView txtPayStore,
      @NonNull CustomFontTextView txtPhone, @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.lySwitch = lySwitch;
    this.root = root;
    this.txtEmail = txtEmail;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
    this.txtPayOnline = txtPayOnline;
    this.txtPayStore = txtPayStore;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied and the caller must attach the
   * returned root.
   */
  @NonNull
  public static FragmentDialogUselikegiftcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogUselikegiftcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; the explicit addView below does the
    // attaching, so bind always receives the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_dialog_uselikegiftcard, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogUselikegiftcardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null result breaks out of this block to the throw; reaching the return at its end means
    // all eleven lookups succeeded.
    missingId: {
      // id is updated before every lookup so that, at a break, it names the view that failed. If
      // dialog_cancel, ly_switch, root and txt_email are found but txt_line1 is absent, id holds
      // R.id.txt_line1 when the break fires.
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.ly_switch;
      LinearLayout lySwitch = ViewBindings.findChildViewById(rootView, id);
      if (lySwitch == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_email;
      // The generic result is cast to CustomFontTextView on assignment, so a view of another class
      // under txt_email throws ClassCastException rather than breaking out.
      CustomFontTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_line1;
      CustomFontTextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1 == null) {
        break missingId;
      }

      id = R.id.txt_line2;
      CustomFontTextView txtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine2 == null) {
        break missingId;
      }

      id = R.id.txt_line3;
      CustomFontTextView txtLine3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine3 == null) {
        break missingId;
      }

      id = R.id.txt_pay_online;
      CustomFontTextView txtPayOnline = ViewBindings.findChildViewById(rootView, id);
      if (txtPayOnline == null) {
        break missingId;
      }

      id = R.id.txt_pay_store;
      CustomFontTextView txtPayStore = ViewBindings.findChildViewById(rootView, id);
      if (txtPayStore == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      CustomFontTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // bind's argument is cast here, so it must itself be a RelativeLayout or this throws
      // ClassCastException.
      return new FragmentDialogUselikegiftcardBinding((RelativeLayout) rootView, dialogCancel,
          lySwitch, root, txtEmail, txtLine1, txtLine2, txtLine3, txtPayOnline, txtPayStore,
          txtPhone, txtTitle);
    }
    // Converts the held id to its package:type/name form so the error message says which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
