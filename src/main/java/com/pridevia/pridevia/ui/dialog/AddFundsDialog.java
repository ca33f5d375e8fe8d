/*
 * Shows a bottom sheet where the user buys a cash credit offer with a saved card, optionally
 * turning on auto reload, or, if already enrolled in auto reload, edits or turns off those
 * settings. onCreateView picks the starting offer and card from the cached user and offer list,
 * binds the views and arms the auto reload toggle. The child dialogs for choosing an offer or a
 * card get this fragment as parent, and the setters setSelectedCashOffers and
 * setSelectedCreditCard refresh the labels and recompute the pay button through
 * calculateButtonVisibility. Pressing pay sends a purchase or a settings update, depending on
 * enrollment, then reports the outcome in a snackbar, tracks the event, invalidates the cached
 * user and dismisses. setParent must be called before showing, because the add card intent and the
 * success snackbar both use the parent.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.UserUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.api.services.PrideviaCashOffersData;
import com.pridevia.pridevia.api.services.PrideviaCashPurchaseResponse;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.PurchaseCreditRequest;
import com.pridevia.pridevia.ui.activities.AddCreditCardDetailActivity;
import com.pridevia.pridevia.ui.activities.SettingsActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.PushManager;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddFundsDialog extends BottomSheetDialogFragment implements View.OnClickListener,PushManager.PushManagerListener {

    public static final String TAG = "AddFundsDialog";

    private CustomFontTextView txtDescription1;
    private CustomFontTextView txtDescription2;
    private CustomFontTextView txtDescription3;
    private CustomFontTextView txtDiscountPercent;
    private CustomFontTextView txtAmount;
    private CustomFontTextView txtCardInfo;
    /**
     * Offer currently shown. The pay request, the price labels and the visibility check read it,
     * and it is handed to the offer chooser dialog. It must be non-null by the time the views are
     * filled in.
     */
    private PrideviaCashOffersData mSelectedCashOffers;
    private View imgArrowCard;
    private View imgPlus;
    private UserData mUserData;
    /**
     * Activity set through setParent. It is the context of the add card intent, and its getView
     * result anchors the success snackbar.
     */
    private SettingsActivity parent;

    private CustomFontButton btnPay;
    /**
     * Payment method chooser that is currently open, kept so setSelectedCreditCard can dismiss it
     * once a card is picked.
     */
    private PaymentMethodsDialog currentDialog;

    /**
     * Mirrors the auto reload toggle. It decides which request flag is sent, the pay button label
     * and its visibility.
     */
    private boolean isAutoreload = false;
    /**
     * Anchor for the error snackbars shown inside the sheet.
     */
    private View parentView;
    /**
     * Card to charge. It stays null when no card matches the saved auto reload card and none is
     * primary. A null card turns the payment row into an add card prompt and hides the pay button
     * for enrolled users with auto reload on.
     */
    private CreditCard mSelectedCreditCard;

    public AddFundsDialog() {
    }

    /**
     * Takes no arguments, so callers still need setParent before the dialog is shown.
     */
    public static AddFundsDialog newInstance() {
        AddFundsDialog bsdFragment = new AddFundsDialog();
        return bsdFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers with the push manager each time the dialog starts, so onPushReceived gets
        // pushes while it is visible.
        PushManager.getInstance(getContext()).subscribe(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog already exists here, because DialogFragment builds it while creating the
        // inflater. Removing the title and clearing the window background happens before the
        // content view is attached, so only the layout's own shape shows.
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Once shown, the sheet is forced fully expanded so the whole form is visible rather than
        // sitting at the collapsed peek height. design_bottom_sheet is the Material container
        // holding the content.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        View view = inflater.inflate(R.layout.fragment_dialog_pre_purchase_settings, container, false);
        parentView = view.findViewById(R.id.parent_view);

        TextView whatsThisView = (TextView)view.findViewById(R.id.txt_whats_this);
        // Adds an underline to the existing paint flags so the help text reads as a link.
        whatsThisView.setPaintFlags(whatsThisView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        ImageView cancelView = (ImageView) view.findViewById(R.id.dialog_cancel);
        mUserData = Identity.getInstance(getActivity()).getCurrentUser(getActivity());
        List<PrideviaCashOffersData> listCashOffers = CacheManager.getInstance(getActivity()).getPrideviaCashOffers();
        // For an enrolled user, the offer whose ID matches the saved auto reload offer is
        // preselected. If none matches, the default below is taken.
        if(mUserData.isEnrolledInAutoReload() && mUserData.getAutoReloadOfferID() != null){
            for(PrideviaCashOffersData o : listCashOffers){
                // Comparing intValue() instead of the Integer objects avoids reference comparison,
                // which fails for boxed values outside the small cached range. If several offers
                // share the ID, the last one wins.
                if(o.getId().intValue() == mUserData.getAutoReloadOfferID().intValue()){
                    mSelectedCashOffers = o;
                }
            }
        }
        if(mSelectedCashOffers == null){
            // Outside auto reload the default is the second offer, with the first as a fallback.
            // With an empty list nothing is selected; SettingsActivity opens this dialog only
            // once offers are cached.
            if (listCashOffers.size() > 1) { // picks the second item in list if it exists
                // For example, with offers A, B and C cached, B is shown first; with only A, A is
                // shown.
                mSelectedCashOffers = listCashOffers.get(1);
            } else if (listCashOffers.size() > 0) { // picks the first item in list if there is only one option
                mSelectedCashOffers = listCashOffers.get(0);
            }
        }

        // An enrolled user's saved auto reload card takes priority. Otherwise the primary card is
        // used, or the last such card if several are flagged. With neither, the card stays null
        // and the row reads ADD NEW CARD.
        CreditCard defaultCard = null;
        for(CreditCard creditCard : Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getCreditCards()){
            if(mUserData.isEnrolledInAutoReload() && creditCard.getId() == mUserData.getAutoReloadCardID().longValue()){
                mSelectedCreditCard = creditCard;
            }
            if(creditCard.isIsPrimary()){
                defaultCard = creditCard;
            }
        }
        if(mSelectedCreditCard == null){
            mSelectedCreditCard = defaultCard;
        }

        txtAmount = (CustomFontTextView) view.findViewById(R.id.txt_amount);
        txtDescription1 = (CustomFontTextView) view.findViewById(R.id.txt_offer_description1);
        txtDescription2 = (CustomFontTextView) view.findViewById(R.id.txt_offer_description2);
        txtDescription3 = (CustomFontTextView) view.findViewById(R.id.txt_offer_description3);
        txtDiscountPercent = (CustomFontTextView) view.findViewById(R.id.txt_discount_percent);
        txtCardInfo = (CustomFontTextView) view.findViewById(R.id.txt_card_info);

        // Formats amounts as US dollars with no cents. Rounding is half-even, so a credit of 55
        // shows as $55 and 10.5 would show as $10.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        format.setCurrency(Currency.getInstance("USD"));
        txtDescription2.setText(format.format( mSelectedCashOffers.getCashCredit()));
        // The credit amount is struck through, with the price shown next to it in the third
        // description.
        txtDescription2.setPaintFlags(txtDescription2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtDescription3.setText(format.format( mSelectedCashOffers.getCashPrice()));
        txtAmount.setText(format.format( mSelectedCashOffers.getCashCredit()));

        txtDiscountPercent.setText(mSelectedCashOffers.getPercentBonusText()+"\nBONUS");

        // All five views route into onClick. ly_block_all has no case there, so its listener only
        // soaks up taps, keeping them from the rows beneath while that overlay is visible.
        view.findViewById(R.id.ly_amount).setOnClickListener(this);
        view.findViewById(R.id.ly_payment_method).setOnClickListener(this);
        view.findViewById(R.id.ly_block_all).setOnClickListener(this);
        view.findViewById(R.id.txt_whats_this).setOnClickListener(this);
        view.findViewById(R.id.btn_pay).setOnClickListener(this);

        imgPlus  = view.findViewById(R.id.img_plus);
        imgArrowCard = view.findViewById(R.id.img_arrow_add_card);
        btnPay = (CustomFontButton) view.findViewById(R.id.btn_pay);

        // Must run after imgPlus, imgArrowCard, btnPay and txtCardInfo are looked up, because
        // setSelectedCreditCard writes to all four.
        setSelectedCreditCard(mSelectedCreditCard);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        final ToggleButton toggle = (ToggleButton) view.findViewById(R.id.btn_toggle_auto_reload);
        // Each change updates isAutoreload and re-renders the offer, which relabels the button.
        // When an enrolled user switches auto reload off, the ly_block_all overlay is shown so the
        // offer and card rows can no longer be changed. The description text and the button
        // visibility are then refreshed to match.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isAutoreload = true;
                    setSelectedCashOffers(mSelectedCashOffers);
                    view.findViewById(R.id.ly_block_all).setVisibility(View.GONE);
                } else {
                    if(Identity.getInstance(getActivity()).getCurrentUser(getActivity()).isEnrolledInAutoReload()){
                        view.findViewById(R.id.ly_block_all).setVisibility(View.VISIBLE);
                    }else {
                        view.findViewById(R.id.ly_block_all).setVisibility(View.GONE);
                    }
                    isAutoreload = false;
                    setSelectedCashOffers(mSelectedCashOffers);
                }

                // The turn-off warning appears only when an enrolled user unchecks the toggle;
                // every other case shows the general description.
                if (isChecked == false && Identity.getInstance(getActivity()).getCurrentUser(getActivity()).isEnrolledInAutoReload() == true) {
                    CustomFontTextView desText = ((CustomFontTextView) view.findViewById(R.id.txt_description));
                    desText.setText("We will no longer automatically add Pridevia Cash to your account when your balance reaches $0.00.");
                } else {
                    CustomFontTextView desText = ((CustomFontTextView) view.findViewById(R.id.txt_description));
                    desText.setText("Pridevia Cash will automatically deduct when you pay with Pridevia. Purchased Pridevia Cash does not expire and is non transferable.");
                }

                btnPay.setVisibility(calculateButtonVisibility());

            }
        });
        // Checking the toggle fires the listener only if its state actually changes, which sets
        // isAutoreload to true so the sheet opens with auto reload on.
        toggle.setChecked(true);

        // Re-renders with the final toggle state, so the button label reflects isAutoreload.
        setSelectedCashOffers( mSelectedCashOffers);

        // is auto reload settings mode
        if(mUserData.isEnrolledInAutoReload()){
            CustomFontTextView txtTitle =(CustomFontTextView) view.findViewById(R.id.txt_title);
            txtTitle.setText(R.string.manage_settings);
            // Overrides the visibility just computed. The button stays hidden until a toggle,
            // offer or card change recomputes it.
            btnPay.setVisibility(View.GONE);
        }else{
            btnPay.setVisibility(View.VISIBLE);
            CustomFontTextView txtTitle =(CustomFontTextView) view.findViewById(R.id.txt_title);
            txtTitle.setText(R.string.add_funds);
        }

        return view;
    }

    /**
     * Returns the pay button's visibility. It is always visible for a plain purchase (toggle off)
     * or a user not yet enrolled. For an enrolled user with auto reload on, it appears only if the
     * chosen card or offer differs from the saved one, and it is hidden with no card. For example,
     * with saved card 7 and offer 3, choosing card 7 and offer 3 gives GONE, and switching to
     * offer 4 gives VISIBLE.
     */
    private int calculateButtonVisibility() {
        if(!isAutoreload){
            return View.VISIBLE;
        }

        if(!mUserData.isEnrolledInAutoReload()){
            return View.VISIBLE;
        }

        if(mSelectedCreditCard == null){
            return View.GONE;
        }

        if(mUserData.getAutoReloadCardID().longValue() != mSelectedCreditCard.getId()){
            return View.VISIBLE;
        }

        if(mUserData.getAutoReloadOfferID().longValue() != mSelectedCashOffers.getId().longValue()){
            return View.VISIBLE;
        }

        return View.GONE;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_amount:
                // Each chooser is shown through its own transaction on the back stack, so back
                // closes it first. Before showing, any fragment tagged NutritionInfoDialog is
                // removed.
                FragmentManager FragmentManager = getFragmentManager();
                FragmentTransaction FragmentTransaction = FragmentManager.beginTransaction();
                Fragment prev = FragmentManager.findFragmentByTag("NutritionInfoDialog");
                if (null != prev) {
                    FragmentTransaction.remove(prev);
                }
                FragmentTransaction.addToBackStack(null);

                // Create and show the dialog.
                AddFundsOptionsDialog newFragment = AddFundsOptionsDialog.newInstance();
                // The options dialog receives the current offer and this fragment as its parent,
                // so it can start from that offer and reach back into this sheet.
                newFragment.mSelectedCashOffers = this.mSelectedCashOffers;
                newFragment.setParent(this);
                newFragment.show(FragmentTransaction, "CreditCardInfoDialog");
                break;
            case R.id.ly_payment_method:
                // With no card there is nothing to choose from, so the add card screen is launched
                // with request code 200. parent is the intent's context, so setParent must have
                // been called.
                if(this.mSelectedCreditCard == null){

                    Intent addCardIntent = new Intent(parent, AddCreditCardDetailActivity.class);
                    addCardIntent.putExtra("action", "open_tab_action");
                    startActivityForResult(addCardIntent, 200);
                }else {

                    FragmentManager fragmentM = getFragmentManager();
                    FragmentTransaction fTrans = fragmentM.beginTransaction();
                    Fragment prev1 = fragmentM.findFragmentByTag("NutritionInfoDialog");
                    if (null != prev1) {
                        fTrans.remove(prev1);
                    }
                    fTrans.addToBackStack(null);


                    // Create and show the dialog.
                    currentDialog = PaymentMethodsDialog.newInstance();
                    currentDialog.mSelectedCreditCard = this.mSelectedCreditCard;
                    currentDialog.setParent(this);
                    currentDialog.show(fTrans, "CreditCardInfoDialog");
                }
                break;

            case R.id.txt_whats_this:
                FragmentManager fragmentM = getFragmentManager();
                FragmentTransaction fTrans = fragmentM.beginTransaction();
                Fragment prev3 = fragmentM.findFragmentByTag("NutritionInfoDialog");
                if (null != prev3) {
                    fTrans.remove(prev3);
                }
                fTrans.addToBackStack(null);

                // Create and show the dialog.
                HowAutoreloadWorksDialog newFragment1 = HowAutoreloadWorksDialog.newInstance();
                newFragment1.show(fTrans, "CreditCardInfoDialog");
                break;

            case R.id.btn_pay:
                Integer defaultCash = null;

                // Card IDs are narrowed from long to int, so they must fit in an int. A null card
                // sends a null card ID. isAutoreload tells the server whether to enroll, keep or
                // drop auto reload.
                PurchaseCreditRequest request = new PurchaseCreditRequest(mSelectedCreditCard != null ? Integer.valueOf((int)mSelectedCreditCard.getId()):defaultCash,mSelectedCashOffers.getId(), 0,isAutoreload);

                ApiClient client = new ApiClient(getActivity());
                Observable<PrideviaCashPurchaseResponse> ob = null;

                try{
                    // A user not yet enrolled makes a purchase. An enrolled user only updates
                    // settings, which also covers turning auto reload off when isAutoreload is
                    // false.
                    if(!Identity.getInstance(getActivity()).getCurrentUser(getActivity()).isEnrolledInAutoReload()){
                        ob = client.purchaseCredits(request);
                    }else{
                        ob = client.updateAutoReloadSettings(request);
                    }

                    // The request runs on the IO scheduler and results come back on the main
                    // thread, so the callbacks can touch views and show snackbars.
                    ob.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<PrideviaCashPurchaseResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The error stays until Ok is tapped. It allows up to ten
                                    // lines for the two-line HTML message, and its raised
                                    // elevation draws it above the sheet content.
                                    Spanned html = Html.fromHtml("<b>Error: Unable To Charge Card</b><br>Please select a valid, active card and try again.");
                                    final Snackbar snackbar = Snackbar.make(parentView, html, Snackbar.LENGTH_INDEFINITE);
                                    TextView mainTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                                    mainTextView.setMaxLines(10);
                                    snackbar.getView().setElevation(130);

                                    snackbar.setActionTextColor(getResources().getColor(R.color.orange_background)).setAction("Ok", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    snackbar.dismiss();
                                                }
                                            })
                                            .show();

                                    e.printStackTrace();
                                }

                                @Override
                                public void onNext(PrideviaCashPurchaseResponse rightsAvailableList) {
                                    // Status is compared case-insensitively. The message depends
                                    // on enrollment, read from the cached user before it is
                                    // invalidated below, and on the toggle, giving four possible
                                    // texts.
                                    if("SUCCESS".equalsIgnoreCase(rightsAvailableList.getStatus())){
                                        String message = "";
                                        if(Identity.getInstance(getActivity()).getCurrentUser(getActivity()).isEnrolledInAutoReload()){
                                            if(!isAutoreload){
                                               message = "<b>Success!</b><br>You have turned off Auto Reload. Turn it back on at any time from the Account page of the app.";
                                            }else{
                                                message = "<b>Success!</b><br>Your Auto Reload settings have been updated.";
                                            }
                                        }else{
                                            if(!isAutoreload){
                                                message = "<b>Success!</b><br>Your Pridevia Cash has been added.";
                                            }else{
                                                message = "<b>Success!</b><br>Your Pridevia Cash has been added and Auto Reload is turned on.";
                                            }
                                        }
                                        Spanned html = Html.fromHtml(message);
                                        // Anchored to the parent's view rather than parentView,
                                        // because this dialog is dismissed right after and the
                                        // snackbar must outlive it.
                                        final Snackbar snackbar = Snackbar.make(getParent().getView(), html, Snackbar.LENGTH_INDEFINITE);
                                        TextView mainTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                                        mainTextView.setMaxLines(10);
                                        snackbar.setActionTextColor(getResources().getColor(R.color.orange_background)).setAction("Ok", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        snackbar.dismiss();
                                                    }
                                                })
                                                .show();

                                        // AddFunds is tracked for every success, settings updates
                                        // included, with auto_refill recorded as 1 or 0.
                                        // EnrollAutoRefill is tracked as well when the toggle is
                                        // on.
                                        Map<String, Object> params = new HashMap<String, Object>();
                                        params.put("id", mSelectedCashOffers.getId());
                                        params.put("cash_price", mSelectedCashOffers.getCashPrice());
                                        params.put("cash_credit", mSelectedCashOffers.getCashCredit());
                                        params.put("percent_bonus", mSelectedCashOffers.getPercentBonus());
                                        params.put("auto_refill", isAutoreload? 1: 0);
                                        Leanplum.track("AddFunds",params);
                                        if(isAutoreload){
                                            Leanplum.track("EnrollAutoRefill",params);
                                        }
                                        // Drops the cached user so the next read picks up the new
                                        // balance and enrollment state.
                                        CacheManager.getInstance(getActivity()).invalidateUserData();
                                        AddFundsDialog.this.dismiss();
                                    }else if(rightsAvailableList.getMessage() != null){
                                        Spanned html = Html.fromHtml("<b>Error: Unable To Charge Card</b><br>Please select a valid, active card and try again.");
                                        final Snackbar snackbar = Snackbar.make(parentView, html, Snackbar.LENGTH_INDEFINITE);
                                        TextView mainTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                                        mainTextView.setMaxLines(10);
                                        snackbar.getView().setElevation(130);

                                        snackbar.setActionTextColor(getResources().getColor(R.color.orange_background)).setAction("Ok", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        snackbar.dismiss();
                                                    }
                                                })
                                                .show();

                                    }
                                }
                            });
                }catch (Exception e){

                    Spanned html = Html.fromHtml("<b>Error: Unable To Charge Card</b><br>Please select a valid, active card and try again.");
                    final Snackbar snackbar = Snackbar.make(parentView, html, Snackbar.LENGTH_INDEFINITE);
                    TextView mainTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                    mainTextView.setMaxLines(10);
                    snackbar.getView().setElevation(130);

                    snackbar.setActionTextColor(getResources().getColor(R.color.orange_background)).setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    snackbar.dismiss();
                                }
                            })
                            .show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Stores the offer and redraws its amounts and the button. The argument must be non-null, and
     * the views from onCreateView must already exist. For a user not enrolled, the label reads
     * "SAVE & ADD $55" only when the offer has a bonus above zero and the toggle is on; otherwise
     * it reads "ADD $55". Enrolled users see SAVE SETTINGS, or TURN OFF AUTO RELOAD on two lines
     * when the toggle is off.
     */
    public void setSelectedCashOffers(PrideviaCashOffersData mSelectedCashOffers) {
        this.mSelectedCashOffers = mSelectedCashOffers;

        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        format.setCurrency(Currency.getInstance("USD"));
        txtDescription2.setText(format.format( mSelectedCashOffers.getCashCredit()));
        txtDescription2.setPaintFlags(txtDescription2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtDescription3.setText(format.format( mSelectedCashOffers.getCashPrice()));
        txtAmount.setText(format.format( mSelectedCashOffers.getCashCredit()));

        if(!Identity.getInstance(getActivity()).getCurrentUser(getActivity()).isEnrolledInAutoReload()){

            if(mSelectedCashOffers.getPercentBonus()>0){
                if(isAutoreload){
                    btnPay.setText("SAVE & ADD " + format.format(mSelectedCashOffers.getCashCredit()));
                }else{
                    btnPay.setText("ADD " + format.format(mSelectedCashOffers.getCashCredit()));
                }
            }else{
                btnPay.setText("ADD " + format.format(mSelectedCashOffers.getCashCredit()));
            }

        }else{

            if(isAutoreload){
                btnPay.setText("SAVE SETTINGS");
            }else{
                btnPay.setText("TURN OFF\nAUTO RELOAD");
            }
        }

        txtDiscountPercent.setText(mSelectedCashOffers.getPercentBonusText()+"\nBONUS");

        btnPay.setVisibility(calculateButtonVisibility());
    }

    /**
     * A null card shows the add card prompt but leaves mSelectedCreditCard unchanged. A real card
     * replaces the field and shows a label such as "x1234 Exp. " followed by the expiration, plus
     * " (primary)" when flagged.
     */
    public void setSelectedCreditCard(CreditCard mSelectedCreditCard) {
        if(mSelectedCreditCard == null){
            imgArrowCard.setVisibility(View.GONE);
            imgPlus.setVisibility(View.VISIBLE);
            txtCardInfo.setText("ADD NEW CARD");

        }else {
            imgArrowCard.setVisibility(View.VISIBLE);
            imgPlus.setVisibility(View.GONE);
            this.mSelectedCreditCard = mSelectedCreditCard;
            txtCardInfo.setText("x" + this.mSelectedCreditCard.getLastDigit() + " Exp. " + this.mSelectedCreditCard.getExpirationDate() + " " + (this.mSelectedCreditCard.isIsPrimary() ? " (primary)" : ""));
        }

        // Closes the payment method chooser after a selection. It is still null during
        // onCreateView.
        if(currentDialog!= null) {
            currentDialog.dismiss();
        }

        btnPay.setVisibility(calculateButtonVisibility());
    }

    /**
     * Pushes are only logged, under the tag "TAG", and only for the targets "all" and "user".
     * Other targets are ignored, and userId must be non-null.
     */
    @Override
    public void onPushReceived(String os, String userId, final String message) {

        if(userId.equals("all")){
            Log.w("TAG", userId + " : " + message);
        }else if(userId.equals("user")){
            Log.w("TAG", userId + " : " + message);
        }
    }

    /**
     * On a user update, the last card flagged primary is reselected and the card row refreshed,
     * replacing any card chosen by hand. With no primary card, the current card stays. Any
     * exception is swallowed, such as when getActivity returns null.
     */
    public void onEventMainThread (UserUpdateEvent event){
        try{
            for(CreditCard creditCard :Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getCreditCards()){
                if(creditCard.isIsPrimary()){
                    mSelectedCreditCard = creditCard;
                }
            }
            setSelectedCreditCard(mSelectedCreditCard);
        }catch (Exception e){

        }

    }

    public SettingsActivity getParent() {
        return parent;
    }

    /**
     * Must be set before the dialog is shown, since the add card intent and the success snackbar
     * depend on it.
     */
    public void setParent(SettingsActivity parent) {
        this.parent = parent;
    }
}
