/*
 * Holds typed references to the views of the activity_add_tip layout: an amount EditText, two
 * CustomActionProcessFontButton buttons and an overlay View. Either inflate overload builds the
 * view tree and hands its root to bind, which finds each child by id. An instance is created only
 * when every lookup succeeds, so none of its fields is ever null; otherwise bind throws a
 * NullPointerException naming the id that was not found.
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

public final class ActivityAddTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addTipAmountEditText;

  @NonNull
  public final CustomActionProcessFontButton addTipCancelButton;

  @NonNull
  public final View addTipOverlay;

  @NonNull
  public final CustomActionProcessFontButton addTipSubmitButton;

  private ActivityAddTipBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addTipAmountEditText, @NonNull CustomActionProcessFontButton addTipCancelButton,
      @NonNull View addTipOverlay, @NonNull CustomActionProcessFontButton addTipSubmitButton) {
    this.rootView = rootView;
    this.addTipAmountEditText = addTipAmountEditText;
    this.addTipCancelButton = addTipCancelButton;
    this.addTipOverlay = addTipOverlay;
    this.addTipSubmitButton = addTipSubmitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because with true LayoutInflater.inflate
    // returns the parent instead of the new root, and bind needs the layout's own root; the parent
    // is still given so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_add_tip, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. The
    // checks run in this fixed order, so if both the cancel button and the overlay were missing,
    // only the cancel button would be named.
    missingId: {
      id = R.id.add_tip_amount_edit_text;
      EditText addTipAmountEditText = ViewBindings.findChildViewById(rootView, id);
      if (addTipAmountEditText == null) {
        break missingId;
      }

      id = R.id.add_tip_cancel_button;
      CustomActionProcessFontButton addTipCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addTipCancelButton == null) {
        break missingId;
      }

      id = R.id.add_tip_overlay;
      View addTipOverlay = ViewBindings.findChildViewById(rootView, id);
      if (addTipOverlay == null) {
        break missingId;
      }

      id = R.id.add_tip_submit_button;
      CustomActionProcessFontButton addTipSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (addTipSubmitButton == null) {
        break missingId;
      }

      return new ActivityAddTipBinding((RelativeLayout) rootView, addTipAmountEditText,
          addTipCancelButton, addTipOverlay, addTipSubmitButton);
    }
    // getResourceName turns the numeric id into its full name, in the form package:type/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
