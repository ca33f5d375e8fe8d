/*
 * Gives typed access to the twenty-three required child views of the fragment_dialog_howtopay
 * layout: image views, a LinearLayout, three CardViews, two nested RelativeLayouts, a WebView and
 * many custom-font text views. Either inflate overload inflates the layout unattached, optionally
 * adds it to a parent, and hands it to bind. bind resolves each child by id in alphabetical order
 * of the id names. It builds the immutable holder only when every child is found, and otherwise
 * throws a NullPointerException naming the first missing id. Once built, the fields can be read
 * without any further lookups, and getRoot returns the view to display.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class FragmentDialogHowtopayBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. A layout with a different top-level
   * type fails with a ClassCastException when bind builds the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView dialogCancel2;

  @NonNull
  public final ImageView imgLogoMerchant;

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

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout root2;

  /**
   * This field is a platform WebView rather than a text view, so any content it shows must be
   * loaded through the WebView API.
   */
  @NonNull
  public final WebView terms;

  @NonNull
  public final CustomFontTextView txt1;

  @NonNull
  public final CustomFontTextView txt2;

  @NonNull
  public final CustomFontTextView txt3;

  @NonNull
  public final CustomFontTextView txtInfo1;

  @NonNull
  public final CustomFontTextView txtInfo3;

  @NonNull
  public final CustomFontTextView txtLine1;

  @NonNull
  public final CustomFontTextView txtLine2;

  @NonNull
  public final CustomFontTextView txtLine3;

  @NonNull
  public final CustomFontTextView txtMerchantName;

  @NonNull
  public final CustomFontTextView txtOpenTerms;

  @NonNull
  public final CustomFontTextView txtSubtitle;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Most of its parameters are
   * CustomFontTextView or ImageView, so arguments out of order would still compile and would bind
   * the wrong views to fields. The argument order in bind must match this parameter list exactly.
   */
  private FragmentDialogHowtopayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView dialogCancel, @NonNull ImageView dialogCancel2,
      @NonNull ImageView imgLogoMerchant, @NonNull ImageView imgTitle,
      @NonNull LinearLayout lyTitle1, @NonNull CardView number1, @NonNull CardView number2,
      @NonNull CardView number3, @NonNull RelativeLayout root, @NonNull RelativeLayout root2,
      @NonNull WebView terms, @NonNull CustomFontTextView txt1, @NonNull CustomFontTextView txt2,
      @NonNull CustomFontTextView txt3, @NonNull CustomFontTextView txtInfo1,
      @NonNull CustomFontTextView txtInfo3, @NonNull CustomFontTextView txtLine1,
      @NonNull CustomFontTextView txtLine2, @NonNull CustomFontTextView txtLine3,
      @NonNull CustomFontTextView txtMerchantName, @NonNull CustomFontTextView txtOpenTerms,
      @NonNull CustomFontTextView txtSubtitle) {
    this.rootView = rootView;
    this.back = back;
    this.dialogCancel = dialogCancel;
    this.dialogCancel2 = dialogCancel2;
    this.imgLogoMerchant = imgLogoMerchant;
    this.imgTitle = imgTitle;
    this.lyTitle1 = lyTitle1;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.root = root;
    this.root2 = root2;
    this.terms = terms;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtInfo1 = txtInfo1;
    this.txtInfo3 = txtInfo3;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
    this.txtMerchantName = txtMerchantName;
    this.txtOpenTerms = txtOpenTerms;
    this.txtSubtitle = txtSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogHowtopayBinding inflate(@NonNull LayoutInflater inflater) {
    // Both inflate overloads lead to bind. This one uses no parent, so the root gets no layout
    // params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogHowtopayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the layout root instead of the parent,
    // and bind needs the root. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_howtopay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogHowtopayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Each lookup searches rootView's descendants, never rootView itself. A view with the
      // expected id but a different class throws a ClassCastException at its assignment rather
      // than producing the missing-view error.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_cancel2;
      ImageView dialogCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel2 == null) {
        break missingId;
      }

      id = R.id.img_logo_merchant;
      ImageView imgLogoMerchant = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoMerchant == null) {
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
      // The three CardView lookups follow one another in name order: number1, number2, number3. If
      // number2 is the first id missing, the error names number2 even when number3 is missing too.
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

      id = R.id.root2;
      RelativeLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.terms;
      // The WebView is required like every other child. A layout variant without the terms id
      // fails here with that id in the message.
      WebView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.txt_1;
      // The text views run from txt_1 to txt_subtitle in alphabetical order. txt_1 comes before
      // txt_info1 because the digit sorts before the letter.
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

      id = R.id.txt_info1;
      CustomFontTextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txt_info3;
      CustomFontTextView txtInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo3 == null) {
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

      id = R.id.txt_merchant_name;
      CustomFontTextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_open_terms;
      CustomFontTextView txtOpenTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTerms == null) {
        break missingId;
      }

      id = R.id.txt_subtitle;
      CustomFontTextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups return non-null, which makes every
      // NonNull field hold.
      return new FragmentDialogHowtopayBinding((RelativeLayout) rootView, back, dialogCancel,
          dialogCancel2, imgLogoMerchant, imgTitle, lyTitle1, number1, number2, number3, root, root2,
          terms, txt1, txt2, txt3, txtInfo1, txtInfo3, txtLine1, txtLine2, txtLine3, txtMerchantName,
          txtOpenTerms, txtSubtitle);
    }
    // getResourceName turns the last assigned id into its full package:id/name form. For example,
    // if only txt_open_terms is missing, the message ends with id/txt_open_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
