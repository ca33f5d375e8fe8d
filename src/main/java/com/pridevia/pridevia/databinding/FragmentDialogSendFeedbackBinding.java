/*
 * Wraps an inflated layout whose top view is a RelativeLayout and exposes seventeen of its child
 * views as final fields, so callers reach them without their own findViewById calls. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order. It then either
 * builds the object through the private constructor or throws, naming the first missing id. An
 * instance holds nothing but these view references, set once at construction, plus the top view
 * that getRoot returns.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogSendFeedbackBinding implements ViewBinding {
  /**
   * Top view passed to bind and cast there to RelativeLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton badExperience;

  @NonNull
  public final Spinner badExperienceCombo;

  @NonNull
  public final LinearLayout badExperienceComboLayout;

  @NonNull
  public final CustomFontButton cancelButton;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView dialogCancel2;

  @NonNull
  public final LinearLayout experienceLayout;

  @NonNull
  public final EditText experienceText;

  @NonNull
  public final CustomFontButton goodExperience;

  @NonNull
  public final CustomFontTextView greatExperienceText;

  @NonNull
  public final CustomFontTextView merchantName;

  @NonNull
  public final CustomFontTextView merchantName2;

  /**
   * Looked up by the id root like any other child and kept apart from rootView; getRoot returns
   * rootView, not this field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout root2;

  @NonNull
  public final RelativeLayout root3;

  @NonNull
  public final CustomFontButton sendButton;

  @NonNull
  public final LinearLayout textExperienceLayout;

  /**
   * Private, so instances come only from bind, which passes every view after checking it is
   * non-null; the argument order in that call must match this parameter list.
   */
  private FragmentDialogSendFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton badExperience, @NonNull Spinner badExperienceCombo,
      @NonNull LinearLayout badExperienceComboLayout, @NonNull CustomFontButton cancelButton,
      @NonNull ImageView dialogCancel, @NonNull ImageView dialogCancel2,
      @NonNull LinearLayout experienceLayout, @NonNull EditText experienceText,
      @NonNull CustomFontButton goodExperience, @NonNull CustomFontTextView greatExperienceText,
      @NonNull CustomFontTextView merchantName, @NonNull CustomFontTextView merchantName2,
      @NonNull RelativeLayout root, @NonNull RelativeLayout root2, @NonNull RelativeLayout root3,
      @NonNull CustomFontButton sendButton, @NonNull LinearLayout textExperienceLayout) {
    this.rootView = rootView;
    this.badExperience = badExperience;
    this.badExperienceCombo = badExperienceCombo;
    this.badExperienceComboLayout = badExperienceComboLayout;
    this.cancelButton = cancelButton;
    this.dialogCancel = dialogCancel;
    this.dialogCancel2 = dialogCancel2;
    this.experienceLayout = experienceLayout;
    this.experienceText = experienceText;
    this.goodExperience = goodExperience;
    this.greatExperienceText = greatExperienceText;
    this.merchantName = merchantName;
    this.merchantName2 = merchantName2;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
    this.sendButton = sendButton;
    this.textExperienceLayout = textExperienceLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated view gets no layout params from a parent and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentDialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here;
    // attaching is done by addView below, and bind runs on the same view in both cases.
    View root = inflater.inflate(R.layout.fragment_dialog_send_feedback, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById call returns null when no view has that id. A view of the wrong class
   * under a matching id fails instead with ClassCastException at the assignment, because the
   * generic result is cast to the local's type.
   */
  @NonNull
  public static FragmentDialogSendFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed lookup jumps to the throw after this labeled block, and only the final return
    // leaves it normally.
    missingId: {
      // id is set before each lookup so the throw reports the right view. If bad_experience
      // through dialog_cancel are found and dialog_cancel2 returns null, id still holds
      // R.id.dialog_cancel2 at the break. The lookup order therefore decides which id is named
      // when several are missing.
      id = R.id.bad_experience;
      CustomFontButton badExperience = ViewBindings.findChildViewById(rootView, id);
      if (badExperience == null) {
        break missingId;
      }

      id = R.id.bad_experience_combo;
      Spinner badExperienceCombo = ViewBindings.findChildViewById(rootView, id);
      if (badExperienceCombo == null) {
        break missingId;
      }

      id = R.id.bad_experience_combo_layout;
      LinearLayout badExperienceComboLayout = ViewBindings.findChildViewById(rootView, id);
      if (badExperienceComboLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      CustomFontButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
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

      id = R.id.experience_layout;
      LinearLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      id = R.id.experience_text;
      EditText experienceText = ViewBindings.findChildViewById(rootView, id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.good_experience;
      CustomFontButton goodExperience = ViewBindings.findChildViewById(rootView, id);
      if (goodExperience == null) {
        break missingId;
      }

      id = R.id.great_experience_text;
      CustomFontTextView greatExperienceText = ViewBindings.findChildViewById(rootView, id);
      if (greatExperienceText == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      CustomFontTextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.merchant_name2;
      CustomFontTextView merchantName2 = ViewBindings.findChildViewById(rootView, id);
      if (merchantName2 == null) {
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

      id = R.id.root3;
      RelativeLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      id = R.id.send_button;
      CustomFontButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text_experience_layout;
      LinearLayout textExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (textExperienceLayout == null) {
        break missingId;
      }

      // This cast needs the passed view itself to be a RelativeLayout; any other type throws
      // ClassCastException here, after all the lookups have passed.
      return new FragmentDialogSendFeedbackBinding((RelativeLayout) rootView, badExperience,
          badExperienceCombo, badExperienceComboLayout, cancelButton, dialogCancel, dialogCancel2,
          experienceLayout, experienceText, goodExperience, greatExperienceText, merchantName,
          merchantName2, root, root2, root3, sendButton, textExperienceLayout);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
