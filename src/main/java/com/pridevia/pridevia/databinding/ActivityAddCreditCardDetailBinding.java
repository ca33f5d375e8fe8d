/*
 * Maps a card-detail form layout, made of separate text fields plus skip, submit and camera
 * buttons, to typed view references. inflate creates the tree from the layout and passes its root
 * to bind. bind resolves each required child by id and builds the binding through the private
 * constructor, or throws if any child is absent. getRoot returns the root that bind received.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;

public final class ActivityAddCreditCardDetailBinding implements ViewBinding {
  /**
   * The same object as rootLayout; both come from the single root passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnSkip;

  @NonNull
  public final CustomActionProcessFontButton btnSubmit;

  @NonNull
  public final ImageButton camera;

  @NonNull
  public final ImageView cardIcon;

  /**
   * One of four EditText fields; the binding only holds the references, and reading or checking
   * the entered text is left to callers.
   */
  @NonNull
  public final EditText cardNumberText;

  @NonNull
  public final EditText cvcText;

  @NonNull
  public final EditText dateText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText zipCodeText;

  private ActivityAddCreditCardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnSkip, @NonNull CustomActionProcessFontButton btnSubmit,
      @NonNull ImageButton camera, @NonNull ImageView cardIcon,
      @NonNull EditText cardNumberText, @NonNull EditText cvcText, @NonNull EditText dateText,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rootLayout,
      @NonNull EditText zipCodeText) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnSubmit = btnSubmit;
    this.camera = camera;
    this.cardIcon = cardIcon;
    this.cardNumberText = cardNumberText;
    this.cvcText = cvcText;
    this.dateText = dateText;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
    this.zipCodeText = zipCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCreditCardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of the parent;
    // attaching happens explicitly below when requested.
    View root = inflater.inflate(R.layout.activity_add_credit_card_detail, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCreditCardDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // After a break, id still holds the id that failed. For example, if the first four children
    // are found but card_number_text is missing, id stays at R.id.card_number_text and that name
    // goes into the exception.
    missingId: {
      id = R.id.btn_skip;
      CustomFontButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      CustomActionProcessFontButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageButton camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_number_text;
      EditText cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.cvc_text;
      EditText cvcText = ViewBindings.findChildViewById(rootView, id);
      if (cvcText == null) {
        break missingId;
      }

      id = R.id.date_text;
      EditText dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Taken from the root itself because the child lookup does not match the root view; a root
      // of another type fails with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.zip_code_text;
      EditText zipCodeText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeText == null) {
        break missingId;
      }

      // Only reached once all nine child lookups succeed.
      return new ActivityAddCreditCardDetailBinding((RelativeLayout) rootView, btnSkip, btnSubmit,
          camera, cardIcon, cardNumberText, cvcText, dateText, linearLayout, rootLayout,
          zipCodeText);
    }
    // The resource name makes the error message identify the missing id by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
