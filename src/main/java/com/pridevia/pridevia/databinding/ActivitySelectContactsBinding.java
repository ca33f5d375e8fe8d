/*
 * Binds the views of the activity_select_contacts layout to typed fields. inflate builds the view
 * tree from that layout and hands it to bind, which finds six children by ID and keeps them, with
 * the LinearLayout root, in one immutable object. If any of them is absent, bind throws instead of
 * returning a partly filled binding, so callers can use every field without null checks.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivitySelectContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnAll;

  @NonNull
  public final CustomFontTextView btnBack;

  @NonNull
  public final CustomFontButton btnClear;

  @NonNull
  public final CustomFontButton btnManually;

  @NonNull
  public final CustomFontButton btnSelected;

  @NonNull
  public final RecyclerView rvContacts;

  private ActivitySelectContactsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnAll, @NonNull CustomFontTextView btnBack,
      @NonNull CustomFontButton btnClear, @NonNull CustomFontButton btnManually,
      @NonNull CustomFontButton btnSelected, @NonNull RecyclerView rvContacts) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnManually = btnManually;
    this.btnSelected = btnSelected;
    this.rvContacts = rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere; the caller places getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching happens
    // on the next line, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before its lookup, so when a lookup returns null the break
      // leaves id naming exactly that view.
      id = R.id.btn_all;
      CustomFontButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_back;
      CustomFontTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      CustomFontButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_manually;
      CustomFontButton btnManually = ViewBindings.findChildViewById(rootView, id);
      if (btnManually == null) {
        break missingId;
      }

      id = R.id.btn_selected;
      CustomFontButton btnSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a LinearLayout fails in this
      // cast with ClassCastException, not with the missing-ID exception.
      return new ActivitySelectContactsBinding((LinearLayout) rootView, btnAll, btnBack, btnClear,
          btnManually, btnSelected, rvContacts);
    }
    // Example: if btn_clear and rv_contacts are both absent, the break at the btn_clear check
    // leaves id = R.id.btn_clear. The message then ends in id/btn_clear, and rv_contacts is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
