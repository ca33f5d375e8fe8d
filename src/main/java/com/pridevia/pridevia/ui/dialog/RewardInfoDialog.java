/*
 * A fragment dialog with no state that shows a fixed layout, with no title bar, on a transparent
 * window so that the layout draws its own background. Tapping the close image dismisses it.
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
 * Explains how a reward that is not yet available gets released; closed by its close button.
 */
public class RewardInfoDialog extends DialogFragment {

    public static RewardInfoDialog newInstance() {
        return new RewardInfoDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_dialog_reward_info, container, false);

        // dismiss goes through the fragment, so the fragment manager removes the fragment along
        // with its window.
        view.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
