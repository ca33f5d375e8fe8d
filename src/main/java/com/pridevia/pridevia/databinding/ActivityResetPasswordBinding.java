/*
 * Binds the reset-password layout's cancel and submit buttons and its two password fields to typed
 * fields. Inflating goes through inflate, which passes the new root to bind. bind looks up
 * btn_cancel, btn_submit, new_password and verify_password in that order and throws on the first
 * one absent, naming it. Only after all four are found does the private constructor store them,
 * with the RelativeLayout root kept as both rootView and rootLayout.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionProcessFontButton btnCancel;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText verifyPassword;

  /**
   * Private, so an instance can only come from bind, with every view already found.
   */
  private ActivityResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionProcessFontButton btnCancel,
      @NonNull CustomActionProcessFontButton btnSubmit, @NonNull EditText newPassword,
      @NonNull RelativeLayout rootLayout, @NonNull EditText verifyPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.newPassword = newPassword;
    this.rootLayout = rootLayout;
    this.verifyPassword = verifyPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root. With true it would return the parent, and
    // bind would search that instead.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the view that failed.
    missingId: {
      id = R.id.btn_cancel;
      CustomActionProcessFontButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomActionProcessFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // The root is cast here before verify_password is checked, so a root that is not a
      // RelativeLayout fails with ClassCastException even when a view is also missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.verify_password;
      EditText verifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (verifyPassword == null) {
        break missingId;
      }

      // Both buttons share a type, and so do both password fields. Swapping either pair in this
      // call would still compile, so the order must follow the constructor.
      return new ActivityResetPasswordBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          newPassword, rootLayout, verifyPassword);
    }
    // Example: with verify_password absent, the first three lookups succeed and the message names
    // verify_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
