/*
 * Lets the user add a tip to one cached purchase and send it to the server. The intent's invoice
 * id picks the transaction from CacheManager's list, and a text watcher keeps the field formatted
 * as currency, reading every digit typed as cents. Submit, from the button or the keyboard's Done
 * key, parses the amount and asks for confirmation. It then sends an AddTipAmountRequest off the
 * main thread while an overlay shows and both buttons are disabled. On success the cached
 * transaction is replaced and the activity finishes; otherwise the buttons are re-enabled and an
 * error dialog shows.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.AddTipResponseData;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.AddTipAmountRequest;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.text.NumberFormat;

import retrofit.RetrofitError;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddTipActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the invoice id of the transaction to tip; it is read as a long, with -1
     * when the extra is absent.
     */
    public static final String TRANSACTION_ID = "TRANSACTION_ID";

    private EditText mTipEditText;
    private CustomActionProcessFontButton mSubmitBtn;
    private CustomActionProcessFontButton mCancelBtn;
    private View mAddTipOverlayView;
    private TransactionHistoryItem mTransactionHistoryItem;

    /**
     * Last text the watcher wrote itself; comparing against it lets the watcher tell its own
     * setText apart from the user's typing.
     */
    private String currentTipText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tip);

        wireUpUI();
        wireUpDataObjects();

    }

    /**
     * Walks the cached transactions and keeps the first whose invoice id equals the extra; addTip
     * later reads the invoice and merchant ids from this item. With no match the field keeps its
     * previous value, which is null at first.
     */
    protected void wireUpDataObjects() {

        long invoiceId = getIntent().getLongExtra(TRANSACTION_ID, -1);
        CacheManager.getInstance(this).getTransactions();
        for (TransactionHistoryItem transactionHistoryItem : CacheManager.getInstance(this).getTransactions()) {
            if (transactionHistoryItem.getInvoiceId() == invoiceId) {
                mTransactionHistoryItem = transactionHistoryItem;
                break;
            }
        }
    }

    /**
     * Binds the views and listeners; onCreate runs it before wireUpDataObjects, and every handler
     * below uses the fields it sets.
     */
    protected void wireUpUI() {

        mTipEditText = (EditText) findViewById(R.id.add_tip_amount_edit_text);
        mSubmitBtn = (CustomActionProcessFontButton) findViewById(R.id.add_tip_submit_button);
        mCancelBtn = (CustomActionProcessFontButton) findViewById(R.id.add_tip_cancel_button);

        mAddTipOverlayView = findViewById(R.id.add_tip_overlay);

        mSubmitBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

        // Example: the field shows "$1.23" and the user types 4, giving "$1.234". Stripping $ ,
        // and . leaves "1234", which divided by 100 is 12.34 and shows as "$12.34". Deleting a
        // digit from "$1.23" gives "$1.2", then "12", then "$0.12".
        mTipEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // reformat the entered digits as a currency amount
                if (!s.toString().equals(currentTipText)) {
                    // The listener is removed so the setText below does not call onTextChanged
                    // again recursively; it is added back once the new text and cursor are set.
                    mTipEditText.removeTextChangedListener(this);
                    String cleanString = s.toString().replaceAll("[$,.]", "");
                    // Clearing the field leaves an empty string, which counts as 0 and shows as
                    // the formatted zero amount.
                    double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

                    String formatted = NumberFormat.getCurrencyInstance().format((parsed / 100));

                    currentTipText = formatted;
                    mTipEditText.setText(formatted);
                    // The cursor goes to the end so the next digit typed becomes the new last
                    // cent.
                    mTipEditText.setSelection(formatted.length());
                    mTipEditText.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The keyboard's Done action runs the same path as tapping Submit; other actions fall
        // through to the default handling.
        mTipEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mSubmitBtn.performClick();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The Embrace SDK click hook runs first, then the click is dispatched by view id.
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        switch (v.getId()) {
            case R.id.add_tip_submit_button:
                submitPressed();
                break;
            case R.id.add_tip_cancel_button:
                finish();
                break;
            default:
                break;
        }
    }

    protected void submitPressed() {
        String amountStr = mTipEditText.getText().toString();

        if (amountStr.length() == 0) {
            return;
        }

        // Drops the first character, taken to be a one-character currency symbol from the
        // formatter, and the grouping commas of amounts of a thousand or more.
        final float tipValue = Float.parseFloat(amountStr.substring(1).replace(",", ""));
        // Amounts of zero, such as "$0.00", fall below this threshold, so no dialog appears and
        // nothing is sent.
        if (tipValue > 0.001) {
            // %04.2f pads to width four with zeros and keeps two decimals, so 5 gives "5.00" and
            // 12.5 gives "12.50".
            String alertMessage = String.format("This will add a tip of $%04.2f to your purchase", tipValue);

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Confirm Tip");
            alertDialog.setMessage(alertMessage);
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Only this button sends the tip; the negative button just dismisses the dialog.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Add Tip",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            submitTipAmount(tipValue);
                        }
                    });

            alertDialog.show();
        }
    }

    protected void showOverlayView() {
        mAddTipOverlayView.setVisibility(View.VISIBLE);
    }

    protected void hideOverlayView() {
        mAddTipOverlayView.setVisibility(View.GONE);
    }

    /**
     * Progress 50 disables both buttons before the request starts, so neither can be pressed again
     * while it runs.
     */
    protected void submitTipAmount(float tipValue) {
        processStateChange(mSubmitBtn, 50, null);

        addTip(tipValue);
    }

    protected void addTip(float tipValue) {
        showOverlayView();

        ApiClient apiService = new ApiClient(AddTipActivity.this);
        // Invoice, merchant and user ids are narrowed to int for the request. The call runs on the
        // io scheduler and reports on the main thread, so the callbacks may touch views.
        apiService.addTipAmount(new AddTipAmountRequest(tipValue, (int) mTransactionHistoryItem.getInvoiceId(), (int) mTransactionHistoryItem.getMerchantId(), (int) Identity.getInstance(this).getCurrentUser(this).getId(), false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddTipResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();

                    hideOverlayView();
                    // Progress 0 re-enables both buttons so the user can retry or cancel.
                    processStateChange(mSubmitBtn, 0, null);

                    // The failure's body is read as a Response. A non-empty message from it is
                    // shown; otherwise a generic dialog appears.
                    Response responseData = (Response) ((RetrofitError) e).getBody();

                    if (responseData != null && responseData.getMessage() != null && !responseData.getMessage().isEmpty()) {
                        ViewUtils.showErrorDialog(AddTipActivity.this, "Error", responseData.getMessage());
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AddTipActivity.this)
                                .setTitle("Unable To Add Tip")
                                .setMessage("An unknown error occurred")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        alertDialog.show();
                    }

                }

                @Override
                public void onNext(AddTipResponseData transactionResponseData) {

                    hideOverlayView();

                    // The status is compared case-insensitively, and only "SUCCESS" counts as
                    // done.
                    if ("SUCCESS".equalsIgnoreCase(transactionResponseData.getStatus())) {

                        if (transactionResponseData.getTransactionHistoryItem() != null) {
                            // The server's copy of the transaction replaces the cached one, so
                            // screens reading CacheManager see the tip.
                            CacheManager.getInstance(AddTipActivity.this).updateTransaction(transactionResponseData.getTransactionHistoryItem());
                        }

                        finish();

                    } else {
                        // Error response
                        processStateChange(mSubmitBtn, 0, null);
                        // Any non-success status re-enables the buttons and shows the server's
                        // message.
                        AlertDialog alertDialog = new AlertDialog.Builder(AddTipActivity.this)
                                .setTitle("Unable To Add Tip")
                                .setMessage(transactionResponseData.getMessage())
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create();
                        alertDialog.show();

                    }

                }
            });
    }

    /**
     * Sets the button's progress and both buttons' enabled state. 0 re-enables them and shows the
     * toast if one is given, 50 disables them, and other values only set the progress. The callers
     * here always pass a null toast.
     */
    private void processStateChange(CustomActionProcessFontButton button, int actionProgress, String toastMessage) {
        button.setProgress(actionProgress);

        switch (actionProgress) {
            case 0: // default state
                mSubmitBtn.setEnabled(true);
                mCancelBtn.setEnabled(true);
                if (toastMessage != null) {
                    Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
                }
                break;
            case 50: // submitted state
                mSubmitBtn.setEnabled(false);
                mCancelBtn.setEnabled(false);
                break;
        }

    }

    /**
     * Label this screen returns from BaseActivity's trackingName hook.
     */
    @Override
    protected String trackingName() {
        return "Add Tip";
    }
}
