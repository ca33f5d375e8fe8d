/*
 * Binds a layout holding a Done button, five star images, a nested RelativeLayout and a text
 * field, with a RelativeLayout as its top view. inflate builds the view tree and hands it to bind,
 * which finds each child by id in a fixed order and passes them to the private constructor. If a
 * child is missing, bind throws, naming the first missing id in lookup order. Otherwise the
 * instance just keeps the references, and getRoot returns the top view.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;

public final class FragmentDialogTransactionRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnDone;

  /**
   * imgStar1 through imgStar5 are five separate fields, not an array, so code that walks the stars
   * has to name each one.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText txtRateDetails;

  private FragmentDialogTransactionRateBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnDone, @NonNull ImageView imgStar1, @NonNull ImageView imgStar2,
      @NonNull ImageView imgStar3, @NonNull ImageView imgStar4, @NonNull ImageView imgStar5,
      @NonNull RelativeLayout root, @NonNull EditText txtRateDetails) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.root = root;
    this.txtRateDetails = txtRateDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogTransactionRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view stays detached and the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogTransactionRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_transaction_rate, parent, false);
    // Needs a non-null parent when true; the view was inflated unattached above, so addView is the
    // only attach step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogTransactionRateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the throw below; only the return at the end leaves the block
    // normally.
    missingId: {
      id = R.id.btn_done;
      CustomFontButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      // Example: if btn_done and img_star1 are found but img_star2 returns null, id still holds
      // R.id.img_star2 at the break, so the message names img_star2 even if later ids are missing
      // too.
      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_rate_details;
      EditText txtRateDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtRateDetails == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new FragmentDialogTransactionRateBinding((RelativeLayout) rootView, btnDone, imgStar1,
          imgStar2, imgStar3, imgStar4, imgStar5, root, txtRateDetails);
    }
    // getResourceName maps the held id to its package:type/name text for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
