/*
 * Binds the activity_transaction_history layout, which holds a Lottie loading animation, a
 * RecyclerView, a ListView and the views of a no-results panel. The inflate overloads create the
 * layout and pass its root to bind. bind resolves the six child views in order and either returns
 * a complete binding or throws a NullPointerException naming the first absent id.
 */
package com.pridevia.pridevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pridevia.pridevia.R;

public final class ActivityTransactionHistoryBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot(); it has no public field of its own here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView nextLoading;

  @NonNull
  public final RecyclerView rvTransactionHistory;

  @NonNull
  public final ListView transactionHistoryListView;

  @NonNull
  public final ImageView transactionsBigMoochacho;

  @NonNull
  public final ImageView transactionsBubbleRight;

  @NonNull
  public final RelativeLayout transactionsNoResults;

  /**
   * Private, so a caller gets an instance only through bind, where every view has already been
   * checked as present.
   */
  private ActivityTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView nextLoading, @NonNull RecyclerView rvTransactionHistory,
      @NonNull ListView transactionHistoryListView, @NonNull ImageView transactionsBigMoochacho,
      @NonNull ImageView transactionsBubbleRight,
      @NonNull RelativeLayout transactionsNoResults) {
    this.rootView = rootView;
    this.nextLoading = nextLoading;
    this.rvTransactionHistory = rvTransactionHistory;
    this.transactionHistoryListView = transactionHistoryListView;
    this.transactionsBigMoochacho = transactionsBigMoochacho;
    this.transactionsBubbleRight = transactionsBubbleRight;
    this.transactionsNoResults = transactionsNoResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates into no parent, then adds the root by hand below, so the parent is used only to
    // shape layout params. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still names the missing view. A
    // missing transactions_no_results, for example, leaves id as R.id.transactions_no_results.
    missingId: {
      id = R.id.next_loading;
      LottieAnimationView nextLoading = ViewBindings.findChildViewById(rootView, id);
      if (nextLoading == null) {
        break missingId;
      }

      id = R.id.rv_transaction_history;
      RecyclerView rvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.transaction_history_listView;
      ListView transactionHistoryListView = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryListView == null) {
        break missingId;
      }

      id = R.id.transactions_big_moochacho;
      ImageView transactionsBigMoochacho = ViewBindings.findChildViewById(rootView, id);
      if (transactionsBigMoochacho == null) {
        break missingId;
      }

      id = R.id.transactions_bubble_right;
      ImageView transactionsBubbleRight = ViewBindings.findChildViewById(rootView, id);
      if (transactionsBubbleRight == null) {
        break missingId;
      }

      id = R.id.transactions_no_results;
      RelativeLayout transactionsNoResults = ViewBindings.findChildViewById(rootView, id);
      if (transactionsNoResults == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityTransactionHistoryBinding((RelativeLayout) rootView, nextLoading,
          rvTransactionHistory, transactionHistoryListView, transactionsBigMoochacho,
          transactionsBubbleRight, transactionsNoResults);
    }
    // getResourceName gives the package, type and entry name of id, which makes the exception
    // message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
