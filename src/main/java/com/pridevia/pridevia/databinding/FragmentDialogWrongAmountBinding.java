/*
 * Binds the wrong-amount dialog layout to typed references, so callers reach its button, close
 * icon, four layouts and text views without repeated id lookups. Both inflate methods build the
 * view tree from the layout resource and pass it to bind. bind resolves sixteen child ids in a
 * fixed order. It then either returns a binding that holds every view or throws, naming the first
 * id it could not find. The fields are final and set once by the private constructor, so the
 * binding's references never change after bind returns.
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
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogWrongAmountBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reachable only through getRoot; it is a different
   * view from the public root field below.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnReenter;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final LinearLayout lyNo;

  @NonNull
  public final LinearLayout lySwitch;

  @NonNull
  public final LinearLayout lyYes;

  /**
   * A RelativeLayout found by the id R.id.root somewhere beneath rootView, not the tree's top
   * view; getRoot never returns it.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView txtEmail;

  @NonNull
  public final CustomFontTextView txtLine1;

  @NonNull
  public final CustomFontTextView txtLine1B;

  @NonNull
  public final CustomFontTextView txtLine2;

  @NonNull
  public final CustomFontTextView txtLine2B;

  @NonNull
  public final CustomFontTextView txtLine3;

  @NonNull
  public final CustomFontTextView txtNo;

  @NonNull
  public final CustomFontTextView txtPhone;

  @NonNull
  public final CustomFontTextView txtTitle;

  @NonNull
  public final CustomFontTextView txtYes;

  /**
   * Private, so every binding comes from bind, which has already checked each argument for null.
   */
  private FragmentDialogWrongAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnReenter, @NonNull ImageView dialogCancel,
      @NonNull LinearLayout lyNo, @NonNull LinearLayout lySwitch, @NonNull LinearLayout lyYes,
      @NonNull RelativeLayout root, @NonNull CustomFontTextView txtEmail,
      @NonNull CustomFontTextView txtLine1, @NonNull CustomFontTextView txtLine1B,
      @NonNull CustomFontTextView txtLine2, @NonNull CustomFontTextView txtLine2B,
      @NonNull CustomFontTextView txtLine3, @NonNull CustomFontTextView txtNo,
      @NonNull CustomFontTextView txtPhone, @NonNull CustomFontTextView txtTitle,
      @NonNull CustomFontTextView txtYes) {
    this.rootView = rootView;
    this.btnReenter = btnReenter;
    this.dialogCancel = dialogCancel;
    this.lyNo = lyNo;
    this.lySwitch = lySwitch;
    this.lyYes = lyYes;
    this.root = root;
    this.txtEmail = txtEmail;
    this.txtLine1 = txtLine1;
    this.txtLine1B = txtLine1B;
    this.txtLine2 = txtLine2;
    this.txtLine2B = txtLine2B;
    this.txtLine3 = txtLine3;
    this.txtNo = txtNo;
    this.txtPhone = txtPhone;
    this.txtTitle = txtTitle;
    this.txtYes = txtYes;
  }

  /**
   * Returns the view that inflate produced or that was passed to bind, typed as RelativeLayout
   * because bind cast it to that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the layout's top view gets no
   * parent-derived layout params and stays unattached.
   */
  @NonNull
  public static FragmentDialogWrongAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentDialogWrongAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that inflate returns the layout's own top view rather
    // than parent; parent is still passed so its LayoutParams apply to that view, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_wrong_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id fails at this call, with the NullPointerException built
    // at the end of bind.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere; rootView must be a RelativeLayout, or the cast before
   * construction throws ClassCastException.
   */
  @NonNull
  public static FragmentDialogWrongAmountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after the block knows which one was missing; only a run with no failures reaches
    // the return inside.
    missingId: {
      // The lookup order decides which id gets reported: if both btn_reenter and txt_phone are
      // absent, id is still R.id.btn_reenter at the break, and the message names that one.
      id = R.id.btn_reenter;
      CustomFontButton btnReenter = ViewBindings.findChildViewById(rootView, id);
      if (btnReenter == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.ly_no;
      LinearLayout lyNo = ViewBindings.findChildViewById(rootView, id);
      if (lyNo == null) {
        break missingId;
      }

      id = R.id.ly_switch;
      LinearLayout lySwitch = ViewBindings.findChildViewById(rootView, id);
      if (lySwitch == null) {
        break missingId;
      }

      id = R.id.ly_yes;
      LinearLayout lyYes = ViewBindings.findChildViewById(rootView, id);
      if (lyYes == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_email;
      CustomFontTextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_line1;
      CustomFontTextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1 == null) {
        break missingId;
      }

      id = R.id.txt_line1_b;
      CustomFontTextView txtLine1B = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1B == null) {
        break missingId;
      }

      id = R.id.txt_line2;
      CustomFontTextView txtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine2 == null) {
        break missingId;
      }

      id = R.id.txt_line2_b;
      CustomFontTextView txtLine2B = ViewBindings.findChildViewById(rootView, id);
      if (txtLine2B == null) {
        break missingId;
      }

      id = R.id.txt_line3;
      CustomFontTextView txtLine3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine3 == null) {
        break missingId;
      }

      id = R.id.txt_no;
      CustomFontTextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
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

      id = R.id.txt_yes;
      CustomFontTextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have found a view.
      return new FragmentDialogWrongAmountBinding((RelativeLayout) rootView, btnReenter,
          dialogCancel, lyNo, lySwitch, lyYes, root, txtEmail, txtLine1, txtLine1B, txtLine2,
          txtLine2B, txtLine3, txtNo, txtPhone, txtTitle, txtYes);
    }
    // Turns the numeric id into its full name in package:type/entry form; if only txt_title is
    // absent, the message ends in a name ending id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
