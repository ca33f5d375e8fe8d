// Stand-in for PagingListView of paginglistview (com.paging.listview, not served): a ListView that
// asks its Pagingable listener for the next page when the end of the list comes into view while
// more items are marked as coming; a loading footer shows meanwhile. onFinishLoading hands the new
// page to its PagingBaseAdapter.
package com.paging.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.List;

public class PagingListView extends ListView {

    public interface Pagingable {
        void onLoadMoreItems();
    }

    private boolean mIsLoading;
    private boolean mHasMoreItems;
    private Pagingable mPagingableListener;
    private ProgressBar mLoadingView;

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLoadingView = new ProgressBar(getContext());
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!mIsLoading && mHasMoreItems && mPagingableListener != null
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    mIsLoading = true;
                    mPagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    public void setPagingableListener(Pagingable pagingableListener) {
        mPagingableListener = pagingableListener;
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        mHasMoreItems = hasMoreItems;
        if (hasMoreItems && getFooterViewsCount() == 0) {
            addFooterView(mLoadingView, null, false);
        } else if (!hasMoreItems) {
            removeFooterView(mLoadingView);
        }
    }

    @SuppressWarnings("unchecked")
    public void onFinishLoading(boolean hasMoreItems, List<? extends Object> newItems) {
        setHasMoreItems(hasMoreItems);
        mIsLoading = false;
        if (newItems != null && !newItems.isEmpty()) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof PagingBaseAdapter) {
                ((PagingBaseAdapter<Object>) adapter).addMoreItems((List<Object>) newItems);
            }
        }
    }
}
