/*
 * Holds typed references to the two views of the activity_loading layout: a LottieAnimationView
 * and a CustomFontTextView under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind, which finds the animation view first and then the text view. If either lookup
 * returns null, bind throws a NullPointerException with that id's resource name instead of
 * returning a binding.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CustomFontTextView txtMessage;

  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull CustomFontTextView txtMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout root and not the parent; attaching happens
    // next only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup jumps past the return with id holding the missing view's id; when both views
    // are missing, only animationView is reported because it is checked first.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.txt_message;
      CustomFontTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new ActivityLoadingBinding((ConstraintLayout) rootView, animationView, txtMessage);
    }
    // Resolves the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
