/*
 * Shows the transaction history in a RecyclerView bound to a TransactionHistoryActivity.
 * setTransactions sorts the given list in place into reverse natural order and redraws. Each bound
 * row shows the date, the bill as currency and the cached merchant name, and a tap sends that
 * row's item to openTransaction. getLastId reports the invoice id of the final row.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.ui.activities.TransactionHistoryActivity;
import com.pridevia.pridevia.utils.CacheManager;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TransactionHistoryAdapter2 extends RecyclerView.Adapter<TransactionHistoryAdapter2.TransactionHistoryHolder> {

    /**
     * Converts timestamps from seconds to the milliseconds that mDateFormat formats.
     */
    private static final long TO_MILLIS = 1000l;

    private Context mContext;
    TransactionHistoryActivity origin;

    private SimpleDateFormat mDateFormat;
    private NumberFormat mNumberFormat;
    private List<TransactionHistoryItem> mTransactions;

    @SuppressWarnings("unused")
    private static final String TAG = "TransactionHistoryAdapter";

    public class TransactionHistoryHolder extends RecyclerView.ViewHolder{

        public RelativeLayout lyRoot;
        public TextView dateTextView, merchantTextView, amountTextView;

        public TransactionHistoryHolder(@NonNull View itemView) {
            super(itemView);
            lyRoot = itemView.findViewById(R.id.root_layout);
            dateTextView = itemView.findViewById(R.id.transaction_date);
            merchantTextView = itemView.findViewById(R.id.transaction_merchant);
            amountTextView = itemView.findViewById(R.id.transaction_amount);
        }
    }

    public TransactionHistoryAdapter2(TransactionHistoryActivity origin) {
        this.origin = origin;
        mDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
        mNumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        mTransactions = new ArrayList<TransactionHistoryItem>();
    }

    @NonNull
    @Override
    public TransactionHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with no parent, so the item root's layout params are not resolved against the
        // RecyclerView.
        View view = origin.getLayoutInflater().inflate(R.layout.item_transaction_history , null);
        return new TransactionHistoryHolder(view);
    }

    /**
     * Same rules as the ListView adapter: keeps and sorts the caller's list in place, and ignores
     * null.
     */
    public void setTransactions(List<TransactionHistoryItem> transactions) {
        if(transactions != null) {
            mTransactions = transactions;

            Collections.sort(mTransactions);
            Collections.reverse(mTransactions);

            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryHolder holder, int position) {
        TransactionHistoryItem historyItem = mTransactions.get(position);
        MerchantData merchant = CacheManager.getInstance(mContext).getMerchant(historyItem.getMerchantId());

        holder.dateTextView.setText(mDateFormat.format(historyItem.getTimestamp() * TO_MILLIS));
        holder.amountTextView.setText(mNumberFormat.format(historyItem.getTotalBill()));
        // The listener captures this bind's item, so a recycled holder reports the item it
        // currently shows.
        holder.lyRoot.setOnClickListener(view -> {
            origin.openTransaction(historyItem);
        });
        // An uncached merchant gets an empty name, which also clears the name a recycled row still
        // shows.
        if(merchant != null) {
            holder.merchantTextView.setText(merchant.getName());
        } else {
            holder.merchantTextView.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mTransactions.size();
    }

    /**
     * Reads the last row after sorting, which is the smallest in natural order. It throws
     * IndexOutOfBoundsException when no transactions are set, so call it only after a non-empty
     * setTransactions.
     */
    public long getLastId() {
        return mTransactions.get(mTransactions.size()-1).getInvoiceId();
    }
}
