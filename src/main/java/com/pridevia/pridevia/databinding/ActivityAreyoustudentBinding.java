/*
 * Holds typed references to the views of the activity_areyoustudent layout: a text view, two
 * CustomFontButton buttons, a LinearLayout and the root itself. inflate creates the tree and
 * passes its root to bind, which looks up each child by id and builds the binding only if all are
 * found. If one is absent, bind stops at the first gap and throws a NullPointerException carrying
 * that id's resource name.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityAreyoustudentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView areYouWithTextView;

  @NonNull
  public final CustomFontButton imNotWithButton;

  @NonNull
  public final CustomFontButton imWithButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityAreyoustudentBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView areYouWithTextView, @NonNull CustomFontButton imNotWithButton,
      @NonNull CustomFontButton imWithButton, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.areYouWithTextView = areYouWithTextView;
    this.imNotWithButton = imNotWithButton;
    this.imWithButton = imWithButton;
    this.linearLayout = linearLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreyoustudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreyoustudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: with true, inflate would return the parent rather than the
    // layout root that bind expects, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_areyoustudent, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreyoustudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null check breaks to the code after this block, where id still names the view that
    // failed; lookups run top to bottom, so the first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.are_you_with_text_view;
      CustomFontTextView areYouWithTextView = ViewBindings.findChildViewById(rootView, id);
      if (areYouWithTextView == null) {
        break missingId;
      }

      id = R.id.im_not_with_button;
      CustomFontButton imNotWithButton = ViewBindings.findChildViewById(rootView, id);
      if (imNotWithButton == null) {
        break missingId;
      }

      id = R.id.im_with_button;
      CustomFontButton imWithButton = ViewBindings.findChildViewById(rootView, id);
      if (imWithButton == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up: findChildViewById searches the root's children, not the
      // root itself. This step cannot fail, and id keeps the last looked-up value.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityAreyoustudentBinding((RelativeLayout) rootView, areYouWithTextView,
          imNotWithButton, imWithButton, linearLayout, rootLayout);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
