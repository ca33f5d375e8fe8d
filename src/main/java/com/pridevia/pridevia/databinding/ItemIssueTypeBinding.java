/*
 * Wraps an inflated layout with a LinearLayout root that contains a divider view and a description
 * text view. Views come in through inflate or bind; bind checks the divider first, then reuses the
 * root as lyRoot, then finds the description. A missing child stops construction with the resource
 * name of that id.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * A view binding for the {@link com.pridevia.pridevia.R.layout#item_issue_type} layout that provides
 * direct access to its views.
 */
public final class ItemIssueTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted; only the
   * description lookup can fail on a type mismatch.
   */
  @NonNull
  public final View divider;

  /**
   * Same object as rootView, set from the root in bind.
   */
  @NonNull
  public final LinearLayout lyRoot;

  @NonNull
  public final CustomFontTextView txtDescription;

  private ItemIssueTypeBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout lyRoot, @NonNull CustomFontTextView txtDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.lyRoot = lyRoot;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view joins it solely through the addView call
    // below.
    View root = inflater.inflate(R.layout.item_issue_type, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueTypeBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out and throws with its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another class throws ClassCastException at this point.
      LinearLayout lyRoot = (LinearLayout) rootView;

      id = R.id.txt_description;
      // The generic lookup result is cast to CustomFontTextView at this assignment, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      return new ItemIssueTypeBinding((LinearLayout) rootView, divider, lyRoot, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
