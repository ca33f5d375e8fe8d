/*
 * Read-only dialog showing a Message's template name and body, with the due-time row hidden and a
 * cancel button that dismisses it. newInstance stores the message in the arguments, and
 * onCreateView reads it back when building the view.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.model.Message;
import com.pridevia.pridevia.api.services.model.Mission;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public class MessageDetailDialog extends DialogFragment {

    private View mCancelButton;
    private CustomFontTextView mMissionAction;
    private CustomFontTextView mMissionDetail;
    private CustomFontTextView mMissionDueDate;
    private Button mAskSportsRdButton;
    private Mission mMission;
    public static final String TAG = "MessageDetailDialog";

    /**
     * The message and a type marker are stored only when the message is non-null. onCreateView
     * reads the message without a null check, so callers must pass a real message.
     */
    public static MessageDetailDialog newInstance(Message mission) {
        MessageDetailDialog fragment = new MessageDetailDialog();
        Bundle args = new Bundle();
        if(mission != null){
            args.putSerializable("message", mission);
            args.putString("type", "message");
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and makes the window transparent, so only the layout's own
        // background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View mView = inflater.inflate(R.layout.fragment_dialog_message_details, container, false);
        TextView name = (CustomFontTextView)mView.findViewById(R.id.message_name);
        TextView body = (CustomFontTextView)mView.findViewById(R.id.message_body);
        TextView dueTime= (CustomFontTextView)mView.findViewById(R.id.mission_due_time);

        Message message = (Message) getArguments().getSerializable("message");
        name.setText(message.template.name);
        body.setText(message.template.body);
        // The due-time view stays hidden for messages.
        dueTime.setVisibility(View.GONE);


        mCancelButton = mView.findViewById(R.id.dialog_cancel);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return mView;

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
