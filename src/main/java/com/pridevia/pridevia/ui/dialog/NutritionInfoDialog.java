/*
 * newInstance stores the page URL in the arguments bundle under "url", so the value survives the
 * fragment being recreated. onCreateView reads it back and loads it into a web view that has
 * JavaScript switched on. The dialog has no title bar and a transparent window background, and its
 * cancel button dismisses it.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridevia.pridevia.R;

/**
 * Shows a merchant's nutrition page (the popupUrl of its nutrition entry) in a web view. It uses
 * the framework DialogFragment, as its callers show it with the platform FragmentTransaction.
 */
public class NutritionInfoDialog extends DialogFragment {

    public static NutritionInfoDialog newInstance(String url) {
        NutritionInfoDialog dialog = new NutritionInfoDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_nutrition_info, container, false);

        WebView webView = view.findViewById(R.id.nutrition_info_web_view);
        // JavaScript stays on both for the loaded page and for any page reached through its links.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page stay in this web view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // The URL is read only from the arguments that newInstance sets, so instances must be
        // created through newInstance.
        webView.loadUrl(getArguments().getString("url"));

        view.findViewById(R.id.cancel_button).setOnClickListener(v -> dismiss());
        return view;
    }
}
