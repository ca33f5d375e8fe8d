/*
 * Gives typed access to the school sign-up layout's get-started button, its username, password and
 * promo code fields, and its notice text. The inflate methods build the layout and pass its root
 * to bind. bind looks up each child by id in a fixed order; the first one absent makes it throw
 * with that id's name. Otherwise the private constructor stores the views, and the RelativeLayout
 * root serves as both rootView and rootLayout.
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

public final class ActivitySchoolSignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionProcessFontButton btnGetStarted;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText promoCodeText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView schoolOnlyNotice;

  @NonNull
  public final EditText usernameText;

  /**
   * Private, so instances exist only once bind has found every required view.
   */
  private ActivitySchoolSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionProcessFontButton btnGetStarted, @NonNull EditText passwordText,
      @NonNull EditText promoCodeText, @NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView schoolOnlyNotice, @NonNull EditText usernameText) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.passwordText = passwordText;
    this.promoCodeText = promoCodeText;
    this.rootLayout = rootLayout;
    this.schoolOnlyNotice = schoolOnlyNotice;
    this.usernameText = usernameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; bind
    // needs the root to find the children.
    View root = inflater.inflate(R.layout.activity_school_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolSignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, bypassing construction with id still holding the
    // missing view.
    missingId: {
      id = R.id.btn_get_started;
      CustomActionProcessFontButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.password_text;
      EditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.promo_code_text;
      // Required like every other view here: a layout lacking promo_code_text makes bind throw.
      EditText promoCodeText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It runs before the
      // last two lookups.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.school_only_notice;
      CustomFontTextView schoolOnlyNotice = ViewBindings.findChildViewById(rootView, id);
      if (schoolOnlyNotice == null) {
        break missingId;
      }

      id = R.id.username_text;
      EditText usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // passwordText, promoCodeText and usernameText are all EditText, so a mix-up in this
      // argument list would still compile. The order must match the constructor.
      return new ActivitySchoolSignUpBinding((RelativeLayout) rootView, btnGetStarted, passwordText,
          promoCodeText, rootLayout, schoolOnlyNotice, usernameText);
    }
    // Example: if username_text is missing, four lookups succeed first, id holds
    // R.id.username_text, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
