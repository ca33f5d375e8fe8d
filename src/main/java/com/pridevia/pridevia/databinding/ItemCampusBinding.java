/*
 * Binds item_campus, a RelativeLayout holding one label. Besides getRoot, the root view is also
 * exposed as the public field root. Both refer to the same object because bind sets root by
 * casting the view it was given, not by searching for it.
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

public final class ItemCampusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView lblCampus;

  /**
   * Same instance as rootView, and not looked up by id.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemCampusBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView lblCampus, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.lblCampus = lblCampus;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_campus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lbl_campus;
      CustomFontTextView lblCampus = ViewBindings.findChildViewById(rootView, id);
      if (lblCampus == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is taken directly from the
      // argument instead.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemCampusBinding((RelativeLayout) rootView, lblCampus, root);
    }
    // Only the lbl_campus lookup can fail, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
