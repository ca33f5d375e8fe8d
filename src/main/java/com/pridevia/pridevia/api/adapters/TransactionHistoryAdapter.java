/*
 * Shows a transaction history in a ListView, in the reverse of TransactionHistoryItem's natural
 * order. setTransactions sorts the given list in place and triggers a redraw. getView recycles
 * rows through TransactionHolder and fills each one with the date, the bill as currency and the
 * merchant name looked up in CacheManager.
 */
package com.pridevia.pridevia.api.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.utils.CacheManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TransactionHistoryAdapter extends BaseAdapter {

    /**
     * Timestamps are in seconds and this converts them to the milliseconds SimpleDateFormat
     * expects; for example 86400 becomes 86,400,000.
     */
    private static final long TO_MILLIS = 1000l;

    private Context mContext;

    private SimpleDateFormat mDateFormat;
    private NumberFormat mNumberFormat;
    private List<TransactionHistoryItem> mTransactions;

    @SuppressWarnings("unused")
    private static final String TAG = TransactionHistoryAdapter.class.getSimpleName();

    private static class TransactionHolder {
        public final TextView dateTextView, merchantTextView, amountTextView;

        public TransactionHolder(TextView dateTextView, TextView merchantTextView, TextView amountTextView) {
            this.dateTextView = dateTextView;
            this.merchantTextView = merchantTextView;
            this.amountTextView = amountTextView;
        }
    }

    public TransactionHistoryAdapter(Context context) {
        mContext = context;
        // Both formats take the device locale once, at construction. With a US locale, 12.5
        // renders as $12.50 and dates as month/day/two-digit year.
        mDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        mNumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        mTransactions = new ArrayList<TransactionHistoryItem>();
    }

    /**
     * Keeps a reference to the caller's list and sorts it in place, so the caller sees the new
     * order too. A null list is ignored and the old rows stay.
     */
    public void setTransactions(List<TransactionHistoryItem> transactions) {
        if(transactions != null) {
            mTransactions = transactions;

            // Sorting and then reversing gives descending natural order; for example 1, 3, 2 ends
            // as 3, 2, 1.
            Collections.sort(mTransactions);
            Collections.reverse(mTransactions);

            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mTransactions.size();
    }

    @Override
    public Object getItem(int position) {
        return mTransactions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TransactionHolder holder = null;

        if(null == view) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_transaction_history, parent, false);

            TextView dateTextView = (TextView)view.findViewById(R.id.transaction_date),
                    merchantTextView = (TextView)view.findViewById(R.id.transaction_merchant),
                    amountTextView = (TextView)view.findViewById(R.id.transaction_amount);

            holder = new TransactionHolder(dateTextView, merchantTextView, amountTextView);

            view.setTag(holder);
        } else {
            holder = (TransactionHolder)view.getTag();
        }

        TransactionHistoryItem historyItem = (TransactionHistoryItem)getItem(position);
        MerchantData merchant = CacheManager.getInstance(mContext).getMerchant(historyItem.getMerchantId());

        holder.dateTextView.setText(mDateFormat.format(historyItem.getTimestamp() * TO_MILLIS));
        holder.amountTextView.setText(mNumberFormat.format(historyItem.getTotalBill()));
        // An uncached merchant gets an empty name, which also clears the name a recycled row still
        // shows.
        if(merchant != null) {
            holder.merchantTextView.setText(merchant.getName());
        } else {
            holder.merchantTextView.setText("");
        }

        return view;
    }

}
