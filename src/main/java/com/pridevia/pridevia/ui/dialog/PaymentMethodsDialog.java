/*
 * Lists the current user's saved credit cards so one can be chosen, and lets the user add a new
 * card. onCreateView reads the cards from Identity into mCreditCards and gives a
 * PaymentMethodsAdapter a reference back to this dialog. A chosen card goes through
 * setSelectedCreditCard to the AddFundsDialog set by setParent, which also closes this dialog.
 * Adding a card starts AddCreditCardDetailActivity with request code 200, and its result reloads
 * the list.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.pridevia.pridevia.api.adapters.PaymentMethodsAdapter;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.AddCreditCardDetailActivity;
import com.stripe.android.view.CardInputWidget;

import java.util.List;

public class PaymentMethodsDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "CreditCardInfoDialog";
    public CardInputWidget mCardInputWidget;
    public CreditCard mSelectedCreditCard;
    public List<CreditCard> mCreditCards;

    public InputMethodManager imm;

    RecyclerView rvOffers;
    /**
     * The dialog that receives the selected card; it must be set through setParent before a card
     * is chosen.
     */
    private AddFundsDialog parent;

    public PaymentMethodsDialog() {
    }

    public static PaymentMethodsDialog newInstance() {
        PaymentMethodsDialog dialog = new PaymentMethodsDialog();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Dialog dialog = getDialog();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View v = inflater.inflate(R.layout.fragment_dialog_payment_methods, container, false);

        mCreditCards = Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getCreditCards();

        v.findViewById(R.id.btn_add_funds).setOnClickListener(this);

        rvOffers = (RecyclerView) v.findViewById(R.id.rv_offers);

        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        rvOffers.setLayoutManager(mLayoutManager);

        PaymentMethodsAdapter mAdapter = new PaymentMethodsAdapter();
        // The adapter is given this dialog through its mainActivity field rather than an activity.
        mAdapter.mainActivity = PaymentMethodsDialog.this;
        rvOffers.setAdapter(mAdapter);

        return v;
    }

    public void setParent(AddFundsDialog parent){
        this.parent=parent;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public CreditCard getSelectedCreditCard() {
        return mSelectedCreditCard;
    }

    /**
     * Stores the card, hands it to the parent and then closes, so the parent receives the card
     * before this dialog is dismissed.
     */
    public void setSelectedCreditCard(CreditCard card) {
        mSelectedCreditCard = card;
        parent.setSelectedCreditCard(card);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_add_funds:
                Intent i = new Intent(getActivity(), AddCreditCardDetailActivity.class);
                i.putExtra("action", "open_tab_action");
                // Started from the fragment, so the result arrives in this dialog's
                // onActivityResult under code 200.
                startActivityForResult(i, 200);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted, so the cards are reloaded whether the activity finished or
        // was cancelled. A new adapter is attached so the list is built again from the fresh data.
        if(requestCode == 200){
            mCreditCards = Identity.getInstance(getActivity()).getCurrentUser(getActivity()).getCreditCards();

            PaymentMethodsAdapter mAdapter = new PaymentMethodsAdapter();
            mAdapter.mainActivity = PaymentMethodsDialog.this;
            rvOffers.setAdapter(mAdapter);
        }
    }
}
