/*
 * Binds the activity_verify_token layout through its RelativeLayout root alone: inflate creates
 * the root, and bind wraps it after a null check, without any child lookups.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pridevia.pridevia.R;

public final class ActivityVerifyTokenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityVerifyTokenBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; it is attached below, and only when asked.
    View root = inflater.inflate(R.layout.activity_verify_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyTokenBinding bind(@NonNull View rootView) {
    // @NonNull is a hint only, so a null root reaches this check and fails with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ActivityVerifyTokenBinding((RelativeLayout) rootView);
  }
}
