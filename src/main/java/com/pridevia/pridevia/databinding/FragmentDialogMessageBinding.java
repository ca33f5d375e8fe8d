/*
 * Binds the views of the fragment_dialog_message layout, including a Lottie animation view, to
 * typed final fields. inflate builds the tree from the layout resource, optionally attaches it to
 * a parent, and hands it to bind. bind looks up nine children by id in a fixed order and
 * constructs the holder only if all are found; otherwise it throws with the name of the first
 * absent id.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogMessageBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CustomFontButton btnNext;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtLink;

  @NonNull
  public final CustomFontTextView txtMessage;

  @NonNull
  public final CustomFontTextView txtTitle;

  /**
   * Private: only bind calls it, after every view argument has passed its null check.
   */
  private FragmentDialogMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CustomFontButton btnNext,
      @NonNull ImageView dialogCancel, @NonNull ImageView imgInfo, @NonNull RelativeLayout root,
      @NonNull CustomFontTextView txtAmount, @NonNull CustomFontTextView txtLink,
      @NonNull CustomFontTextView txtMessage, @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnNext = btnNext;
    this.dialogCancel = dialogCancel;
    this.imgInfo = imgInfo;
    this.root = root;
    this.txtAmount = txtAmount;
    this.txtLink = txtLink;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false yield a detached tree with no parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies LayoutParams; addView below attaches it.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run from animationView to txt_title; the first null breaks out with id still set to
    // that view's id, so only the earliest absent view is reported even if several are absent.
    missingId: {
      id = R.id.animationView;
      // The lookup's generic type is taken from this assignment, so a view of another class
      // carrying this id throws ClassCastException here, not the NullPointerException below.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CustomFontButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      CustomFontTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_link;
      CustomFontTextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_message;
      CustomFontTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The unchecked cast means bind succeeds only for a RelativeLayout root; any other root type
      // throws ClassCastException at this point.
      return new FragmentDialogMessageBinding((RelativeLayout) rootView, animationView, btnNext,
          dialogCancel, imgInfo, root, txtAmount, txtLink, txtMessage, txtTitle);
    }
    // getResourceName converts the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
