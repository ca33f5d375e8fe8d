/*
 * Binds a layout with a RelativeLayout root, an action text view and a description text view. It
 * follows the same path as the other item bindings: inflate builds the tree, and bind resolves
 * each child by id, raising an error for the first one absent. The root doubles as lyRoot, so
 * getRoot and lyRoot return one object.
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
 * A view binding for the {@link com.pridevia.pridevia.R.layout#item_egift_reward} layout that provides
 * direct access to its views.
 */
public final class ItemEgiftRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView btnAction;

  /**
   * Holds the same reference as rootView, filled in by bind from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout lyRoot;

  @NonNull
  public final CustomFontTextView txtDescription;

  private ItemEgiftRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView btnAction, @NonNull RelativeLayout lyRoot,
      @NonNull CustomFontTextView txtDescription) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.lyRoot = lyRoot;
    this.txtDescription = txtDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEgiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEgiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while leaving the add to the caller's flag.
    View root = inflater.inflate(R.layout.item_egift_reward, parent, false);
    // With attachToParent true a null parent fails at addView, so callers must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEgiftRewardBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out and throws with its resource name.
    int id;
    missingId: {
      // Lookups run btn_action then txt_description; id is updated before each search so the
      // thrown message always names the view that failed.
      id = R.id.btn_action;
      CustomFontTextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another class throws ClassCastException here, before the
      // description lookup.
      RelativeLayout lyRoot = (RelativeLayout) rootView;

      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // btnAction and txtDescription have the same type, so their positions must match the
      // constructor's parameter order.
      return new ItemEgiftRewardBinding((RelativeLayout) rootView, btnAction, lyRoot, txtDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
