/*
 * Holds typed references to the views of the activity_zipcode_permissions layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up ten required children by id and hands them, with the root, to the private
 * constructor. A binding exists only when every child was found; otherwise bind throws a
 * NullPointerException naming the first missing id. Because of that, every public field can be
 * relied on as non-null.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityZipcodePermissionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView btnBack;

  @NonNull
  public final CustomFontButton btnContinue;

  @NonNull
  public final CustomFontTextView btnSkip;

  @NonNull
  public final CustomFontTextView ctv17;

  @NonNull
  public final CustomFontTextView ctv18;

  @NonNull
  public final CustomFontTextView ctv19;

  @NonNull
  public final CustomFontTextView ctv20;

  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final RelativeLayout lyBottom;

  @NonNull
  public final EditText zipText;

  /**
   * Only bind calls this, and only after each argument has been checked for null, so the fields
   * are set once and never null.
   */
  private ActivityZipcodePermissionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView btnBack, @NonNull CustomFontButton btnContinue,
      @NonNull CustomFontTextView btnSkip, @NonNull CustomFontTextView ctv17,
      @NonNull CustomFontTextView ctv18, @NonNull CustomFontTextView ctv19,
      @NonNull CustomFontTextView ctv20, @NonNull LinearLayout ly1, @NonNull RelativeLayout lyBottom,
      @NonNull EditText zipText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ctv17 = ctv17;
    this.ctv18 = ctv18;
    this.ctv19 = ctv19;
    this.ctv20 = ctv20;
    this.ly1 = ly1;
    this.lyBottom = lyBottom;
    this.zipText = zipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZipcodePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container; the caller must attach
    // it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZipcodePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflating with true returns
    // the parent instead of the layout root, and bind needs the root. A non-null parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.activity_zipcode_permissions, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZipcodePermissionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so when a break happens id holds the view that
      // failed. For example, if btn_back and btn_continue are found but btn_skip is not, id is
      // R.id.btn_skip and the later views are never searched.
      id = R.id.btn_back;
      CustomFontTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      CustomFontButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      CustomFontTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ctv_17;
      CustomFontTextView ctv17 = ViewBindings.findChildViewById(rootView, id);
      if (ctv17 == null) {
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

      id = R.id.ly_1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_bottom;
      RelativeLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.zip_text;
      EditText zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root passed to bind
      // throws ClassCastException here, after all lookups succeed.
      return new ActivityZipcodePermissionsBinding((RelativeLayout) rootView, btnBack, btnContinue,
          btnSkip, ctv17, ctv18, ctv19, ctv20, ly1, lyBottom, zipText);
    }
    // getResourceName turns the int id into a readable name of the form package:id/btn_skip, so
    // the message names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
