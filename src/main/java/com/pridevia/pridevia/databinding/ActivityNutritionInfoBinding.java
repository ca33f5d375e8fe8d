/*
 * Holds the two child views of the R.layout.activity_nutrition_info layout, a RecyclerView and a
 * title text view, beneath a RelativeLayout root. inflate creates the view tree and calls bind.
 * bind finds both children by ID, checking the RecyclerView first, and throws naming the first one
 * that is absent, so any binding it returns has both fields set.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivityNutritionInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNutritionInfo;

  @NonNull
  public final CustomFontTextView txtTitle;

  private ActivityNutritionInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNutritionInfo, @NonNull CustomFontTextView txtTitle) {
    this.rootView = rootView;
    this.rvNutritionInfo = rvNutritionInfo;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNutritionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nutrition_info, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNutritionInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.rv_nutrition_info;
      RecyclerView rvNutritionInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvNutritionInfo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of another type throws ClassCastException
      // here.
      return new ActivityNutritionInfoBinding((RelativeLayout) rootView, rvNutritionInfo, txtTitle);
    }
    // id is whichever of the two IDs failed; if both are absent, the RecyclerView's is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
