/*
 * Binds the payment-breakdown dialog layout to typed references: a close icon, six numbered
 * layouts, a nested root layout and fifteen text views for amount, descriptions, discounts and
 * total. The inflate overloads build the tree from the layout resource and hand its top view to
 * bind. bind looks up twenty-four child ids one after another and builds the binding only if every
 * lookup succeeds. Otherwise it throws at once with the name of the first missing id. All fields
 * are final and assigned once by the private constructor, which only bind calls.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogYoullpayBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot; not the same view as the public root
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCancel;

  /**
   * ly1 to ly6 are six separate required views, bound from the ids ly_1 to ly_6; a layout with
   * fewer numbered rows fails bind at the first absent one.
   */
  @NonNull
  public final LinearLayout ly1;

  @NonNull
  public final LinearLayout ly2;

  @NonNull
  public final LinearLayout ly3;

  @NonNull
  public final LinearLayout ly4;

  @NonNull
  public final LinearLayout ly5;

  @NonNull
  public final LinearLayout ly6;

  /**
   * A RelativeLayout bound from R.id.root below rootView, distinct from the top view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtDealDescription;

  /**
   * txtDescription1 to txtDescription6 and txtDiscounts1 to txtDiscounts6 are twelve independent
   * fields; bind resolves all six descriptions before any discount view, so that order decides
   * which missing id is reported.
   */
  @NonNull
  public final CustomFontTextView txtDescription1;

  @NonNull
  public final CustomFontTextView txtDescription2;

  @NonNull
  public final CustomFontTextView txtDescription3;

  @NonNull
  public final CustomFontTextView txtDescription4;

  @NonNull
  public final CustomFontTextView txtDescription5;

  @NonNull
  public final CustomFontTextView txtDescription6;

  @NonNull
  public final CustomFontTextView txtDiscounts1;

  @NonNull
  public final CustomFontTextView txtDiscounts2;

  @NonNull
  public final CustomFontTextView txtDiscounts3;

  @NonNull
  public final CustomFontTextView txtDiscounts4;

  @NonNull
  public final CustomFontTextView txtDiscounts5;

  @NonNull
  public final CustomFontTextView txtDiscounts6;

  @NonNull
  public final CustomFontTextView txtRewardDescription;

  @NonNull
  public final CustomFontTextView txtTotal;

  /**
   * Private, so callers obtain a binding only through bind, after every argument has been checked
   * for null.
   */
  private FragmentDialogYoullpayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCancel, @NonNull LinearLayout ly1, @NonNull LinearLayout ly2,
      @NonNull LinearLayout ly3, @NonNull LinearLayout ly4, @NonNull LinearLayout ly5,
      @NonNull LinearLayout ly6, @NonNull RelativeLayout root, @NonNull CustomFontTextView txtAmount,
      @NonNull CustomFontTextView txtDealDescription,
      @NonNull CustomFontTextView txtDescription1,
      @NonNull CustomFontTextView txtDescription2,
      @NonNull CustomFontTextView txtDescription3,
      @NonNull CustomFontTextView txtDescription4,
      @NonNull CustomFontTextView txtDescription5,
      @NonNull CustomFontTextView txtDescription6,
      @NonNull CustomFontTextView txtDiscounts1, @NonNull CustomFontTextView txtDiscounts2,
      @NonNull CustomFontTextView txtDiscounts3, @NonNull CustomFontTextView txtDiscounts4,
      @NonNull CustomFontTextView txtDiscounts5, @NonNull CustomFontTextView txtDiscounts6,
      @NonNull CustomFontTextView txtRewardDescription,
      @NonNull CustomFontTextView txtTotal) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.ly1 = ly1;
    this.ly2 = ly2;
    this.ly3 = ly3;
    this.ly4 = ly4;
    this.ly5 = ly5;
    this.ly6 = ly6;
    this.root = root;
    this.txtAmount = txtAmount;
    this.txtDealDescription = txtDealDescription;
    this.txtDescription1 = txtDescription1;
    this.txtDescription2 = txtDescription2;
    this.txtDescription3 = txtDescription3;
    this.txtDescription4 = txtDescription4;
    this.txtDescription5 = txtDescription5;
    this.txtDescription6 = txtDescription6;
    this.txtDiscounts1 = txtDiscounts1;
    this.txtDiscounts2 = txtDiscounts2;
    this.txtDiscounts3 = txtDiscounts3;
    this.txtDiscounts4 = txtDiscounts4;
    this.txtDiscounts5 = txtDiscounts5;
    this.txtDiscounts6 = txtDiscounts6;
    this.txtRewardDescription = txtRewardDescription;
    this.txtTotal = txtTotal;
  }

  /**
   * Typed as RelativeLayout because bind cast the given root to that class before constructing.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the returned top view then has no layout params
   * taken from a container.
   */
  @NonNull
  public static FragmentDialogYoullpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentDialogYoullpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout's own top view, which bind
    // needs, rather than parent; parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_dialog_youllpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view handed to bind is the freshly inflated top view, whether or not it was added to
    // parent.
    return bind(root);
  }

  /**
   * Works for any tree whose top view is a RelativeLayout containing all twenty-four ids; another
   * top view type makes the cast before construction throw ClassCastException.
   */
  @NonNull
  public static FragmentDialogYoullpayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves this block while id holds the id whose lookup just returned null; the
    // return inside is reached only when none did.
    missingId: {
      // The first failing lookup wins: if dialog_cancel is present but both ly_3 and txt_total are
      // absent, the break happens with id equal to R.id.ly_3, and txt_total is never looked up.
      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      // The ids use an underscore before the digit, ly_1, while the field is ly1; the same holds
      // for ly_2 to ly_6.
      id = R.id.ly_1;
      LinearLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      id = R.id.ly_2;
      LinearLayout ly2 = ViewBindings.findChildViewById(rootView, id);
      if (ly2 == null) {
        break missingId;
      }

      id = R.id.ly_3;
      LinearLayout ly3 = ViewBindings.findChildViewById(rootView, id);
      if (ly3 == null) {
        break missingId;
      }

      id = R.id.ly_4;
      LinearLayout ly4 = ViewBindings.findChildViewById(rootView, id);
      if (ly4 == null) {
        break missingId;
      }

      id = R.id.ly_5;
      LinearLayout ly5 = ViewBindings.findChildViewById(rootView, id);
      if (ly5 == null) {
        break missingId;
      }

      id = R.id.ly_6;
      LinearLayout ly6 = ViewBindings.findChildViewById(rootView, id);
      if (ly6 == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      CustomFontTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_deal_description;
      CustomFontTextView txtDealDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDealDescription == null) {
        break missingId;
      }

      id = R.id.txt_description1;
      CustomFontTextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_description2;
      CustomFontTextView txtDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_description3;
      CustomFontTextView txtDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription3 == null) {
        break missingId;
      }

      id = R.id.txt_description4;
      CustomFontTextView txtDescription4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription4 == null) {
        break missingId;
      }

      id = R.id.txt_description5;
      CustomFontTextView txtDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription5 == null) {
        break missingId;
      }

      id = R.id.txt_description6;
      CustomFontTextView txtDescription6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription6 == null) {
        break missingId;
      }

      id = R.id.txt_discounts1;
      CustomFontTextView txtDiscounts1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts1 == null) {
        break missingId;
      }

      id = R.id.txt_discounts2;
      CustomFontTextView txtDiscounts2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts2 == null) {
        break missingId;
      }

      id = R.id.txt_discounts3;
      CustomFontTextView txtDiscounts3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts3 == null) {
        break missingId;
      }

      id = R.id.txt_discounts4;
      CustomFontTextView txtDiscounts4 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts4 == null) {
        break missingId;
      }

      id = R.id.txt_discounts5;
      CustomFontTextView txtDiscounts5 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts5 == null) {
        break missingId;
      }

      id = R.id.txt_discounts6;
      CustomFontTextView txtDiscounts6 = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscounts6 == null) {
        break missingId;
      }

      id = R.id.txt_reward_description;
      CustomFontTextView txtRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardDescription == null) {
        break missingId;
      }

      id = R.id.txt_total;
      CustomFontTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-four views were found; the argument order must match the
      // constructor's parameter order, since many parameters share a type and a swap would still
      // compile.
      return new FragmentDialogYoullpayBinding((RelativeLayout) rootView, dialogCancel, ly1, ly2,
          ly3, ly4, ly5, ly6, root, txtAmount, txtDealDescription, txtDescription1, txtDescription2,
          txtDescription3, txtDescription4, txtDescription5, txtDescription6, txtDiscounts1,
          txtDiscounts2, txtDiscounts3, txtDiscounts4, txtDiscounts5, txtDiscounts6,
          txtRewardDescription, txtTotal);
    }
    // Resolves the id to its full resource name, so the message ends in a name ending id/ly_3 for
    // the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
