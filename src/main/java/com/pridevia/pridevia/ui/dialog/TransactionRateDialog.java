/*
 * Dialog that takes a one-to-five star rating plus free text and hands both to the host
 * transaction screen. The stars start filled up to the rating given to newInstance, and each star
 * tap stores a new rating and redraws all five. The done button dismisses the dialog and calls
 * saveRate on the activity. A rating of -1 means none, so no star starts filled, and -1 is what
 * saveRate receives if no star is tapped.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivity;
import com.pridevia.pridevia.ui.activities.TransactionDetailActivityNew;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;

public class TransactionRateDialog extends DialogFragment {

    public static final String TAG = "HowToPayDialog";
    /**
     * Current rating: 1 to 5 once a star is tapped, otherwise whatever newInstance set, with -1 as
     * the default.
     */
    private int mRate = -1;
    private BaseActivity mainActivity;

    public TransactionRateDialog() {
    }

    /**
     * The rating and the activity are kept in fields, not arguments, so the rating is lost if the
     * fragment is recreated; the activity is then taken from the host.
     */
    public static TransactionRateDialog newInstance(int tEvent, BaseActivity main) {
        TransactionRateDialog dialogFragment = new TransactionRateDialog();
        dialogFragment.mRate = tEvent;
        dialogFragment.mainActivity = main;
        return dialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainActivity == null && getActivity() instanceof BaseActivity)
            mainActivity = (BaseActivity) getActivity();
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_transaction_rate, container, false);

        // Only fills stars up to mRate; the others keep the layout's images. Example: mRate 3
        // fills stars one to three.
        if (mRate >= 1)
            ((ImageView) view.findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 2)
            ((ImageView) view.findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 3)
            ((ImageView) view.findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 4)
            ((ImageView) view.findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 5)
            ((ImageView) view.findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_starfull);

        // Each listener passes the inflated view so rate can find all five stars again.
        view.findViewById(R.id.img_star1).setOnClickListener(v -> rate(1, view));
        view.findViewById(R.id.img_star2).setOnClickListener(v -> rate(2, view));
        view.findViewById(R.id.img_star3).setOnClickListener(v -> rate(3, view));
        view.findViewById(R.id.img_star4).setOnClickListener(v -> rate(4, view));
        view.findViewById(R.id.img_star5).setOnClickListener(v -> rate(5, view));

        // The dialog is dismissed first and then the rating is saved; if mainActivity is not a
        // TransactionDetailActivity, the cast throws and the catch sends the same rating and text
        // to TransactionDetailActivityNew.
        view.findViewById(R.id.btn_done).setOnClickListener(v -> {
            dismiss();
            try {
                ((TransactionDetailActivity) mainActivity).saveRate(mRate, ((EditText) view.findViewById(R.id.txt_rate_details)).getText().toString());
            } catch (Exception ex) {
                ((TransactionDetailActivityNew) mainActivity).saveRate(mRate, ((EditText) view.findViewById(R.id.txt_rate_details)).getText().toString());
            }
        });
        return view;
    }

    /**
     * Resets all five stars to empty before filling, so lowering the rating clears the higher
     * stars. Example: going from 5 to 2 leaves stars one and two full and three to five empty.
     */
    private void rate(int i, View view) {
        mRate = i;
        ((ImageView) view.findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_star);
        ((ImageView) view.findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_star);
        ((ImageView) view.findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_star);
        ((ImageView) view.findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_star);
        ((ImageView) view.findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_star);

        if (mRate >= 1) ((ImageView) view.findViewById(R.id.img_star1)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 2) ((ImageView) view.findViewById(R.id.img_star2)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 3) ((ImageView) view.findViewById(R.id.img_star3)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 4) ((ImageView) view.findViewById(R.id.img_star4)).setImageResource(R.drawable.ic_starfull);
        if (mRate >= 5) ((ImageView) view.findViewById(R.id.img_star5)).setImageResource(R.drawable.ic_starfull);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
