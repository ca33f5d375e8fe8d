/*
 * Holds typed references to the views of the activity_change_password layout: three EditTexts, a
 * submit button, two ScrollViews, a RelativeLayout, an ImageView, several CustomFontTextViews and
 * the root itself. inflate creates the tree and calls bind, which looks up sixteen children by id,
 * one after another, and builds the binding only when all are found. The first missing view stops
 * the search and is reported by resource name in a NullPointerException, so no field of a built
 * binding is null.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final EditText addressText1;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  @NonNull
  public final CustomFontTextView ctv18;

  @NonNull
  public final CustomFontTextView ctv19;

  @NonNull
  public final CustomFontTextView ctv20;

  @NonNull
  public final ScrollView lyAskPassword;

  @NonNull
  public final ScrollView lySetPassword;

  @NonNull
  public final RelativeLayout lySubmit;

  @NonNull
  public final ImageView prideviaLogo;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final RelativeLayout rootLayout;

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
   * Private so that instances come only from bind, after every view has been checked; arguments
   * are stored exactly as given.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressText, @NonNull EditText addressText1,
      @NonNull CustomActionProcessFontButton btnSubmit, @NonNull CustomFontTextView ctv18,
      @NonNull CustomFontTextView ctv19, @NonNull CustomFontTextView ctv20,
      @NonNull ScrollView lyAskPassword, @NonNull ScrollView lySetPassword,
      @NonNull RelativeLayout lySubmit, @NonNull ImageView prideviaLogo,
      @NonNull EditText passwordText, @NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView txtBack, @NonNull CustomFontTextView txtReqLength,
      @NonNull CustomFontTextView txtReqLower, @NonNull CustomFontTextView txtReqSymbol,
      @NonNull CustomFontTextView txtReqUpper) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.addressText1 = addressText1;
    this.btnSubmit = btnSubmit;
    this.ctv18 = ctv18;
    this.ctv19 = ctv19;
    this.ctv20 = ctv20;
    this.lyAskPassword = lyAskPassword;
    this.lySetPassword = lySetPassword;
    this.lySubmit = lySubmit;
    this.prideviaLogo = prideviaLogo;
    this.passwordText = passwordText;
    this.rootLayout = rootLayout;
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
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout root, not the parent; when
    // attachToParent is true, the code below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks to the code after this block with id holding the failing id. Order
    // sets which view is reported: with both btn_submit and txt_back missing, only btn_submit is
    // named, because its lookup comes first.
    missingId: {
      id = R.id.address_text;
      EditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.address_text_1;
      EditText addressText1 = ViewBindings.findChildViewById(rootView, id);
      if (addressText1 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomActionProcessFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ctv_18;
      CustomFontTextView ctv18 = ViewBindings.findChildViewById(rootView, id);
      if (ctv18 == null) {
        break missingId;
      }

      id = R.id.ctv_19;
      CustomFontTextView ctv19 = ViewBindings.findChildViewById(rootView, id);
      if (ctv19 == null) {
        break missingId;
      }

      id = R.id.ctv_20;
      CustomFontTextView ctv20 = ViewBindings.findChildViewById(rootView, id);
      if (ctv20 == null) {
        break missingId;
      }

      id = R.id.ly_ask_password;
      ScrollView lyAskPassword = ViewBindings.findChildViewById(rootView, id);
      if (lyAskPassword == null) {
        break missingId;
      }

      id = R.id.ly_set_password;
      ScrollView lySetPassword = ViewBindings.findChildViewById(rootView, id);
      if (lySetPassword == null) {
        break missingId;
      }

      id = R.id.ly_submit;
      RelativeLayout lySubmit = ViewBindings.findChildViewById(rootView, id);
      if (lySubmit == null) {
        break missingId;
      }

      id = R.id.pridevia_logo;
      ImageView prideviaLogo = ViewBindings.findChildViewById(rootView, id);
      if (prideviaLogo == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      // The root needs no lookup, since findChildViewById searches below the root; this cast
      // cannot fail once the cast in the return below succeeds, and id is left unchanged.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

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

      // rootView is passed twice, as the root and again as rootLayout; argument order must follow
      // the constructor's parameter order, because several parameters share a type and a swap
      // would still compile.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, addressText,
          addressText1, btnSubmit, ctv18, ctv19, ctv20, lyAskPassword, lySetPassword, lySubmit,
          prideviaLogo, passwordText, rootLayout, txtBack, txtReqLength, txtReqLower, txtReqSymbol,
          txtReqUpper);
    }
    // Only reachable through a break, so id is one of the sixteen looked-up ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
