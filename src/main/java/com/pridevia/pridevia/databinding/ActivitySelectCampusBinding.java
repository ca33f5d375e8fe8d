/*
 * Gives typed access to the campus selection layout: a list, a progress bar, a frame layout, a
 * back text and a text view with id view. The inflate methods hand the inflated root to bind. bind
 * looks up each child by id in order and throws naming the first absent one, or else builds the
 * binding through the private constructor. The root must be a RelativeLayout, and it is stored as
 * both rootView and rootLayout.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivitySelectCampusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView campusList;

  @NonNull
  public final ProgressBar campusProgressBar;

  @NonNull
  public final FrameLayout campusProgressLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CustomFontTextView txtBack;

  /**
   * Bound from R.id.view, and typed as CustomFontTextView rather than a generic View.
   */
  @NonNull
  public final CustomFontTextView view;

  /**
   * Private, so every instance comes from bind with all views found.
   */
  private ActivitySelectCampusBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView campusList, @NonNull ProgressBar campusProgressBar,
      @NonNull FrameLayout campusProgressLayout, @NonNull RelativeLayout rootLayout,
      @NonNull CustomFontTextView txtBack, @NonNull CustomFontTextView view) {
    this.rootView = rootView;
    this.campusList = campusList;
    this.campusProgressBar = campusProgressBar;
    this.campusProgressLayout = campusProgressLayout;
    this.rootLayout = rootLayout;
    this.txtBack = txtBack;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCampusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCampusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, not the parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.activity_select_campus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCampusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here, skipping the constructor with id naming the missing view.
    missingId: {
      id = R.id.campus_list;
      ListView campusList = ViewBindings.findChildViewById(rootView, id);
      if (campusList == null) {
        break missingId;
      }

      id = R.id.campus_progress_bar;
      ProgressBar campusProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (campusProgressBar == null) {
        break missingId;
      }

      id = R.id.campus_progress_layout;
      // Assigned without an explicit cast because the lookup is generic. A view of another class
      // with this id throws ClassCastException here.
      FrameLayout campusProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (campusProgressLayout == null) {
        break missingId;
      }

      // The cast runs before txt_back and view are checked, so a non-RelativeLayout root fails
      // first with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txt_back;
      CustomFontTextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.view;
      CustomFontTextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivitySelectCampusBinding((RelativeLayout) rootView, campusList,
          campusProgressBar, campusProgressLayout, rootLayout, txtBack, view);
    }
    // Example: if txt_back is missing, campus_list, campus_progress_bar and campus_progress_layout
    // are found, id holds R.id.txt_back, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
