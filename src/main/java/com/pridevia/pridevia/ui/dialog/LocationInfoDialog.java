/*
 * Shows a borderless dialog with a transparent background, built from the dialog_location_info
 * layout, with OK and Cancel buttons. Each button reports the choice to the target fragment
 * through onActivityResult with request code 123, passing result code 1 for OK or 2 for Cancel,
 * and then dismisses.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;

public class LocationInfoDialog extends DialogFragment {
    public static LocationInfoDialog newInstance() {
        return new LocationInfoDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_location_info, container, false);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller must set a target fragment; without one, getTargetFragment returns
                // null and this call throws.
                getTargetFragment().onActivityResult(123, 1, null);
                dismiss();
            }
        });
        // Only these two buttons report a result. Closing the dialog by back press or an outside
        // tap never calls onActivityResult.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTargetFragment().onActivityResult(123, 2, null);
                dismiss();
            }
        });
        return view;
    }

}
