/*
 * A fragment dialog that shows a fixed explanation layout with no title bar on a transparent
 * window, so only the layout's own background gives it a shape. It takes no arguments and keeps no
 * state.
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

import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;

/**
 * Explains how auto-reload of Pridevia cash works; closed by its cancel button.
 */
public class HowAutoreloadWorksDialog extends DialogFragment {

    public static HowAutoreloadWorksDialog newInstance() {
        return new HowAutoreloadWorksDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        // The title feature has to be requested before the dialog gets its content view, which is
        // why it is done here while the view is still being built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_whats_autoreload, container, false);

        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
