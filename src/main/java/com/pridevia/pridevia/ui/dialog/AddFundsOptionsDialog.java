/*
 * Shows the cached cash offers in a single-column list inside a dialog and passes the one the user
 * picks back to an AddFundsDialog. When the view is created, the offers come from CacheManager and
 * the credit cards come from the current Identity user. An AddFundsOptionsAdapter is built with a
 * reference to this dialog. A pick goes through setSelectedCashOffers, which forwards the offer to
 * the parent and closes this dialog. setParent must therefore be called before any selection can
 * happen.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.AddFundsOptionsAdapter;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.api.services.PrideviaCashOffersData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.utils.CacheManager;
import com.stripe.android.view.CardInputWidget;

import java.util.List;

public class AddFundsOptionsDialog extends DialogFragment {
    public static final String TAG = "CreditCardInfoDialog";
    /**
     * Replaced from CacheManager in every onCreateView, so a list passed to setCashOffers before
     * the view is created is overwritten.
     */
    public List<PrideviaCashOffersData> mCashOffers;
    public PrideviaCashOffersData mSelectedCashOffers;


    public CardInputWidget mCardInputWidget;
    public InputMethodManager imm;

    List<CreditCard> creditCards;
    private AddFundsDialog parent;

    public static AddFundsOptionsDialog newInstance() {
        return new AddFundsOptionsDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A zero color int is fully transparent, so only the inflated layout's own background is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view = inflater.inflate(R.layout.fragment_dialog_cash_offers, container,
                false);

        mCashOffers = CacheManager.getInstance(getActivity()).getPrideviaCashOffers();


        creditCards = Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getCreditCards();
        Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getPreferrdPaymentType();

        RecyclerView rvOffers = (RecyclerView) view.findViewById(R.id.rv_offers);
        // A span count of 1 lays the offers out as a single vertical column.
        rvOffers.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        AddFundsOptionsAdapter adapter = new AddFundsOptionsAdapter();
        // The adapter gets a reference to this dialog rather than a list passed in here.
        adapter.mainActivity = this;

        rvOffers.setAdapter(adapter);

        return view;
    }

    public void setParent(AddFundsDialog parent) {
        this.parent = parent;
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    public List<PrideviaCashOffersData> getCashOffers() {
        return mCashOffers;
    }

    public void setCashOffers(List<PrideviaCashOffersData> mCashOffers) {
        this.mCashOffers = mCashOffers;
    }

    public PrideviaCashOffersData getSelectedCashOffers() {
        return mSelectedCashOffers;
    }

    /**
     * Calls into parent without a null check, so setParent must have been called first. The parent
     * receives the offer before this dialog dismisses itself.
     */
    public void setSelectedCashOffers(PrideviaCashOffersData mSelectedCashOffers) {
        this.mSelectedCashOffers = mSelectedCashOffers;
        parent.setSelectedCashOffers(mSelectedCashOffers);
        this.dismiss();
    }
}
