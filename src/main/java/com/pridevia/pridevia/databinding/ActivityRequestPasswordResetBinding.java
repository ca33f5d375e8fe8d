/*
 * Binds the password-reset-request layout's submit button and email field to typed fields. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up btn_submit, then
 * email_address, and throws naming the first missing id. The RelativeLayout root itself fills both
 * rootView and rootLayout.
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

public final class ActivityRequestPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityRequestPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionProcessFontButton btnSubmit, @NonNull EditText emailAddress,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.emailAddress = emailAddress;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent, and bind
    // searches the right view.
    View root = inflater.inflate(R.layout.activity_request_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPasswordResetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the absent view.
    missingId: {
      id = R.id.btn_submit;
      CustomActionProcessFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.email_address;
      EditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityRequestPasswordResetBinding((RelativeLayout) rootView, btnSubmit,
          emailAddress, rootLayout);
    }
    // Example: if email_address is absent, btn_submit is found, id holds R.id.email_address, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
