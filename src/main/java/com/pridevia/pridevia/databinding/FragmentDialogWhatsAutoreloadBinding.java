/*
 * Binds a layout with a RelativeLayout top view to ten child views: a close image, three
 * CardViews, a nested RelativeLayout and five text views. Both inflate overloads lead to bind,
 * which looks up each child by id in a fixed order and, if all are present, stores them through
 * the private constructor as final fields. A missing child makes bind throw a NullPointerException
 * naming the first missing id, so no partly filled instance is ever created.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogWhatsAutoreloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final CardView number1;

  @NonNull
  public final CardView number2;

  @NonNull
  public final CardView number3;

  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as plain TextView, so any TextView subclass under txt_end_text passes the lookup, while
   * the txtLine and txtTitle fields require CustomFontTextView.
   */
  @NonNull
  public final TextView txtEndText;

  @NonNull
  public final CustomFontTextView txtLine1;

  @NonNull
  public final CustomFontTextView txtLine2;

  @NonNull
  public final CustomFontTextView txtLine3;

  @NonNull
  public final CustomFontTextView txtTitle;

  /**
   * Private; bind is its only caller and passes every view already checked for null, in this
   * parameter order.
   */
  private FragmentDialogWhatsAutoreloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull CardView number1, @NonNull CardView number2,
      @NonNull CardView number3, @NonNull RelativeLayout root, @NonNull TextView txtEndText,
      @NonNull CustomFontTextView txtLine1, @NonNull CustomFontTextView txtLine2,
      @NonNull CustomFontTextView txtLine3, @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.root = root;
    this.txtEndText = txtEndText;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWhatsAutoreloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the view is returned detached, with no parent layout params, for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWhatsAutoreloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the addView below attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_whats_autoreload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWhatsAutoreloadBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left normally only by the final return; each break lands at the throw with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // Example: if dialog_cancel is found but number1 returns null, id equals R.id.number1 at the
      // break, and the message names number1 even if number2 and number3 are missing as well.
      id = R.id.number1;
      CardView number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      CardView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number3;
      CardView number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_end_text;
      TextView txtEndText = ViewBindings.findChildViewById(rootView, id);
      if (txtEndText == null) {
        break missingId;
      }

      id = R.id.txt_line1;
      CustomFontTextView txtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine1 == null) {
        break missingId;
      }

      id = R.id.txt_line2;
      CustomFontTextView txtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine2 == null) {
        break missingId;
      }

      id = R.id.txt_line3;
      CustomFontTextView txtLine3 = ViewBindings.findChildViewById(rootView, id);
      if (txtLine3 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The argument given to bind is cast here and must be a RelativeLayout, or
      // ClassCastException is thrown.
      return new FragmentDialogWhatsAutoreloadBinding((RelativeLayout) rootView, dialogCancel,
          number1, number2, number3, root, txtEndText, txtLine1, txtLine2, txtLine3, txtTitle);
    }
    // getResourceName gives the readable package:type/name for the id that failed, used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
