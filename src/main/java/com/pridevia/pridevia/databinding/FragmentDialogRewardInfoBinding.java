/*
 * Binds the reward-info dialog, whose layout holds a close icon, three numbered cards, three text
 * lines, a start-info text and a title. inflate builds the layout and hands its root to bind. bind
 * resolves the eleven children by id, in order, and passes them with the root to the private
 * constructor. The first missing child aborts with a NullPointerException naming it.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogRewardInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * number1 to number3 are androidx CardViews; each is looked up separately, and all three are
   * required.
   */
  @NonNull
  public final CardView number1;

  @NonNull
  public final CardView number2;

  @NonNull
  public final CardView number3;

  @NonNull
  public final RelativeLayout root;

  /**
   * Only root and root3 are bound here; both are nested layouts, distinct from the view getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root3;

  @NonNull
  public final CustomFontTextView txtLine1;

  @NonNull
  public final CustomFontTextView txtLine2;

  @NonNull
  public final CustomFontTextView txtLine3;

  @NonNull
  public final CustomFontTextView txtStartInfo;

  @NonNull
  public final CustomFontTextView txtTitle;

  /**
   * Private, so instances come only from bind, and every field is known to be non-null.
   */
  private FragmentDialogRewardInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull CardView number1, @NonNull CardView number2,
      @NonNull CardView number3, @NonNull RelativeLayout root, @NonNull RelativeLayout root3,
      @NonNull CustomFontTextView txtLine1, @NonNull CustomFontTextView txtLine2,
      @NonNull CustomFontTextView txtLine3, @NonNull CustomFontTextView txtStartInfo,
      @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.root = root;
    this.root3 = root3;
    this.txtLine1 = txtLine1;
    this.txtLine2 = txtLine2;
    this.txtLine3 = txtLine3;
    this.txtStartInfo = txtStartInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached to any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done below so that bind
    // receives this layout's root and not parent, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_dialog_reward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogRewardInfoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; for example, if number2 is missing, img_close and number1
    // have already been found, the break leaves id as R.id.number2, and the message names that id.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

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

      id = R.id.root3;
      RelativeLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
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

      id = R.id.txt_start_info;
      CustomFontTextView txtStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStartInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a
      // RelativeLayout, before any instance is built.
      return new FragmentDialogRewardInfoBinding((RelativeLayout) rootView, imgClose, number1,
          number2, number3, root, root3, txtLine1, txtLine2, txtLine3, txtStartInfo, txtTitle);
    }
    // Produces a message such as "Missing required view with ID: com.pridevia.pridevia:id/img_close".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception here reports a layout that does not match this binding; it does not come from
    // dereferencing null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
