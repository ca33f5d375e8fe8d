/*
 * Holds typed references to the views of the activity_sign_up layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be given a root
 * that was inflated elsewhere. bind resolves each required view by id in a fixed order and builds
 * the binding only when every lookup succeeds. The first id that is not found aborts with a
 * NullPointerException naming that resource. All references are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.santalu.maskara.widget.MaskEditText;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(); it is the same object as rootLayout, because bind casts
   * the root instead of looking it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final CustomActionProcessFontButton btnLoginFacebookIcon;

  @NonNull
  public final CustomActionProcessFontButton btnLoginFacebookText;

  @NonNull
  public final CustomActionProcessFontButton btnSignUpFoReal;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout lySubmit;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final MaskEditText phoneText;

  @NonNull
  public final EditText promoCodeText;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() always
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView schoolOnlyNotice;

  @NonNull
  public final CustomFontTextView txtBack;

  @NonNull
  public final CustomFontTextView txtReqLength;

  @NonNull
  public final CustomFontTextView txtReqLower;

  @NonNull
  public final CustomFontTextView txtReqSymbol;

  @NonNull
  public final CustomFontTextView txtReqUpper;

  /**
   * Private so that instances come only from bind, after every view has been found. Several
   * arguments share a type, such as the six CustomFontTextView ones, so passing them in the wrong
   * order would still compile but would bind the wrong views.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull EditText addressText,
      @NonNull CustomActionProcessFontButton btnLoginFacebookIcon,
      @NonNull CustomActionProcessFontButton btnLoginFacebookText,
      @NonNull CustomActionProcessFontButton btnSignUpFoReal, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout lySubmit, @NonNull EditText passwordText,
      @NonNull MaskEditText phoneText, @NonNull EditText promoCodeText,
      @NonNull RelativeLayout rootLayout, @NonNull CustomFontTextView schoolOnlyNotice,
      @NonNull CustomFontTextView txtBack, @NonNull CustomFontTextView txtReqLength,
      @NonNull CustomFontTextView txtReqLower, @NonNull CustomFontTextView txtReqSymbol,
      @NonNull CustomFontTextView txtReqUpper) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.btnLoginFacebookIcon = btnLoginFacebookIcon;
    this.btnLoginFacebookText = btnLoginFacebookText;
    this.btnSignUpFoReal = btnSignUpFoReal;
    this.imgLogo = imgLogo;
    this.lySubmit = lySubmit;
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.promoCodeText = promoCodeText;
    this.rootLayout = rootLayout;
    this.schoolOnlyNotice = schoolOnlyNotice;
    this.txtBack = txtBack;
    this.txtReqLength = txtReqLength;
    this.txtReqLower = txtReqLower;
    this.txtReqSymbol = txtReqSymbol;
    this.txtReqUpper = txtReqUpper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done separately below. Passing attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs here too, so a layout that lacks any required id throws as soon as it is inflated.
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still holds the view that was missing. A full pass returns from inside the block
    // and never reaches the throw below.
    missingId: {
      id = R.id.address_text;
      EditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.btnLoginFacebookIcon;
      CustomActionProcessFontButton btnLoginFacebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebookIcon == null) {
        break missingId;
      }

      id = R.id.btnLoginFacebookText;
      CustomActionProcessFontButton btnLoginFacebookText = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebookText == null) {
        break missingId;
      }

      id = R.id.btn_sign_up_fo_real;
      CustomActionProcessFontButton btnSignUpFoReal = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUpFoReal == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ly_submit;
      RelativeLayout lySubmit = ViewBindings.findChildViewById(rootView, id);
      if (lySubmit == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      MaskEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.promo_code_text;
      EditText promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; the same cast is
      // repeated for rootView at the return.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.school_only_notice;
      CustomFontTextView schoolOnlyNotice = ViewBindings.findChildViewById(rootView, id);
      if (schoolOnlyNotice == null) {
        break missingId;
      }

      id = R.id.txt_back;
      CustomFontTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_req_length;
      CustomFontTextView txtReqLength = ViewBindings.findChildViewById(rootView, id);
      if (txtReqLength == null) {
        break missingId;
      }

      id = R.id.txt_req_lower;
      CustomFontTextView txtReqLower = ViewBindings.findChildViewById(rootView, id);
      if (txtReqLower == null) {
        break missingId;
      }

      id = R.id.txt_req_symbol;
      CustomFontTextView txtReqSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtReqSymbol == null) {
        break missingId;
      }

      id = R.id.txt_req_upper;
      CustomFontTextView txtReqUpper = ViewBindings.findChildViewById(rootView, id);
      if (txtReqUpper == null) {
        break missingId;
      }

      return new ActivitySignUpBinding((RelativeLayout) rootView, addressText, btnLoginFacebookIcon,
          btnLoginFacebookText, btnSignUpFoReal, imgLogo, lySubmit, passwordText, phoneText,
          promoCodeText, rootLayout, schoolOnlyNotice, txtBack, txtReqLength, txtReqLower,
          txtReqSymbol, txtReqUpper);
    }
    // getResourceName turns the int id into its full name. For example, if phone_text is absent,
    // the message ends in com.pridevia.pridevia:id/phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
