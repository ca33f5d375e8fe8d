/*
 * Shows a HelpView as a full-screen, title-less dialog with a transparent, undimmed background.
 * Objectives passed to setObjectives reach the view only in onActivityCreated, so they must be set
 * before that runs; later calls only replace the stored list.
 */
package com.pridevia.pridevia.ui.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pridevia.pridevia.ui.widgets.HelpView;

import java.util.List;

import siftscience.android.Sift;

public class HelpFragment extends DialogFragment {

    private HelpView mHelpView;
    private List<HelpView.Objective> mObjectives;

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {
        mHelpView = new HelpView (getActivity());
        mHelpView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                             ViewGroup.LayoutParams.MATCH_PARENT));
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(mHelpView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                     ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the help view undarkened.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    @Override
    public void onActivityCreated( final Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        // onCreateDialog has already run, so mHelpView exists; without objectives the view is left
        // as created.
        if ( mHelpView != null && mObjectives != null ) {
            mHelpView.setObjectives(mObjectives);
        }
    }

    public void setObjectives( final List<HelpView.Objective> objectives ) {
        mObjectives = objectives;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sift is opened here and closed in onDestroy, with resume and pause in between.
        Sift.open(getActivity());
        Sift.collect();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sift.close();
    }
}
