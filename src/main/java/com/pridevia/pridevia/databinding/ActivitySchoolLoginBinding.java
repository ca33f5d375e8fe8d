/*
 * Gives typed access to the school login layout's address and password fields, login button, login
 * button layout and notice text. inflate builds the view tree and hands its root to bind. bind
 * finds each child by id, in a fixed order, and throws naming the first absent one; otherwise it
 * passes them all to the private constructor. The root must be a RelativeLayout, and it is exposed
 * both through getRoot and as rootLayout.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivitySchoolLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addressText;

  @NonNull
  public final CustomActionProcessFontButton btnLogin;

  /**
   * Found by id like the other children, unlike rootLayout, which is the root itself, although
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout loginButtonLayout;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView schoolOnlyNotice;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private ActivitySchoolLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addressText, @NonNull CustomActionProcessFontButton btnLogin,
      @NonNull RelativeLayout loginButtonLayout, @NonNull EditText passwordText,
      @NonNull RelativeLayout rootLayout, @NonNull CustomFontTextView schoolOnlyNotice) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.btnLogin = btnLogin;
    this.loginButtonLayout = loginButtonLayout;
    this.passwordText = passwordText;
    this.rootLayout = rootLayout;
    this.schoolOnlyNotice = schoolOnlyNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind searches it rather than the parent.
    View root = inflater.inflate(R.layout.activity_school_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here, skipping construction with id left on the missing view.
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

      id = R.id.login_button_layout;
      // findChildViewById is generic, so the result is cast on assignment. A view of another class
      // carrying this id would throw ClassCastException here rather than reach the null check.
      RelativeLayout loginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonLayout == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      // Cast before school_only_notice is checked, so a root of another class throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.school_only_notice;
      CustomFontTextView schoolOnlyNotice = ViewBindings.findChildViewById(rootView, id);
      if (schoolOnlyNotice == null) {
        break missingId;
      }

      return new ActivitySchoolLoginBinding((RelativeLayout) rootView, addressText, btnLogin,
          loginButtonLayout, passwordText, rootLayout, schoolOnlyNotice);
    }
    // Example: if password_text is missing, address_text, btn_login and login_button_layout are
    // found first, id then holds R.id.password_text, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
