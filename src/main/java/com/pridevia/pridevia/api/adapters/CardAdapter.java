/*
 * Lists the current user's saved payment cards, each with its last digits, its expiry date and a
 * primary marker. The card list is read from the signed-in identity at construction and again in
 * refreshCreditCards, which also notifies the list. Between those calls the adapter shows the
 * snapshot it holds. A missing list is replaced with an empty one, so the count is 0 and no
 * lookups are made when the user has no cards.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.api.services.model.Identity;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * This is never null once the constructor or refreshCreditCards has run.
     */
    private List<CreditCard> mCreditCards;

    public CardAdapter(Context context) {
        this.mContext = context;
        mCreditCards = Identity.getInstance(context).getCurrentUser(context).getCreditCards();
        if (mCreditCards == null) {
            mCreditCards = new ArrayList<CreditCard>();
        }
    }

    /**
     * Call this after the user's cards change. It re-reads them from the identity and calls
     * notifyDataSetChanged so the list redraws.
     */
    public void refreshCreditCards() {
        mCreditCards = Identity.getInstance(mContext).getCurrentUser(mContext).getCreditCards();
        if (mCreditCards == null) {
            mCreditCards = new ArrayList<CreditCard>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCreditCards.size();
    }

    @Override
    public Object getItem(int position) {
        return mCreditCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the cards' own ids, not their list positions.
        return mCreditCards.get(position).getId();
    }

    private static class CardHolder {

        public final TextView paymentCardEnding;

        public final View paymentCardPrimary;

        public final TextView paymentCardExpiration;

        public CardHolder(TextView paymentCardEnding, TextView paymentCardExpiration, View paymentCardPrimary) {
            this.paymentCardEnding = paymentCardEnding;
            this.paymentCardPrimary = paymentCardPrimary;
            this.paymentCardExpiration = paymentCardExpiration;
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        CardHolder holder;
        if (view == null) {
            // Passing the parent with attachToRoot false keeps the layout's root parameters while
            // leaving it to the AdapterView to attach the row.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_payment_card, parent, false);
            TextView paymentCardEnding = view.findViewById(R.id.item_payment_card_ending);
            View paymentCardPrimary = view.findViewById(R.id.item_payment_primary);
            TextView paymentCardExpiration = view.findViewById(R.id.item_payment_expiration);
            holder = new CardHolder(paymentCardEnding, paymentCardExpiration, paymentCardPrimary);
            view.setTag(holder);
        } else {
            holder = (CardHolder) view.getTag();
        }
        CreditCard card = (CreditCard) getItem(position);
        // Last digits "1234" show as "x1234", and the expiry gets an "exp " prefix.
        holder.paymentCardEnding.setText("x" + card.getLastDigit());
        // INVISIBLE keeps the marker's space in the row, so primary and non-primary rows line up.
        holder.paymentCardPrimary.setVisibility(card.isIsPrimary() ? View.VISIBLE : View.INVISIBLE);
        holder.paymentCardExpiration.setText("exp " + card.getExpirationDate());
        return view;
    }

}
