/*
 * Shows a dialog with two tabs, pay in store and pay online, that swap three lines of
 * instructions. It also has tappable phone and e-mail contacts and a close button. onCreateView
 * wires the views and then selects the online tab. After that, showInfo restyles both tabs and
 * rewrites the three lines whenever a tab is tapped.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public class UseLikeGiftDialog extends DialogFragment {
    public static final String TAG = "HowToPayDialog";
    private CustomFontTextView txtPayStore;
    private CustomFontTextView txtPayOnline;
    private static final int STORE = 1;
    private static final int ONLINE = 2;
    private CustomFontTextView line1, line2, line3;


    public static UseLikeGiftDialog newInstance() {
        return new UseLikeGiftDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested here, before the inflated view becomes the dialog's
        // content, because Android only accepts window features before content is set. The
        // transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_uselikegiftcard, container, false);
        txtPayStore = view.findViewById(R.id.txt_pay_store);
        txtPayOnline = view.findViewById(R.id.txt_pay_online);
        // Both tabs go through showInfo with their constant, so tapping the tab that is already
        // selected just reapplies the same state.
        txtPayStore.setOnClickListener(view1 -> showInfo(STORE));
        txtPayOnline.setOnClickListener(view1 -> showInfo(ONLINE));

        line1 = view.findViewById(R.id.txt_line1);
        line2 = view.findViewById(R.id.txt_line2);
        line3 = view.findViewById(R.id.txt_line3);

        ((CustomFontTextView) view.findViewById(R.id.txt_phone)).setPaintFlags(((CustomFontTextView) view.findViewById(R.id.txt_phone)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ((CustomFontTextView) view.findViewById(R.id.txt_email)).setPaintFlags(((CustomFontTextView) view.findViewById(R.id.txt_email)).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is required.
        view.findViewById(R.id.txt_phone).setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:5550100199"));
            startActivity(intent);
        });

        view.findViewById(R.id.txt_email).setOnClickListener(view1 -> {
            // The mailto URI carries no address. The recipient and subject come from string
            // resources as extras, and the chooser lets the user pick a mail app.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "", null));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailHelp)});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mobileSupportRequest));
            startActivity(Intent.createChooser(intent, "Send email..."));
        });

        ImageView imageView = view.findViewById(R.id.dialog_cancel);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Selects the online tab before the view is returned, so the tab styling and the three
        // lines are never left at their layout defaults.
        showInfo(ONLINE);
        return view;
    }


    /**
     * Gives the chosen tab the emerald drawable rounded on its own side and white text. It then
     * clears the other tab's background, colors that tab's text emerald and loads the matching a
     * or b set of strings. Any value other than STORE or ONLINE changes nothing.
     */
    private void showInfo(int option) {
        switch (option) {
            case STORE:
                txtPayStore.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.emerald_left_round_corner));
                txtPayStore.setTextColor(Color.WHITE);

                txtPayOnline.setBackground(null);
                txtPayOnline.setTextColor(ContextCompat.getColor(getContext(), R.color.emerald_background));
                line1.setText(R.string.gift_line1_a);
                line2.setText(R.string.gift_line2_a);
                line3.setText(R.string.gift_line3_a);
                break;
            case ONLINE:
                txtPayOnline.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.emerald_right_round_corner));
                txtPayOnline.setTextColor(Color.WHITE);

                txtPayStore.setBackground(null);
                txtPayStore.setTextColor(ContextCompat.getColor(getContext(), R.color.emerald_background));
                line1.setText(R.string.gift_line1_b);
                line2.setText(R.string.gift_line2_b);
                line3.setText(R.string.gift_line3_b);
                break;
        }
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
