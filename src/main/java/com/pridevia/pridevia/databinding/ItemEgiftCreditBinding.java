/*
 * Wraps one inflated layout whose root is a RelativeLayout containing a single CustomFontTextView.
 * Both inflate overloads build the view tree and pass it to bind, and callers that already have
 * the root can call bind directly. bind looks up the child by id and is the only caller of the
 * private constructor, so every instance holds non-null views that never change.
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
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

/**
 * A view binding for the {@link com.pridevia.pridevia.R.layout#item_egift_credit} layout that provides
 * direct access to its views.
 */
public final class ItemEgiftCreditBinding implements ViewBinding {
  /**
   * Root handed to bind, cast to RelativeLayout; getRoot returns this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView txtDescription;

  private ItemEgiftCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView txtDescription) {
    this.rootView = rootView;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEgiftCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEgiftCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params from
    // that parent without adding the view; the add happens below only on request.
    View root = inflater.inflate(R.layout.item_egift_credit, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEgiftCreditBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out and throws with its resource name.
    int id;
    missingId: {
      id = R.id.txt_description;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the id.
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a RelativeLayout.
      return new ItemEgiftCreditBinding((RelativeLayout) rootView, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
