/*
 * Binds the nine required child views of the fragment_dialog_deals_detail layout, including a pay
 * button, merchant image and title text, and three nested RelativeLayouts. Inflating without a
 * parent, inflating into a parent, and binding an existing view all go through bind. bind looks
 * each child up in a fixed order and either builds an immutable holder or throws a
 * NullPointerException naming the first id it could not find. After construction, callers read the
 * public fields directly and use getRoot to obtain the view to display.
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
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogDealsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnPay;

  @NonNull
  public final CustomFontTextView comingSoon;

  @NonNull
  public final CustomFontTextView dealDescription;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView merchantProfileImage;

  @NonNull
  public final CustomFontTextView merchantTitle;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout root2;

  @NonNull
  public final RelativeLayout root3;

  /**
   * The constructor is private, so bind's full set of null checks is the only way to get an
   * instance. Arguments must follow the field order, and the three CustomFontTextView and three
   * RelativeLayout parameters would accept each other silently if swapped.
   */
  private FragmentDialogDealsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnPay, @NonNull CustomFontTextView comingSoon,
      @NonNull CustomFontTextView dealDescription, @NonNull ImageView dialogCancel,
      @NonNull ImageView merchantProfileImage, @NonNull CustomFontTextView merchantTitle,
      @NonNull RelativeLayout root, @NonNull RelativeLayout root2, @NonNull RelativeLayout root3) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.comingSoon = comingSoon;
    this.dealDescription = dealDescription;
    this.dialogCancel = dialogCancel;
    this.merchantProfileImage = merchantProfileImage;
    this.merchantTitle = merchantTitle;
    this.root = root;
    this.root2 = root2;
    this.root3 = root3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDealsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDealsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately, after this inflate, so the returned view is the layout root
    // that bind expects. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dialog_deals_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDealsDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, from btn_pay to root3. When several
      // views are missing, the error reports the one that comes first alphabetically.
      id = R.id.btn_pay;
      CustomFontButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.coming_soon;
      // A view found with this id but of a different class throws a ClassCastException at this
      // assignment, not the missing-view error.
      CustomFontTextView comingSoon = ViewBindings.findChildViewById(rootView, id);
      if (comingSoon == null) {
        break missingId;
      }

      id = R.id.deal_description;
      CustomFontTextView dealDescription = ViewBindings.findChildViewById(rootView, id);
      if (dealDescription == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.merchant_profile_image;
      ImageView merchantProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (merchantProfileImage == null) {
        break missingId;
      }

      id = R.id.merchant_title;
      CustomFontTextView merchantTitle = ViewBindings.findChildViewById(rootView, id);
      if (merchantTitle == null) {
        break missingId;
      }

      id = R.id.root;
      // The search covers only rootView's descendants, so this child is always distinct from
      // rootView.
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.root2;
      RelativeLayout root2 = ViewBindings.findChildViewById(rootView, id);
      if (root2 == null) {
        break missingId;
      }

      id = R.id.root3;
      RelativeLayout root3 = ViewBindings.findChildViewById(rootView, id);
      if (root3 == null) {
        break missingId;
      }

      // This line runs only after all nine lookups succeed. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentDialogDealsDetailBinding((RelativeLayout) rootView, btnPay, comingSoon,
          dealDescription, dialogCancel, merchantProfileImage, merchantTitle, root, root2, root3);
    }
    // For example, if coming_soon is the first id that is absent, id holds R.id.coming_soon and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
