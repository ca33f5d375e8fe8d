/*
 * Wraps the map_marker layout, exposing its single image view as imgMap alongside the LinearLayout
 * root. Both inflate overloads end in bind, which either finds img_map or throws an exception
 * naming it.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;

public final class MapMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMap;

  private MapMarkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMap) {
    this.rootView = rootView;
    this.imgMap = imgMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the marker's own root rather than parent.
    // parent, if given, only supplies layout params, and attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.map_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException, and only
      // after img_map has been found.
      return new MapMarkerBinding((LinearLayout) rootView, imgMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
