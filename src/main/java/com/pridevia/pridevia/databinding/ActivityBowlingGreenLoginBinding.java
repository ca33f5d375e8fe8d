/*
 * Holds typed references to a Button and a WebView in the activity_bowling_green_login layout.
 * inflate builds the tree and calls bind, which finds the button first and then the WebView by id.
 * If either is missing, bind throws a NullPointerException with that view's resource name instead
 * of returning a binding.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class ActivityBowlingGreenLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button notWithBgsuButton;

  @NonNull
  public final WebView ssoWebview;

  private ActivityBowlingGreenLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button notWithBgsuButton, @NonNull WebView ssoWebview) {
    this.rootView = rootView;
    this.notWithBgsuButton = notWithBgsuButton;
    this.ssoWebview = ssoWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBowlingGreenLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBowlingGreenLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that the returned view is the layout root; when
    // attachToParent is true, parent must be non-null and receives the root through addView.
    View root = inflater.inflate(R.layout.activity_bowling_green_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBowlingGreenLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the button and the WebView were both missing, only the button's id would be reported,
    // since its lookup runs first.
    missingId: {
      id = R.id.not_with_bgsu_button;
      Button notWithBgsuButton = ViewBindings.findChildViewById(rootView, id);
      if (notWithBgsuButton == null) {
        break missingId;
      }

      id = R.id.sso_webview;
      WebView ssoWebview = ViewBindings.findChildViewById(rootView, id);
      if (ssoWebview == null) {
        break missingId;
      }

      return new ActivityBowlingGreenLoginBinding((RelativeLayout) rootView, notWithBgsuButton,
          ssoWebview);
    }
    // id holds the id of the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
