/*
 * Binds the views of the activity_settings layout to typed fields. inflate builds the view tree
 * from that layout and hands it to bind, which looks up 37 children by ID in a fixed order and
 * stores them, with the LinearLayout root, in one immutable object. The root is kept twice: as
 * rootView behind getRoot() and as the public settingsRootView. If any lookup comes back empty,
 * bind throws an exception naming the first missing ID, so a returned binding has every field set.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It holds the same reference as settingsRootView, because bind passes
   * the root, cast to LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton btnAddFunds;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout lyPrideviaCash1;

  /**
   * Declared as plain View, so bind accepts any view class under ly_pridevia_cash_2. Callers get
   * only View methods unless they cast it themselves.
   */
  @NonNull
  public final View lyPrideviaCash2;

  @NonNull
  public final LinearLayout lyPrideviaCash3;

  @NonNull
  public final CustomFontTextView phoneLabel;

  @NonNull
  public final RelativeLayout settingsBtnCall;

  @NonNull
  public final RelativeLayout settingsBtnEmail;

  @NonNull
  public final RelativeLayout settingsBtnFaq;

  @NonNull
  public final RelativeLayout settingsBtnName;

  @NonNull
  public final RelativeLayout settingsBtnPaymentCards;

  @NonNull
  public final RelativeLayout settingsBtnPhone;

  @NonNull
  public final RelativeLayout settingsBtnReferral;

  @NonNull
  public final RelativeLayout settingsBtnTransactionHistory;

  @NonNull
  public final ImageView settingsCampusSpacer;

  @NonNull
  public final CustomFontTextView settingsCampusText;

  @NonNull
  public final CustomFontTextView settingsCampusView;

  @NonNull
  public final ImageView settingsEmailSpacer;

  @NonNull
  public final CustomFontTextView settingsEmailText;

  @NonNull
  public final CustomFontTextView settingsEmailView;

  @NonNull
  public final ImageView settingsNameButton;

  @NonNull
  public final CustomFontTextView settingsNameText;

  @NonNull
  public final CustomFontTextView settingsNameView;

  /**
   * Plain View like lyPrideviaCash2, so its lookup succeeds for any view class that carries this
   * ID.
   */
  @NonNull
  public final View settingsOverlay;

  @NonNull
  public final CustomFontTextView settingsPhoneText;

  @NonNull
  public final ImageView settingsPhoneView;

  /**
   * Not found by ID: bind assigns the root itself here. It is therefore the same object getRoot()
   * returns, and the layout needs no child with a matching ID.
   */
  @NonNull
  public final LinearLayout settingsRootView;

  @NonNull
  public final RelativeLayout settingsUseSchoolAccount;

  /**
   * The framework Switch, so its on/off state is read and set through the standard isChecked and
   * setChecked methods.
   */
  @NonNull
  public final Switch settingsUseSchoolAccountSwitch;

  @NonNull
  public final CustomFontTextView settingsUseSchoolAccountText;

  @NonNull
  public final CustomFontTextView settingsUserInfoLabelText;

  @NonNull
  public final CustomFontTextView settingsVersion;

  @NonNull
  public final CustomFontTextView txtCurrentCredit;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final CustomFontTextView txtPredeposistLine1;

  @NonNull
  public final CustomFontTextView txtPredeposistLine2a;

  @NonNull
  public final CustomFontTextView txtPredeposistLine2b;

  @NonNull
  public final CustomFontTextView txtSettingsReferral;

  /**
   * Private, so instances come only from bind, which passes each argument after a non-null lookup.
   * Many parameters share a type, such as the RelativeLayout and CustomFontTextView groups, so
   * swapping two arguments would still compile. The argument order in bind must match this list
   * exactly.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton btnAddFunds, @NonNull ImageView btnBack,
      @NonNull RelativeLayout lyPrideviaCash1, @NonNull View lyPrideviaCash2,
      @NonNull LinearLayout lyPrideviaCash3, @NonNull CustomFontTextView phoneLabel,
      @NonNull RelativeLayout settingsBtnCall, @NonNull RelativeLayout settingsBtnEmail,
      @NonNull RelativeLayout settingsBtnFaq, @NonNull RelativeLayout settingsBtnName,
      @NonNull RelativeLayout settingsBtnPaymentCards, @NonNull RelativeLayout settingsBtnPhone,
      @NonNull RelativeLayout settingsBtnReferral,
      @NonNull RelativeLayout settingsBtnTransactionHistory, @NonNull ImageView settingsCampusSpacer,
      @NonNull CustomFontTextView settingsCampusText, @NonNull CustomFontTextView settingsCampusView,
      @NonNull ImageView settingsEmailSpacer, @NonNull CustomFontTextView settingsEmailText,
      @NonNull CustomFontTextView settingsEmailView, @NonNull ImageView settingsNameButton,
      @NonNull CustomFontTextView settingsNameText, @NonNull CustomFontTextView settingsNameView,
      @NonNull View settingsOverlay, @NonNull CustomFontTextView settingsPhoneText,
      @NonNull ImageView settingsPhoneView, @NonNull LinearLayout settingsRootView,
      @NonNull RelativeLayout settingsUseSchoolAccount,
      @NonNull Switch settingsUseSchoolAccountSwitch,
      @NonNull CustomFontTextView settingsUseSchoolAccountText,
      @NonNull CustomFontTextView settingsUserInfoLabelText,
      @NonNull CustomFontTextView settingsVersion, @NonNull CustomFontTextView txtCurrentCredit,
      @NonNull TextView txtLogout, @NonNull CustomFontTextView txtPredeposistLine1,
      @NonNull CustomFontTextView txtPredeposistLine2a,
      @NonNull CustomFontTextView txtPredeposistLine2b,
      @NonNull CustomFontTextView txtSettingsReferral) {
    this.rootView = rootView;
    this.btnAddFunds = btnAddFunds;
    this.btnBack = btnBack;
    this.lyPrideviaCash1 = lyPrideviaCash1;
    this.lyPrideviaCash2 = lyPrideviaCash2;
    this.lyPrideviaCash3 = lyPrideviaCash3;
    this.phoneLabel = phoneLabel;
    this.settingsBtnCall = settingsBtnCall;
    this.settingsBtnEmail = settingsBtnEmail;
    this.settingsBtnFaq = settingsBtnFaq;
    this.settingsBtnName = settingsBtnName;
    this.settingsBtnPaymentCards = settingsBtnPaymentCards;
    this.settingsBtnPhone = settingsBtnPhone;
    this.settingsBtnReferral = settingsBtnReferral;
    this.settingsBtnTransactionHistory = settingsBtnTransactionHistory;
    this.settingsCampusSpacer = settingsCampusSpacer;
    this.settingsCampusText = settingsCampusText;
    this.settingsCampusView = settingsCampusView;
    this.settingsEmailSpacer = settingsEmailSpacer;
    this.settingsEmailText = settingsEmailText;
    this.settingsEmailView = settingsEmailView;
    this.settingsNameButton = settingsNameButton;
    this.settingsNameText = settingsNameText;
    this.settingsNameView = settingsNameView;
    this.settingsOverlay = settingsOverlay;
    this.settingsPhoneText = settingsPhoneText;
    this.settingsPhoneView = settingsPhoneView;
    this.settingsRootView = settingsRootView;
    this.settingsUseSchoolAccount = settingsUseSchoolAccount;
    this.settingsUseSchoolAccountSwitch = settingsUseSchoolAccountSwitch;
    this.settingsUseSchoolAccountText = settingsUseSchoolAccountText;
    this.settingsUserInfoLabelText = settingsUserInfoLabelText;
    this.settingsVersion = settingsVersion;
    this.txtCurrentCredit = txtCurrentCredit;
    this.txtLogout = txtLogout;
    this.txtPredeposistLine1 = txtPredeposistLine1;
    this.txtPredeposistLine2a = txtPredeposistLine2a;
    this.txtPredeposistLine2b = txtPredeposistLine2b;
    this.txtSettingsReferral = txtSettingsReferral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind. Show it with setContentView, or add it to a
    // container when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params for the root.
    // Attaching is done by hand on the next line, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw below.
    // Control leaves the block without returning only through one of these breaks.
    missingId: {
      // Each step sets id before its lookup. When a lookup returns null, the break therefore
      // leaves id naming exactly the missing view, and only the first missing one in this order is
      // reported.
      id = R.id.btn_add_funds;
      CustomFontButton btnAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFunds == null) {
        break missingId;
      }

      // The lookup's result is cast to the local variable's type. A view of another class under
      // btn_back therefore fails with ClassCastException at this assignment rather than taking the
      // missing-ID path.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ly_pridevia_cash_1;
      RelativeLayout lyPrideviaCash1 = ViewBindings.findChildViewById(rootView, id);
      if (lyPrideviaCash1 == null) {
        break missingId;
      }

      // Assigned to a View variable, so this check fails only when no view with this ID exists;
      // its class is never tested.
      id = R.id.ly_pridevia_cash_2;
      View lyPrideviaCash2 = ViewBindings.findChildViewById(rootView, id);
      if (lyPrideviaCash2 == null) {
        break missingId;
      }

      id = R.id.ly_pridevia_cash_3;
      LinearLayout lyPrideviaCash3 = ViewBindings.findChildViewById(rootView, id);
      if (lyPrideviaCash3 == null) {
        break missingId;
      }

      id = R.id.phone_label;
      CustomFontTextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.settings_btn_call;
      RelativeLayout settingsBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnCall == null) {
        break missingId;
      }

      id = R.id.settings_btn_email;
      RelativeLayout settingsBtnEmail = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnEmail == null) {
        break missingId;
      }

      id = R.id.settings_btn_faq;
      RelativeLayout settingsBtnFaq = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnFaq == null) {
        break missingId;
      }

      id = R.id.settings_btn_name;
      RelativeLayout settingsBtnName = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnName == null) {
        break missingId;
      }

      id = R.id.settings_btn_payment_cards;
      RelativeLayout settingsBtnPaymentCards = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnPaymentCards == null) {
        break missingId;
      }

      id = R.id.settings_btn_phone;
      RelativeLayout settingsBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnPhone == null) {
        break missingId;
      }

      id = R.id.settings_btn_referral;
      RelativeLayout settingsBtnReferral = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnReferral == null) {
        break missingId;
      }

      id = R.id.settings_btn_transaction_history;
      RelativeLayout settingsBtnTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnTransactionHistory == null) {
        break missingId;
      }

      id = R.id.settings_campus_spacer;
      ImageView settingsCampusSpacer = ViewBindings.findChildViewById(rootView, id);
      if (settingsCampusSpacer == null) {
        break missingId;
      }

      id = R.id.settings_campus_text;
      CustomFontTextView settingsCampusText = ViewBindings.findChildViewById(rootView, id);
      if (settingsCampusText == null) {
        break missingId;
      }

      id = R.id.settings_campus_view;
      CustomFontTextView settingsCampusView = ViewBindings.findChildViewById(rootView, id);
      if (settingsCampusView == null) {
        break missingId;
      }

      id = R.id.settings_email_spacer;
      ImageView settingsEmailSpacer = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailSpacer == null) {
        break missingId;
      }

      id = R.id.settings_email_text;
      CustomFontTextView settingsEmailText = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailText == null) {
        break missingId;
      }

      id = R.id.settings_email_view;
      CustomFontTextView settingsEmailView = ViewBindings.findChildViewById(rootView, id);
      if (settingsEmailView == null) {
        break missingId;
      }

      id = R.id.settings_name_button;
      ImageView settingsNameButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsNameButton == null) {
        break missingId;
      }

      id = R.id.settings_name_text;
      CustomFontTextView settingsNameText = ViewBindings.findChildViewById(rootView, id);
      if (settingsNameText == null) {
        break missingId;
      }

      id = R.id.settings_name_view;
      CustomFontTextView settingsNameView = ViewBindings.findChildViewById(rootView, id);
      if (settingsNameView == null) {
        break missingId;
      }

      // Like ly_pridevia_cash_2, this check passes for any view class and fails only when the ID
      // is absent.
      id = R.id.settings_overlay;
      View settingsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (settingsOverlay == null) {
        break missingId;
      }

      id = R.id.settings_phone_text;
      CustomFontTextView settingsPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneText == null) {
        break missingId;
      }

      id = R.id.settings_phone_view;
      ImageView settingsPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (settingsPhoneView == null) {
        break missingId;
      }

      // Uses the root directly, with no lookup and no change to id, so the next check starts from
      // its own ID. A root that is not a LinearLayout fails here with ClassCastException, and the
      // lookups after this line never run.
      LinearLayout settingsRootView = (LinearLayout) rootView;

      id = R.id.settings_use_school_account;
      RelativeLayout settingsUseSchoolAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseSchoolAccount == null) {
        break missingId;
      }

      id = R.id.settings_use_school_account_switch;
      // The Switch type is enforced by the cast on this assignment, so a different widget under
      // this ID throws ClassCastException instead of breaking to the missing-ID message.
      Switch settingsUseSchoolAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseSchoolAccountSwitch == null) {
        break missingId;
      }

      id = R.id.settings_use_school_account_text;
      CustomFontTextView settingsUseSchoolAccountText = ViewBindings.findChildViewById(rootView, id);
      if (settingsUseSchoolAccountText == null) {
        break missingId;
      }

      id = R.id.settings_user_info_label_text;
      CustomFontTextView settingsUserInfoLabelText = ViewBindings.findChildViewById(rootView, id);
      if (settingsUserInfoLabelText == null) {
        break missingId;
      }

      id = R.id.settings_version;
      CustomFontTextView settingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsVersion == null) {
        break missingId;
      }

      id = R.id.txt_current_credit;
      CustomFontTextView txtCurrentCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentCredit == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_predeposist_line1;
      CustomFontTextView txtPredeposistLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPredeposistLine1 == null) {
        break missingId;
      }

      id = R.id.txt_predeposist_line2a;
      CustomFontTextView txtPredeposistLine2a = ViewBindings.findChildViewById(rootView, id);
      if (txtPredeposistLine2a == null) {
        break missingId;
      }

      id = R.id.txt_predeposist_line2b;
      CustomFontTextView txtPredeposistLine2b = ViewBindings.findChildViewById(rootView, id);
      if (txtPredeposistLine2b == null) {
        break missingId;
      }

      id = R.id.txt_settings_referral;
      CustomFontTextView txtSettingsReferral = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsReferral == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeed. The root is cast again for the rootView
      // parameter, which yields the same reference already held in settingsRootView.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnAddFunds, btnBack,
          lyPrideviaCash1, lyPrideviaCash2, lyPrideviaCash3, phoneLabel, settingsBtnCall, settingsBtnEmail,
          settingsBtnFaq, settingsBtnName, settingsBtnPaymentCards, settingsBtnPhone,
          settingsBtnReferral, settingsBtnTransactionHistory, settingsCampusSpacer,
          settingsCampusText, settingsCampusView, settingsEmailSpacer, settingsEmailText,
          settingsEmailView, settingsNameButton, settingsNameText, settingsNameView, settingsOverlay,
          settingsPhoneText, settingsPhoneView, settingsRootView, settingsUseSchoolAccount,
          settingsUseSchoolAccountSwitch, settingsUseSchoolAccountText, settingsUserInfoLabelText,
          settingsVersion, txtCurrentCredit, txtLogout, txtPredeposistLine1, txtPredeposistLine2a,
          txtPredeposistLine2b, txtSettingsReferral);
    }
    // Example: if settings_overlay is missing, id was last set to R.id.settings_overlay, so the
    // message ends in id/settings_overlay. Views checked later, such as txt_logout, are never
    // looked up, and a second missing view is not reported until the first is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
