/*
 * Maps the card-entry screen layout, which includes a Stripe CardInputWidget, to typed view
 * references. inflate builds the view tree from the layout resource and passes its root to bind.
 * bind looks up each required child by id and hands them all to the private constructor, so a
 * binding exists only when every child was found. Callers can inflate a new tree or call bind on a
 * root they already hold, and getRoot then returns that same root.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.stripe.android.view.CardInputWidget;

public final class ActivityAddCreditCardDetail2Binding implements ViewBinding {
  /**
   * The root the binding was built from and the value getRoot returns; rootLayout refers to the
   * same object, because bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView bigText1;

  @NonNull
  public final CustomFontTextView bigText2;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView imgCards;

  @NonNull
  public final CustomFontTextView imgInfo;

  @NonNull
  public final ImageButton imgScan;

  @NonNull
  public final RelativeLayout lyBottom;

  @NonNull
  public final ImageView prideviaLogo;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Card entry widget from the Stripe Android library; bind fails unless the layout declares it
   * under the stripe_input id.
   */
  @NonNull
  public final CardInputWidget stripeInput;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final CustomFontTextView txtInfo;

  @NonNull
  public final CustomFontTextView txtSkip;

  private ActivityAddCreditCardDetail2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView bigText1, @NonNull CustomFontTextView bigText2,
      @NonNull CustomActionProcessFontButton btnSubmit, @NonNull CardView cvContainer,
      @NonNull ImageView imgCards, @NonNull CustomFontTextView imgInfo,
      @NonNull ImageButton imgScan, @NonNull RelativeLayout lyBottom,
      @NonNull ImageView prideviaLogo, @NonNull RelativeLayout rootLayout,
      @NonNull CardInputWidget stripeInput, @NonNull ScrollView svContent,
      @NonNull CustomFontTextView txtInfo, @NonNull CustomFontTextView txtSkip) {
    this.rootView = rootView;
    this.bigText1 = bigText1;
    this.bigText2 = bigText2;
    this.btnSubmit = btnSubmit;
    this.cvContainer = cvContainer;
    this.imgCards = imgCards;
    this.imgInfo = imgInfo;
    this.imgScan = imgScan;
    this.lyBottom = lyBottom;
    this.prideviaLogo = prideviaLogo;
    this.rootLayout = rootLayout;
    this.stripeInput = stripeInput;
    this.svContent = svContent;
    this.txtInfo = txtInfo;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreditCardDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root tag have nothing to resolve against, and
    // the returned tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditCardDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching. The inflater then returns the inflated root rather
    // than the parent, while a non-null parent still lets the root's layout params be built;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_credit_card_detail2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreditCardDetail2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the missing child. For example,
    // if big_text1 and big_text2 are found but btn_submit is not, the break leaves id at
    // R.id.btn_submit and the two earlier results are discarded.
    missingId: {
      id = R.id.big_text1;
      CustomFontTextView bigText1 = ViewBindings.findChildViewById(rootView, id);
      if (bigText1 == null) {
        break missingId;
      }

      id = R.id.big_text2;
      CustomFontTextView bigText2 = ViewBindings.findChildViewById(rootView, id);
      if (bigText2 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomActionProcessFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.img_cards;
      ImageView imgCards = ViewBindings.findChildViewById(rootView, id);
      if (imgCards == null) {
        break missingId;
      }

      id = R.id.img_info;
      CustomFontTextView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageButton imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      RelativeLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.pridevia_logo;
      ImageView prideviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (prideviaLogo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants and would not return the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.stripe_input;
      CardInputWidget stripeInput = ViewBindings.findChildViewById(rootView, id);
      if (stripeInput == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.txt_info;
      CustomFontTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txt_skip;
      CustomFontTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return non-null; the same root is passed twice, as
      // rootView and as rootLayout.
      return new ActivityAddCreditCardDetail2Binding((RelativeLayout) rootView, bigText1, bigText2,
          btnSubmit, cvContainer, imgCards, imgInfo, imgScan, lyBottom, prideviaLogo, rootLayout,
          stripeInput, svContent, txtInfo, txtSkip);
    }
    // Converts the numeric id into its resource name, so the exception message reports a readable
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
