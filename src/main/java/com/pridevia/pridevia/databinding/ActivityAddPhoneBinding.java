/*
 * Maps the phone-entry screen layout to typed view references: a masked phone field, submit and
 * cancel buttons, and several text views. inflate creates the tree and passes its root to bind.
 * bind looks up each required child by id and either returns the binding or throws, naming the
 * first id it could not find. getRoot returns that same root.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.santalu.maskara.widget.MaskEditText;

public final class ActivityAddPhoneBinding implements ViewBinding {
  /**
   * The same object as rootLayout, because bind passes one root view for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomActionProcessFontButton btnCancel;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  /**
   * MaskEditText from the maskara library, which formats typed input against a mask; reading the
   * number is left to callers.
   */
  @NonNull
  public final MaskEditText phoneText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView txtBack;

  @NonNull
  public final CustomFontTextView txtInfo1;

  @NonNull
  public final CustomFontTextView txtLogout;

  @NonNull
  public final CustomFontTextView txtTerms;

  @NonNull
  public final CustomFontTextView txtTitle;

  private ActivityAddPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionProcessFontButton btnCancel,
      @NonNull CustomActionProcessFontButton btnSubmit, @NonNull MaskEditText phoneText,
      @NonNull RelativeLayout rootLayout, @NonNull CustomFontTextView txtBack,
      @NonNull CustomFontTextView txtInfo1, @NonNull CustomFontTextView txtLogout,
      @NonNull CustomFontTextView txtTerms, @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.phoneText = phoneText;
    this.rootLayout = rootLayout;
    this.txtBack = txtBack;
    this.txtInfo1 = txtInfo1;
    this.txtLogout = txtLogout;
    this.txtTerms = txtTerms;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's layout attributes are not resolved and the tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root; when attachment is requested,
    // it is done below and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_add_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so a break reports that child. For example, if btn_cancel and
    // btn_submit are found but phone_text is not, the exception names R.id.phone_text.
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

      id = R.id.phone_text;
      MaskEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child lookup skips the root itself;
      // any root other than a RelativeLayout throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_back;
      CustomFontTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_info1;
      CustomFontTextView txtInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo1 == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      CustomFontTextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      CustomFontTextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null views.
      return new ActivityAddPhoneBinding((RelativeLayout) rootView, btnCancel, btnSubmit, phoneText,
          rootLayout, txtBack, txtInfo1, txtLogout, txtTerms, txtTitle);
    }
    // The resource name gives the exception a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
