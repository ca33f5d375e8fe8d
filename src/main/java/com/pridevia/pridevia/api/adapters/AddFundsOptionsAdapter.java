/*
 * Shows the cash offers held by the owning dialog as selectable RecyclerView rows. The adapter
 * keeps no data of its own: the row count, each row's offer and the highlighted row all come from
 * the dialog's mCashOffers list and mSelectedCashOffers field. A tap passes the row's offer back
 * through setSelectedCashOffers. Each row shows the offer's credit twice, once struck through,
 * along with its price and a bonus label.
 */
package com.pridevia.pridevia.api.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.PrideviaCashOffersData;
import com.pridevia.pridevia.ui.dialog.AddFundsOptionsDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import static android.graphics.Paint.STRIKE_THRU_TEXT_FLAG;

public class AddFundsOptionsAdapter extends RecyclerView.Adapter<AddFundsOptionsAdapter.AddFundsOptionHolder> {

    /**
     * The owning dialog. No constructor sets it, so callers must assign it before the RecyclerView
     * asks for a count or views.
     */
    public AddFundsOptionsDialog mainActivity;

    @Override
    public AddFundsOptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the dialog's activity inflater and a null root, so the layout's
        // own root layout parameters are not applied and the RecyclerView supplies defaults.
        LayoutInflater inflater = mainActivity.getActivity().getLayoutInflater();
        View row = inflater.inflate(R.layout.item_cash_offer, null);
        AddFundsOptionHolder addFundsOptionHolder = new AddFundsOptionHolder(row);
        return addFundsOptionHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddFundsOptionHolder holder, int position) {

        PrideviaCashOffersData current = mainActivity.mCashOffers.get(position);
        // The selected row is found with equals() against the dialog's chosen offer. Both branches
        // set a colour because holders are recycled and would otherwise keep an earlier row's
        // grey.
        if (current.equals(mainActivity.mSelectedCashOffers))
            holder.lyItem.setBackgroundColor(Color.LTGRAY);
        else
            holder.lyItem.setBackgroundColor(Color.WHITE);

        // This formats whole US dollars: 25.0 shows as "$25". Fractions are rounded away by the
        // format's half-even rounding, so 12.5 shows as "$12".
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        format.setCurrency(Currency.getInstance("USD"));

        holder.txtDescription2.setText(format.format(current.getCashCredit()));
        // The strike-through flag is OR-ed onto the existing paint flags, so any other flags
        // already set on the view are kept.
        holder.txtDescription2.setPaintFlags(holder.txtDescription2.getPaintFlags() | STRIKE_THRU_TEXT_FLAG);
        holder.txtDescription3.setText(format.format(current.getCashPrice()));

        holder.txtAmount.setText(format.format(current.getCashCredit()));

        // The bonus text sits above a fixed "BONUS" line, so it shows as two lines.
        holder.txtDiscountPercent.setText(current.getPercentBonusText()+"\nBONUS");

        // The listener captures this row's offer, and each bind installs a new listener, so a
        // recycled holder never reports a stale offer.
        holder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainActivity.setSelectedCashOffers(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null offer list gives zero rows instead of failing.
        return (mainActivity.mCashOffers!=null)?mainActivity.mCashOffers.size():0;
    }

    /**
     * The row's views are looked up once, when the holder is created, and reused on every bind.
     */
    public class AddFundsOptionHolder extends RecyclerView.ViewHolder {

        RelativeLayout lyItem;

        CustomFontTextView txtAmount;

        CustomFontTextView txtDescription1;

        CustomFontTextView txtDescription2;

        CustomFontTextView txtDescription3;

        CustomFontTextView txtDiscountPercent;

        public AddFundsOptionHolder(@NonNull View itemView) {
            super(itemView);
            txtAmount = itemView.findViewById(R.id.txt_amount);
            txtDescription1 = itemView.findViewById(R.id.txt_offer_description1);
            txtDescription2 = itemView.findViewById(R.id.txt_offer_description2);
            txtDescription3 = itemView.findViewById(R.id.txt_offer_description3);
            txtDiscountPercent = itemView.findViewById(R.id.txt_discount_percent);
            lyItem = itemView.findViewById(R.id.ly_item);
        }
    }
}
