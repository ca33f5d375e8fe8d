/*
 * Turns the credit card info layout into one object with typed references to its views, so callers
 * look each view up once instead of searching by ID. The path is inflate, then bind, then the
 * private constructor: inflate builds the view tree, bind finds every required child by ID, and
 * the constructor only stores the results. If any required child is absent, bind throws instead of
 * returning a partly filled binding. getRoot hands back the top view for use as the fragment's or
 * dialog's content.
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
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentCreditCardInfoBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. It is not the same view as the
   * public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final CustomFontButton dialogCancelBtn;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final LinearLayout lyTitle1;

  @NonNull
  public final CardView number1;

  @NonNull
  public final CardView number2;

  @NonNull
  public final CardView number3;

  /**
   * A child RelativeLayout found by the ID root inside the tree. It is a different view from
   * rootView, which is the tree's top.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView txt1;

  @NonNull
  public final CustomFontTextView txt2;

  @NonNull
  public final CustomFontTextView txt3;

  @NonNull
  public final CustomFontTextView txtLine1;

  @NonNull
  public final CustomFontTextView txtLine2;

  @NonNull
  public final CustomFontTextView txtLine3;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentCreditCardInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull CustomFontButton dialogCancelBtn,
      @NonNull ImageView imgTitle, @NonNull LinearLayout lyTitle1, @NonNull CardView number1,
      @NonNull CardView number2, @NonNull CardView number3, @NonNull RelativeLayout root,
      @NonNull CustomFontTextView txt1, @NonNull CustomFontTextView txt2,
      @NonNull CustomFontTextView txt3, @NonNull CustomFontTextView txtLine1,
      @NonNull CustomFontTextView txtLine2, @NonNull CustomFontTextView txtLine3) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCancelBtn = dialogCancelBtn;
    this.imgTitle = imgTitle;
    this.lyTitle1 = lyTitle1;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.root = root;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. With true, LayoutInflater would return
    // the parent instead of the inflated layout, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_credit_card_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup tried, so the error after the block can name the view that
    // was missing.
    int id;
    // A labeled block: any break skips the return and falls through to the exception. Only a run
    // with every lookup found reaches the constructor.
    missingId: {
      id = R.id.dialog_cancel;
      // findChildViewById searches the descendants of rootView for a view with this ID, and gives
      // null when there is none.
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_btn;
      CustomFontButton dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.ly_title1;
      LinearLayout lyTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle1 == null) {
        break missingId;
      }

      id = R.id.number1;
      CardView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      CardView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      CardView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_1;
      CustomFontTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      CustomFontTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      CustomFontTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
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

      // The cast assumes the layout's top element is a RelativeLayout. If it is not, this throws a
      // ClassCastException even though every child was found.
      return new FragmentCreditCardInfoBinding((RelativeLayout) rootView, dialogCancel,
          dialogCancelBtn, imgTitle, lyTitle1, number1, number2, number3, root, txt1, txt2, txt3,
          txtLine1, txtLine2, txtLine3);
    }
    // getResourceName gives the full name, in the form package:id/entry. For example, a missing
    // txt_2 leaves id set to R.id.txt_2, so the message ends with id/txt_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
