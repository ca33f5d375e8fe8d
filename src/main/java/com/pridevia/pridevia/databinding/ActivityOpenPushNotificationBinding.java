/*
 * Binds the push-notification screen's layout, exposing its cancel button, text views, image view
 * and controls container as typed fields under a FrameLayout root. The inflate overloads create
 * the tree and hand it to bind. bind checks the six ids in a fixed order and stops at the first
 * missing one, throwing with that id's name. No field is reassigned after the private constructor
 * runs.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class ActivityOpenPushNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final LinearLayout fullscreenContentControls;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityOpenPushNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView fullscreenContent,
      @NonNull LinearLayout fullscreenContentControls, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentControls = fullscreenContentControls;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so bind always gets the layout root; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_open_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPushNotificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The break leaves id holding the first missing view. Example: if imageView is absent, the
    // three earlier lookups succeed, id stays R.id.imageView, and textView and textView2 are never
    // checked.
    missingId: {
      id = R.id.cancel_button;
      // Only the children of rootView are searched, so a view carrying the id on the root itself
      // is not found.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The layout's top view must be a FrameLayout, or this cast throws ClassCastException after
      // all lookups succeed.
      return new ActivityOpenPushNotificationBinding((FrameLayout) rootView, cancelButton,
          fullscreenContent, fullscreenContentControls, imageView, textView, textView2);
    }
    // Runs only after a break; the resource name gives a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
