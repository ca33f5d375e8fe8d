/*
 * Shows a receipt web page in a full-screen, borderless dialog with a close button. onCreateDialog
 * builds the view, loads the address passed under URL into a WebView when it is present and wraps
 * it in an untitled dialog with a transparent background and no dimming. Pressing close dismisses
 * the dialog and then tells the optional callback set through setCallback. The lifecycle methods
 * drive Sift through open, collect, resume, pause and close.
 */
package com.pridevia.pridevia.ui.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pridevia.pridevia.R;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import siftscience.android.Sift;

public class ReceiptFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key under which the caller passes the receipt address.
     */
    public static final String URL = "url";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate(resource, root) attaches the layout to the given parent and returns that parent,
        // so root is the new LinearLayout and findViewById searches the inflated layout inside it.
        View root = inflater.inflate(R.layout.fragment_receipt, new LinearLayout(getActivity()));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        root.findViewById(R.id.btn_close_receipt).setOnClickListener(this);

        // Arguments must be set before the dialog is shown, as getArguments() is used without a
        // null check; with no URL the WebView stays blank.
        if(getArguments().getString(URL) != null) {
            WebView web = root.findViewById(R.id.web_receipt_view);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser app.
            web.setWebViewClient(new WebViewClient());
            web.loadUrl(getArguments().getString(URL));
        }

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A transparent background, match-parent size and no dim behind let the receipt layout
        // fill the screen without a dark overlay.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    /**
     * Lets the host react after the user closes the receipt.
     */
    public interface ReceiptFragmentCallback {
        void onClosePressed();
    }

    private ReceiptFragmentCallback mCallback;

    public ReceiptFragment(){};

    public void setCallback(ReceiptFragmentCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        // Dismisses first, then calls the callback if one was set; without a callback the close
        // only dismisses.
        if (v.getId() == R.id.btn_close_receipt) {
            dismiss();
            if (mCallback != null) {
                mCallback.onClosePressed();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Sift.open(getActivity());
        Sift.collect();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Sift.close();
    }
    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
    }

}
