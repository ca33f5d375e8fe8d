/*
 * Wraps a layout whose RelativeLayout root holds a single ImageView for a logo. inflate builds the
 * view tree and passes it to bind, which finds the image by id and constructs the binding through
 * the private constructor. If the image is absent, bind throws with that id's resource name.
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

import com.pridevia.pridevia.R;

/**
 * A view binding for the {@link com.pridevia.pridevia.R.layout#item_launcher_merchant} layout that
 * provides direct access to its views.
 */
public final class ItemLauncherMerchantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants by id; a view of another class under that id throws
   * ClassCastException when assigned in bind.
   */
  @NonNull
  public final ImageView imgLogo;

  private ItemLauncherMerchantBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLauncherMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLauncherMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater apply the parent's layout params;
    // adding is done separately below.
    View root = inflater.inflate(R.layout.item_launcher_merchant, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLauncherMerchantBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out and throws with its resource name.
    int id;
    missingId: {
      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new ItemLauncherMerchantBinding((RelativeLayout) rootView, imgLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
