/*
 * Lists the user's store credits on the dashboard: an optional "Anywhere" row followed by one row
 * per entry in the fragment's merchantWithCredits list. The anywhere balance is re-read from the
 * current user and parsed in both getItemCount and onBindViewHolder, so both the row count and the
 * mapping from position to merchant depend on it. Merchant rows open their merchant through the
 * fragment, and the anywhere row has no click action.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.ui.fragments.DashboardFragment;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

import java.util.Locale;

public class CreditsDashboardAdapter extends RecyclerView.Adapter<CreditsDashboardAdapter.MerchantHolder> {

    public DashboardFragment mainActivity;

    public CreditsDashboardAdapter(DashboardFragment mainActivity) {
        this.mainActivity = mainActivity;
    }

    @NonNull
    @Override
    public CreditsDashboardAdapter.MerchantHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view =
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_dashboard_credit, viewGroup, false);
        MerchantHolder holder = new CreditsDashboardAdapter.MerchantHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CreditsDashboardAdapter.MerchantHolder merchantHolder, int index) {
        // Thousands separators are removed before parsing, so "1,234.50" becomes 1234.5.
        float anywhereCredits = Float.parseFloat(
                Identity.getInstance(mainActivity.getContext()).getCurrentUser(mainActivity.getContext()).
                        getPrideviaAnywhereCredits().replace(",", ""));

        // With anywhere credits, the first row shows them and merchants shift down by one
        if(anywhereCredits>0&&index==0){
            merchantHolder.txtMerchantName.setText("Anywhere");
            merchantHolder.txtCredits.setText(String.format(Locale.US,"$%.2f", anywhereCredits));
            // The listener is cleared because this holder may have been used earlier for a
            // merchant row that had one.
            merchantHolder.lyBase.setOnClickListener(null);
        }else {
            // With positive anywhere credits, row 3 maps to merchant index 2. With none, row 3
            // maps to index 3.
            index=(anywhereCredits>0)?index-1:index;
            final CacheManager.MerchantWithRewards merchant = mainActivity.merchantWithCredits.get(index);
            merchantHolder.txtMerchantName.setText(merchant.getMerchant().getName());
            double credits = merchant.getMerchant().getCredits().getAvailable();
            // Amounts use two decimals in the US locale, so 7.5 shows as "$7.50".
            merchantHolder.txtCredits.setText(String.format(Locale.US,"$%.2f", credits));
            merchantHolder.lyBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.openMerchant(merchant.getMerchant().getId());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        float anywhereCredits = Float.parseFloat(
                Identity.getInstance(mainActivity.getContext()).getCurrentUser(mainActivity.getContext()).
                        getPrideviaAnywhereCredits().replace(",", ""));
        // A zero balance means no extra row. Any other value adds one row for the anywhere entry.
        if(anywhereCredits == 0)
            return mainActivity.merchantWithCredits.size();
        else
            return mainActivity.merchantWithCredits.size()+1;
    }

    class MerchantHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtCredits;

        CustomFontTextView txtMerchantName;

        LinearLayout lyBase;

        MerchantHolder(@NonNull View itemView) {
            super(itemView);

            txtCredits = itemView.findViewById(R.id.txt_credits);
            txtMerchantName = itemView.findViewById(R.id.txt_merchant_name);
            lyBase = itemView.findViewById(R.id.ly_base);
        }

    }
}
