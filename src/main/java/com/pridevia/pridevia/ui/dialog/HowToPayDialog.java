/*
 * Explains how to pay at a merchant, in two variants chosen by a boolean. One variant changes the
 * third line's text, hides the subtitle, shows a merchant logo and uses its own title image; the
 * other does the opposite. A hidden terms panel (root2) is shown by the open-terms control and
 * hidden by the back control, and its WebView renders the terms as HTML. The underlined third info
 * line opens TransactionHistoryActivity. newInstance fills both the arguments and static fields,
 * and onCreateView reloads the statics from the arguments before using them.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.TransactionHistoryActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

import java.io.UnsupportedEncodingException;

public class HowToPayDialog extends DialogFragment {

    public static final String TAG = "HowToPayDialog";

    /**
     * These are static, so newInstance's values are shared by all instances; each view creation
     * reloads them from this fragment's arguments.
     */
    public static boolean mIsAlbertson;
    static String mTerms;
    static String mMerchantName;
    TextView txtTerms;

    /**
     * Writes the static fields at once, so they hold the most recent newInstance values even
     * before any view is created.
     */
    public static HowToPayDialog newInstance(boolean isAlbertsons, String terms, String merchantName) {
        HowToPayDialog frag = new HowToPayDialog();
        Bundle args = new Bundle();
        args.putBoolean("isAlbertsons", isAlbertsons);
        args.putString("terms", terms);
        args.putString("merchantName", merchantName);
        frag.setArguments(args);
        mIsAlbertson = isAlbertsons;
        mTerms = terms;
        mMerchantName = merchantName;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are null only for an instance not made through newInstance; it then uses
        // whatever the last newInstance stored.
        if (args != null) {
            mIsAlbertson = args.getBoolean("isAlbertsons");
            mTerms = args.getString("terms");
            mMerchantName = args.getString("merchantName");
        }

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_howtopay, container, false);
        CustomFontTextView txtInfo3 = view.findViewById(R.id.txt_info3);
        // Each branch sets the same four views, so the layout's defaults never decide between the
        // variants.
        if (mIsAlbertson) {
            CustomFontTextView txtLine3 = view.findViewById(R.id.txt_line3);
            txtLine3.setText(R.string.line3b);
            view.findViewById(R.id.txt_subtitle).setVisibility(View.GONE);
            view.findViewById(R.id.img_logo_merchant).setVisibility(View.VISIBLE);
            ImageView imgTitle = view.findViewById(R.id.img_title);
            imgTitle.setImageResource(R.drawable.pay_with_pridevia);
        } else {
            CustomFontTextView txtLine3 = view.findViewById(R.id.txt_line3);
            txtLine3.setText(R.string.line3a);
            view.findViewById(R.id.txt_subtitle).setVisibility(View.VISIBLE);
            view.findViewById(R.id.img_logo_merchant).setVisibility(View.GONE);
            ImageView imgTitle = view.findViewById(R.id.img_title);
            imgTitle.setImageResource(R.drawable.pridevia_everywhere);
        }
        // Both controls work on the same root2 panel, so the terms can be opened and closed any
        // number of times without recreating the view.
        view.findViewById(R.id.txt_open_terms).setOnClickListener(v -> {
            view.findViewById(R.id.root2).setVisibility(View.VISIBLE);
        });
        view.findViewById(R.id.back).setOnClickListener(v -> {
            view.findViewById(R.id.root2).setVisibility(View.GONE);
        });

        // The OR keeps the existing paint flags and adds underlining.
        txtInfo3.setPaintFlags(txtInfo3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        WebView txtTerms = view.findViewById(R.id.terms);

        // The terms must not be null: getBytes would throw, and only UnsupportedEncodingException
        // is caught.
        try {
            // Reinterprets the string's characters as UTF-8 bytes, repairing text that was decoded
            // as Latin-1. It rewrites the static field, which each view creation first reloads
            // from the arguments, so the text is converted once per view.
            mTerms = new String(mTerms.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The terms are inserted unescaped into centered, smaller-font HTML. The charset in the
        // MIME type makes the UTF-8 text render correctly.
        txtTerms.loadData("<center><font size=\"-1\">" + mTerms + "</font></center>", "text/html; charset=UTF-8", "UTF-8");
        CustomFontTextView txtMerchantName = view.findViewById(R.id.txt_merchant_name);
        txtMerchantName.setText(mMerchantName);

        ImageView cancelButton = view.findViewById(R.id.dialog_cancel);
        // Opens transaction history and then closes this dialog.
        txtInfo3.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), TransactionHistoryActivity.class));
            dismiss();
        });
        // Two close controls exist, one per panel, and both only dismiss.
        view.findViewById(R.id.dialog_cancel2).setOnClickListener(v -> dismiss());
        cancelButton.setOnClickListener(v -> dismiss());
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

}
