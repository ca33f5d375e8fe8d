/*
 * Lists the credit balances that can be used for one merchant's e-gift: anywhere cash, the
 * merchant's own cash, the user's cash and bonus cash. Each appears only when it is above zero.
 * getItemCount rebuilds the elements list from the current user and the cached merchant, and
 * onBindViewHolder only reads that list, so binding relies on a count call having filled it first.
 * All amounts are formatted as US dollars with exactly two decimals.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.activities.MerchantEGifDetailActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;

public class CreditsEGiftAdapter extends RecyclerView.Adapter<CreditsEGiftAdapter.CreditEGiftHolder>{

    /**
     * The activity supplies the context, the inflater and the merchantId to look up.
     */
    MerchantEGifDetailActivity origin;

    public CreditsEGiftAdapter(MerchantEGifDetailActivity origin){
        this.origin = origin;
    }



    @Override
    public CreditEGiftHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = origin.getLayoutInflater();
        // The row is inflated with a null root, so the RecyclerView supplies default layout
        // parameters for it.
        View rowView = inflater.inflate(R.layout.item_egift_credit, null);

        CreditEGiftHolder creditEGiftHolder = new CreditEGiftHolder(rowView);

        return creditEGiftHolder;
    }

    /**
     * These are the text lines built by the latest getItemCount call. The field is null until that
     * method first runs.
     */
    ArrayList<String> elements;
    @Override
    public void onBindViewHolder(@NonNull CreditEGiftHolder holder, int position) {
        // The position indexes the list built by the latest count call.
        holder.txtDescription.setText(elements.get(position));
    }

    // Rebuilds the list of credit lines on every call
    @Override
    public int getItemCount() {
        // The counter starts at -1, goes up once per added line, and gets 1 added at the end, so
        // it equals elements.size(). For example, two lines give -1 + 2 + 1 = 2.
        int items = -1;
        elements = new ArrayList<>();


        // Exactly two decimals with grouping, so 1234.5 shows as "$1,234.50".
        NumberFormat fmt = NumberFormat.getCurrencyInstance(Locale.US);
        fmt.setMaximumFractionDigits(2);
        fmt.setMinimumFractionDigits(2);
        fmt.setCurrency(Currency.getInstance("USD"));

        // The merchant comes from the cache, keyed by the activity's merchantId.
        MerchantData merchant = CacheManager.getInstance(origin).getMerchant(origin.merchantId);

        Double anywhere=0.0;
        try {
            // Anywhere cash excludes Pridevia cash and bonus cash, each shown on its own line: 50
            // total with 10 cash and 5 bonus gives 35. Any parse failure leaves it at 0 and hides
            // the line.
            anywhere = Double.valueOf(Double.valueOf(Double.parseDouble(
                    Identity.getInstance(origin).getCurrentUser(origin).
                            getPrideviaAnywhereCredits().replace(",", ""))).doubleValue() -
                            Identity.getInstance(origin).getCurrentUser(origin).getPrideviaCash().floatValue())
                            - Identity.getInstance(origin).getCurrentUser(origin).getPrideviaBonusCash().floatValue();
        }catch(Exception e){

        }

        // Only a positive remainder produces a line, so zero or a negative result is left out.
        if( anywhere > 0.0 ) {
            items++;
            elements.add("Anywhere Cash: "+fmt.format(anywhere));
        }

        if(merchant.getCredits().getAvailable()>0) {
            items++;
            // The merchant name is trimmed before " Cash: " is appended, so " Cafe " becomes "Cafe
            // Cash: $5.00".
            elements.add(merchant.getName().trim()+" Cash: "+fmt.format(merchant.getCredits().getAvailable()));
        }

        if(Identity.getInstance(origin).getCurrentUser(origin).getPrideviaCash()>0) {
            items++;
            elements.add("Pridevia Cash: "+fmt.format(Identity.getInstance(origin).getCurrentUser(origin).getPrideviaCash()));
        }

        if(Identity.getInstance(origin).getCurrentUser(origin).getPrideviaBonusCash()>0) {
            items++;
            elements.add("Bonus Cash: "+fmt.format(Identity.getInstance(origin).getCurrentUser(origin).getPrideviaBonusCash()));
        }

        items = items + 1;

        return items;
    }

    public class CreditEGiftHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtDescription;

        public CreditEGiftHolder(@NonNull View itemView) {
            super(itemView);

            txtDescription = itemView.findViewById(R.id.txt_description);
        }
    }
}
