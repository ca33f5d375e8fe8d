/*
 * Shows the cached transactions in a RecyclerView and asks the cache for the next page when the
 * user scrolls down to the end. The list is refreshed from the cache both on resume and on each
 * TransactionsUpdateEvent. The CommBus subscription lasts only from onResume to onPause. Updates
 * that arrive while the screen is paused are therefore missed, but the re-read in onResume picks
 * them up. The adapter calls openTransaction when an item is tapped.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.TransactionHistoryAdapter2;
import com.pridevia.pridevia.api.events.TransactionsUpdateEvent;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import java.util.List;

/**
 * The user's transactions, newest first. Scrolling to the end fetches the next page after the
 * oldest shown invoice; tapping one opens the transaction screen that the server settings choose.
 */
public class TransactionHistoryActivity extends BaseActivity {

    /**
     * Number of transactions asked for in each page request.
     */
    private static final int PAGE_SIZE = 20;

    private TransactionHistoryAdapter2 mAdapter;
    private View mNextLoading;
    private View mNoResults;

    @Override
    protected String trackingName() {
        return "Transaction History";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);

        mNextLoading = findViewById(R.id.next_loading);
        mNoResults = findViewById(R.id.transactions_no_results);
        mNextLoading.setVisibility(View.GONE);
        // The list is the RecyclerView; the older ListView of the layout stays unused.
        findViewById(R.id.transaction_history_listView).setVisibility(View.GONE);

        RecyclerView rvTransactions = findViewById(R.id.rv_transaction_history);
        rvTransactions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new TransactionHistoryAdapter2(this);
        rvTransactions.setAdapter(mAdapter);
        rvTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cache ignores the request while a download is already running.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mAdapter.getItemCount() > 0) {
                    // Hidden again only when the update event arrives; it stays visible if the
                    // cache sends no event.
                    mNextLoading.setVisibility(View.VISIBLE);
                    // The adapter's last id is the oldest invoice currently shown, so the next 20
                    // are fetched after it.
                    CacheManager.getInstance(TransactionHistoryActivity.this).fetchNextTransactions(mAdapter.getLastId(), PAGE_SIZE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommBus.getInstance().register(this);
        // Re-reads the cache on each resume, covering updates sent while the screen was not
        // registered.
        showTransactions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommBus.getInstance().unregister(this);
    }

    public void onEventMainThread(TransactionsUpdateEvent event) {
        // The whole list is reloaded from the cache, not only the new page.
        mNextLoading.setVisibility(View.GONE);
        showTransactions();
    }

    private void showTransactions() {
        List<TransactionHistoryItem> transactions = CacheManager.getInstance(this).getTransactions();
        mAdapter.setTransactions(transactions);
        // The empty notice and the list are driven by the same cached list, so they cannot
        // disagree.
        mNoResults.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openTransaction(TransactionHistoryItem item) {
        Intent intent;
        // The server setting chooses between the two detail screens; each receives the invoice id
        // under its own key.
        if (CacheManager.getInstance(this).showNewTransactionScreen(this)) {
            intent = new Intent(this, TransactionDetailActivityNew.class);
            intent.putExtra(TransactionDetailActivityNew.TRANSACTION_ID, item.getInvoiceId());
        } else {
            intent = new Intent(this, TransactionDetailActivity.class);
            intent.putExtra(TransactionDetailActivity.TRANSACTION_ID, item.getInvoiceId());
        }
        // The item already exists in the cache, so the detail screen is told not to wait for it to
        // load.
        intent.putExtra("TRANSACTION_MAY_BE_LOADING", false);
        startActivity(intent);
    }
}
