/*
 * Shows a borderless dialog with a transparent background, built from the
 * fragment_credit_card_info layout, whose two controls both close it. Whenever it closes, it asks
 * the owning AddCreditCardDetailActivity to show the keyboard again.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.AddCreditCardDetailActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.stripe.android.view.CardInputWidget;

public class CreditCardInfoDialog extends DialogFragment {

    public static final String TAG = "CreditCardInfoDialog";
    public InputMethodManager imm;
    /**
     * The caller must assign this after newInstance and before the dialog closes, because
     * onDismiss calls it without a null check.
     */
    public AddCreditCardDetailActivity parent;
    public CardInputWidget mCardInputWidget;

    public static CreditCardInfoDialog newInstance() {
        return new CreditCardInfoDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        // A no-title feature request must come before the dialog's content is set, so it is made
        // here, at view creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_credit_card_info, container, false);

        CustomFontButton okButton = view.findViewById(R.id.dialog_cancel_btn);
        // The view with id dialog_cancel_btn acts as the OK button; it and the dialog_cancel view
        // both only dismiss.
        okButton.setOnClickListener(v -> dismiss());

        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // onDismiss runs however the dialog closes, including back press, so the keyboard is
        // restored in every case.
        parent.showKeyboard();
    }

}
