/*
 * Lists the saved credit cards held by a payment-methods dialog and lets the user pick one.
 * Binding reads mCreditCards and mSelectedCreditCard from that dialog. A click hands the chosen
 * card back through setSelectedCreditCard.
 */
package com.pridevia.pridevia.api.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.ui.dialog.PaymentMethodsDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.PaymentMethodHolder> {

    /**
     * The dialog that owns the card list and the current selection. It must be assigned before the
     * adapter is used.
     */
    public PaymentMethodsDialog mainActivity;

    @Override
    public PaymentMethodHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mainActivity.getActivity().getLayoutInflater().inflate(R.layout.item_card, null);
        PaymentMethodHolder holder = new PaymentMethodHolder(view);
        return holder;
    }

    public class PaymentMethodHolder extends RecyclerView.ViewHolder {

        RelativeLayout lyItem;

        CustomFontTextView txtCard;
        CustomFontTextView txtPrimary;


        public PaymentMethodHolder(View itemView) {
            super(itemView);
            lyItem = itemView.findViewById(R.id.ly_item);
            txtCard = itemView.findViewById(R.id.txt_card);
            txtPrimary = itemView.findViewById(R.id.txt_primary);
        }
    }

    @Override
    public void onBindViewHolder(PaymentMethodHolder holder, int position) {

        final CreditCard current = mainActivity.mCreditCards.get(position);

        // Both branches set a colour, so a recycled row does not keep the highlight from the card
        // it showed before.
        if (current.equals(mainActivity.mSelectedCreditCard)) {
            holder.lyItem.setBackgroundColor(Color.LTGRAY);
        } else {
            holder.lyItem.setBackgroundColor(Color.WHITE);
        }

        // For example, last digits 4242 with expiry 09/27 show as "x4242 Exp. 09/27".
        holder.txtCard.setText("x" + current.getLastDigit() + " Exp. " + current.getExpirationDate());
        holder.txtPrimary.setText(current.isIsPrimary() ? " (primary)" : "");

        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
                // The card captured at bind time is passed back to the dialog as the new
                // selection.
                mainActivity.setSelectedCreditCard(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the card list is still null.
        return mainActivity.mCreditCards != null ? mainActivity.mCreditCards.size() : 0;
    }
}
