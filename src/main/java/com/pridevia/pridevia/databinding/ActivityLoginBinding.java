/*
 * Gives typed access to the views of the activity_login layout: two EditText fields, three
 * CustomActionProcessFontButton fields, text views, a logo and containers. inflate builds the tree
 * and passes its root to bind. bind resolves each child by id and throws if one is absent.
 * rootLayout is not searched for like the others; it is the root view itself, so rootLayout and
 * getRoot refer to the same object.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final CustomActionProcessFontButton btnLogin;

  @NonNull
  public final CustomActionProcessFontButton btnLoginFacebookIcon;

  @NonNull
  public final CustomActionProcessFontButton btnLoginFacebookText;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final RelativeLayout loginButtonLayout;

  @NonNull
  public final CustomFontTextView loginForgotPassword;

  @NonNull
  public final CustomFontTextView loginYouText;

  @NonNull
  public final EditText passwordText;

  /**
   * The same object as rootView. It is kept as its own field because bind assigns it from the root
   * instead of from a child lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final CustomFontTextView txtBack;

  /**
   * The constructor is private, so only bind creates instances, after every child lookup has
   * succeeded.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull EditText addressText,
      @NonNull CustomActionProcessFontButton btnLogin,
      @NonNull CustomActionProcessFontButton btnLoginFacebookIcon,
      @NonNull CustomActionProcessFontButton btnLoginFacebookText, @NonNull ImageView imgLogo,
      @NonNull RelativeLayout loginButtonLayout, @NonNull CustomFontTextView loginForgotPassword,
      @NonNull CustomFontTextView loginYouText, @NonNull EditText passwordText,
      @NonNull RelativeLayout rootLayout, @NonNull ScrollView svContent,
      @NonNull CustomFontTextView txtBack) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.btnLogin = btnLogin;
    this.btnLoginFacebookIcon = btnLoginFacebookIcon;
    this.btnLoginFacebookText = btnLoginFacebookText;
    this.imgLogo = imgLogo;
    this.loginButtonLayout = loginButtonLayout;
    this.loginForgotPassword = loginForgotPassword;
    this.loginYouText = loginYouText;
    this.passwordText = passwordText;
    this.rootLayout = rootLayout;
    this.svContent = svContent;
    this.txtBack = txtBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout root rather than the parent, and bind
    // receives the view it expects. The parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The eleven lookups run in field order, and the first failure ends the block. For example, if
    // address_text is found but btn_login is not, id is left at R.id.btn_login, and that is the
    // name reported.
    missingId: {
      id = R.id.address_text;
      EditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CustomActionProcessFontButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginFacebookIcon;
      // If the view with this id is not a CustomActionProcessFontButton, the assignment fails with
      // ClassCastException instead of reaching the null check.
      CustomActionProcessFontButton btnLoginFacebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebookIcon == null) {
        break missingId;
      }

      id = R.id.btnLoginFacebookText;
      CustomActionProcessFontButton btnLoginFacebookText = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginFacebookText == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.login_button_layout;
      RelativeLayout loginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLayout == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      CustomFontTextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_you_text;
      CustomFontTextView loginYouText = ViewBindings.findChildViewById(rootView, id);
      if (loginYouText == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      // There is no lookup or null check here. findChildViewById searches only descendants of
      // rootView, so the root is taken by casting it. The cast throws ClassCastException if the
      // root is not a RelativeLayout, and it runs before the last two lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.txt_back;
      CustomFontTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as rootLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, addressText, btnLogin,
          btnLoginFacebookIcon, btnLoginFacebookText, imgLogo, loginButtonLayout, loginForgotPassword,
          loginYouText, passwordText, rootLayout, svContent, txtBack);
    }
    // Resolves the id of the first missing child to its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
