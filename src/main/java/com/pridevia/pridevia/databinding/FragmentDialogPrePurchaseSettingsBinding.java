/*
 * Binds the pre-purchase settings dialog, whose layout holds amount and payment-method rows, an
 * auto-reload toggle, three offer descriptions, and pay and cancel controls. inflate builds the
 * layout and hands its root to bind. bind resolves twenty-two children by id, takes the root
 * itself as parentView, and passes all of them along with the root to the private constructor. The
 * first child not found ends bind with a NullPointerException that names its id, so a partly
 * filled instance is never created.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class FragmentDialogPrePurchaseSettingsBinding implements ViewBinding {
  /**
   * rootView and parentView hold the same object, so either one gives the dialog's outer layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved only within this layout's own tree, even where other dialog layouts use the same id
   * name.
   */
  @NonNull
  public final CustomFontButton btnPay;

  /**
   * Its checked state is neither read nor set here; the binding only exposes the widget.
   */
  @NonNull
  public final ToggleButton btnToggleAutoReload;

  @NonNull
  public final ImageView dialogCancel;

  @NonNull
  public final ImageView imgArrowAddCard;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final RelativeLayout lyAmount;

  @NonNull
  public final RelativeLayout lyBlockAll;

  @NonNull
  public final RelativeLayout lyPaymentMethod;

  @NonNull
  public final RelativeLayout parentView;

  /**
   * A nested layout found by id, not the top-level view; parentView and getRoot give that one.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CustomFontTextView txtAmount;

  @NonNull
  public final CustomFontTextView txtAmountToAdd;

  @NonNull
  public final CustomFontTextView txtAutoReload;

  @NonNull
  public final CustomFontTextView txtCardInfo;

  @NonNull
  public final CustomFontTextView txtDescription;

  @NonNull
  public final CustomFontTextView txtDiscountPercent;

  @NonNull
  public final CustomFontTextView txtOfferDescription1;

  @NonNull
  public final CustomFontTextView txtOfferDescription2;

  @NonNull
  public final CustomFontTextView txtOfferDescription3;

  @NonNull
  public final CustomFontTextView txtPayment;

  @NonNull
  public final CustomFontTextView txtTitle;

  @NonNull
  public final CustomFontTextView txtWhatsThis;

  /**
   * Only bind calls this private constructor, and it has already null-checked every argument, so
   * each field is non-null.
   */
  private FragmentDialogPrePurchaseSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnPay, @NonNull ToggleButton btnToggleAutoReload,
      @NonNull ImageView dialogCancel, @NonNull ImageView imgArrowAddCard,
      @NonNull ImageView imgPlus, @NonNull ImageView imgTag, @NonNull RelativeLayout lyAmount,
      @NonNull RelativeLayout lyBlockAll, @NonNull RelativeLayout lyPaymentMethod,
      @NonNull RelativeLayout parentView, @NonNull RelativeLayout root,
      @NonNull CustomFontTextView txtAmount, @NonNull CustomFontTextView txtAmountToAdd,
      @NonNull CustomFontTextView txtAutoReload, @NonNull CustomFontTextView txtCardInfo,
      @NonNull CustomFontTextView txtDescription, @NonNull CustomFontTextView txtDiscountPercent,
      @NonNull CustomFontTextView txtOfferDescription1,
      @NonNull CustomFontTextView txtOfferDescription2,
      @NonNull CustomFontTextView txtOfferDescription3, @NonNull CustomFontTextView txtPayment,
      @NonNull CustomFontTextView txtTitle, @NonNull CustomFontTextView txtWhatsThis) {
    // These are plain assignments; binding changes nothing on the views themselves.
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnToggleAutoReload = btnToggleAutoReload;
    this.dialogCancel = dialogCancel;
    this.imgArrowAddCard = imgArrowAddCard;
    this.imgPlus = imgPlus;
    this.imgTag = imgTag;
    this.lyAmount = lyAmount;
    this.lyBlockAll = lyBlockAll;
    this.lyPaymentMethod = lyPaymentMethod;
    this.parentView = parentView;
    this.root = root;
    this.txtAmount = txtAmount;
    this.txtAmountToAdd = txtAmountToAdd;
    this.txtAutoReload = txtAutoReload;
    this.txtCardInfo = txtCardInfo;
    this.txtDescription = txtDescription;
    this.txtDiscountPercent = txtDiscountPercent;
    this.txtOfferDescription1 = txtOfferDescription1;
    this.txtOfferDescription2 = txtOfferDescription2;
    this.txtOfferDescription3 = txtOfferDescription3;
    this.txtPayment = txtPayment;
    this.txtTitle = txtTitle;
    this.txtWhatsThis = txtWhatsThis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance as parentView.
    return rootView;
  }

  @NonNull
  public static FragmentDialogPrePurchaseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPrePurchaseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's root; when attachToParent is true the
    // view is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dialog_pre_purchase_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPrePurchaseSettingsBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so on a break it still holds the id that failed; for
    // example, a layout without txt_card_info stops after thirteen successful lookups with id
    // equal to R.id.txt_card_info.
    int id;
    missingId: {
      id = R.id.btn_pay;
      CustomFontButton btnPay = ViewBindings.findChildViewById(rootView, id);
      // Each result is checked right after its lookup, so once one view is missing no later lookup
      // runs.
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_toggle_auto_reload;
      ToggleButton btnToggleAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleAutoReload == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.img_arrow_add_card;
      ImageView imgArrowAddCard = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowAddCard == null) {
        break missingId;
      }

      id = R.id.img_plus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.ly_amount;
      RelativeLayout lyAmount = ViewBindings.findChildViewById(rootView, id);
      if (lyAmount == null) {
        break missingId;
      }

      id = R.id.ly_block_all;
      RelativeLayout lyBlockAll = ViewBindings.findChildViewById(rootView, id);
      if (lyBlockAll == null) {
        break missingId;
      }

      id = R.id.ly_payment_method;
      RelativeLayout lyPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (lyPaymentMethod == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById looks only
      // at descendants of rootView and would not match the root itself. The cast throws
      // ClassCastException if the top element is not a RelativeLayout.
      RelativeLayout parentView = (RelativeLayout) rootView;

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

      id = R.id.txt_amount_to_add;
      CustomFontTextView txtAmountToAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountToAdd == null) {
        break missingId;
      }

      id = R.id.txt_auto_reload;
      CustomFontTextView txtAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (txtAutoReload == null) {
        break missingId;
      }

      id = R.id.txt_card_info;
      CustomFontTextView txtCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtCardInfo == null) {
        break missingId;
      }

      id = R.id.txt_description;
      CustomFontTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_discount_percent;
      CustomFontTextView txtDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountPercent == null) {
        break missingId;
      }

      // Each of the three offer description views is a separate, required lookup; a layout missing
      // any one of them fails the whole bind.
      id = R.id.txt_offer_description1;
      CustomFontTextView txtOfferDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_offer_description2;
      CustomFontTextView txtOfferDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription2 == null) {
        break missingId;
      }

      id = R.id.txt_offer_description3;
      CustomFontTextView txtOfferDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferDescription3 == null) {
        break missingId;
      }

      id = R.id.txt_payment;
      CustomFontTextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txt_title;
      CustomFontTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_whats_this;
      CustomFontTextView txtWhatsThis = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsThis == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many neighbours share a
      // type, so swapping two would still compile but bind the wrong views.
      return new FragmentDialogPrePurchaseSettingsBinding((RelativeLayout) rootView, btnPay,
          btnToggleAutoReload, dialogCancel, imgArrowAddCard, imgPlus, imgTag, lyAmount, lyBlockAll,
          lyPaymentMethod, parentView, root, txtAmount, txtAmountToAdd, txtAutoReload, txtCardInfo,
          txtDescription, txtDiscountPercent, txtOfferDescription1, txtOfferDescription2,
          txtOfferDescription3, txtPayment, txtTitle, txtWhatsThis);
    }
    // A missing view is reported as a NullPointerException, e.g. "Missing required view with ID:
    // com.pridevia.pridevia:id/txt_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced, so code that handles
    // a layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
