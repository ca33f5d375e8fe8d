/*
 * Gives typed access to the dialog_location_info layout, whose LinearLayout root holds a cancel
 * text view and an OK button. Inflation passes the root to bind, which resolves btn_cancel and
 * then btn_ok. bind throws a NullPointerException naming whichever is missing first, so a returned
 * binding always carries both.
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
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class DialogLocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a CustomFontTextView, while btnOk is a CustomFontButton. findChildViewById casts to
   * the declared type, so changing either widget's class in the layout without changing it here
   * throws ClassCastException in bind.
   */
  @NonNull
  public final CustomFontTextView btnCancel;

  @NonNull
  public final CustomFontButton btnOk;

  private DialogLocationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView btnCancel, @NonNull CustomFontButton btnOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached, ready to be handed to a dialog as
    // its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the LinearLayout root, which bind casts; the
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_location_info, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      CustomFontTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CustomFontButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException for a root of any other type.
      return new DialogLocationInfoBinding((LinearLayout) rootView, btnCancel, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
