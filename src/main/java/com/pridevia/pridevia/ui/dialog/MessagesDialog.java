/*
 * Shows a reusable message popup with an optional title, message, amount, loading animation, icon,
 * link and action button, and lets other code change what it shows while it is open. newInstance
 * writes every setting into static fields, so all instances read the same values and the latest
 * call decides what any open dialog shows. onCreateView inflates the layout and calls updateView,
 * which turns each field into a view's text and visibility. While resumed, the fragment is
 * registered on CommBus. A MessageUpdateEvent then either closes it or overwrites part of the
 * static state and runs updateView again.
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
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.MessageUpdateEvent;
import com.pridevia.pridevia.api.interfaces.MessageDialogAction;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CommBus;

public class MessagesDialog extends DialogFragment {

    public static final String TAG = "MessagesDialog";
    /**
     * Every field below is static, so it belongs to the class and not to one dialog. Each value
     * stays after dismissal until the next newInstance call or update event writes it.
     */
    private static String mTitle;
    private static String mMessage;
    private static String mAmount;
    private static boolean mShowButton;
    private static boolean mShowLoading;
    /**
     * Zero makes the action button only dismiss. Any other value is passed to mCaller, mLinkAction
     * and mCloseAction so the receiver can tell which caller the tap belongs to.
     */
    private static int mCallerId;
    private static String mIco;
    private static String mLink;
    /**
     * Set in onCreateView and read by updateView; being static, it holds the most recently
     * inflated layout.
     */
    private static View view;
    private static String mbuttonText;
    private static MessageDialogAction mCaller;
    private static MessageDialogAction mLinkAction;
    private static MessageDialogAction mCloseAction;
    /**
     * Starts as true, but newInstance always overwrites it.
     */
    private static boolean mShowCloseButton = true;
    public static final String NO_ICO = "NO_ICO";
    public static final String CHECK_ICO = "CHECK_ICO";
    public static final String WARNING_ICO = "WARNING_ICO";

    /**
     * The returned instance carries no arguments of its own. The dialog reads the static fields
     * when its view is built and whenever updateView runs.
     */
    public static MessagesDialog newInstance(String title, String message, String amount, boolean showButton, String buttonText, String ICO, boolean showLoading, MessageDialogAction caller, int callerId, String link, MessageDialogAction linkAction, MessageDialogAction closeAction, boolean showCloseButton) {
        mTitle = title;
        mMessage = message;
        mShowButton = showButton;
        mIco = ICO;
        mAmount = amount;
        mShowLoading = showLoading;
        mCallerId = callerId;
        mCaller = caller;
        mbuttonText = buttonText;
        mLink = link;
        mLinkAction = linkAction;
        mCloseAction = closeAction;
        mShowCloseButton = showCloseButton;
        return new MessagesDialog();
    }

    public MessagesDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final Dialog dialog = getDialog();

        // Registered here as well as in onResume, so update events can reach the dialog from its
        // first display. onResume checks isRegistered so it does not register a second time.
        CommBus.getInstance().register(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Taps outside the dialog do not close it, which leaves closing to the cancel icon, the
        // action button and events.
        dialog.setCanceledOnTouchOutside(false);
        view = inflater.inflate(R.layout.fragment_dialog_message, container, false);

        ImageView cancelButton = (ImageView) view.findViewById(R.id.dialog_cancel);
        if(mCloseAction!=null){
            dialog.setCanceledOnTouchOutside(false);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close action runs before dismiss, so it receives the dialog while it is
                // still showing.
                if(mCloseAction!=null) {
                    mCloseAction.doAction(mCallerId, MessagesDialog.this);
                }
                dismiss();
            }
        });
        updateView();
        return view;
    }

    /**
     * Rebuilds every part from the static fields, so it can run again after an event changes them.
     * Title, message and amount are hidden with GONE when null or empty, which frees their space.
     */
    private void updateView(){
        if (mTitle != null && !mTitle.isEmpty()){
            view.findViewById(R.id.txt_title).setVisibility(View.VISIBLE);
            ((CustomFontTextView) view.findViewById(R.id.txt_title)).setText(mTitle);
        }else{
            view.findViewById(R.id.txt_title).setVisibility(View.GONE);
        }

        if (mMessage != null && !mMessage.isEmpty()) {
            view.findViewById(R.id.txt_message).setVisibility(View.VISIBLE);
            ((CustomFontTextView) view.findViewById(R.id.txt_message)).setText(mMessage);
        }else{
            view.findViewById(R.id.txt_message).setVisibility(View.GONE);
        }

        if (mAmount != null && !mAmount.isEmpty()) {
            view.findViewById(R.id.txt_amount).setVisibility(View.VISIBLE);
            ((CustomFontTextView) view.findViewById(R.id.txt_amount)).setText(mAmount);
        }else{
            view.findViewById(R.id.txt_amount).setVisibility(View.GONE);
        }

        if(mShowLoading){
            view.findViewById(R.id.animationView).setVisibility(View.VISIBLE);
        }else{
            view.findViewById(R.id.animationView).setVisibility(View.GONE);
        }

        if(mShowCloseButton){
            view.findViewById(R.id.dialog_cancel).setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so the rest of the
            // dialog does not shift when the close button is hidden.
            view.findViewById(R.id.dialog_cancel).setVisibility(View.INVISIBLE);
        }

        if(mShowButton){
            view.findViewById(R.id.btn_next).setVisibility(View.VISIBLE);
            ((CustomFontButton) view.findViewById(R.id.btn_next)).setText(mbuttonText);
            // mCallerId is read at tap time, so an update event that changes it changes what a
            // later tap does. With 0 the button only dismisses. Otherwise the dialog stays open
            // and mCaller decides; if mCaller is null the tap does nothing.
            view.findViewById(R.id.btn_next).setOnClickListener(view -> {
                if (mCallerId == 0){
                    MessagesDialog.this.dismiss();
                }else {
                    if (mCaller != null) {
                        mCaller.doAction(mCallerId, MessagesDialog.this);
                    }
                }
            });
        }else{
            view.findViewById(R.id.btn_next).setVisibility(View.GONE);
        }
        // A null mIco, like any value other than the ICO constants, leaves the icon as the
        // layout defines it.
        switch(mIco != null ? mIco : ""){
            case NO_ICO:
                view.findViewById(R.id.img_info).setVisibility(View.GONE);
                break;
            case CHECK_ICO:
                ((ImageView) view.findViewById(R.id.img_info)).setImageResource(R.drawable.ico_green_check);
                view.findViewById(R.id.img_info).setVisibility(View.VISIBLE);
                break;
            case WARNING_ICO:
                ((ImageView) view.findViewById(R.id.img_info)).setImageResource(R.drawable.ico_warning_orange);
                view.findViewById(R.id.img_info).setVisibility(View.VISIBLE);
                break;
        }
        // Unlike the texts above, an empty link string still shows the link view; only null hides
        // it.
        if (mLink != null){
            view.findViewById(R.id.txt_link).setVisibility(View.VISIBLE);
            ((CustomFontTextView) view.findViewById(R.id.txt_link)).setText(mLink);
            view.findViewById(R.id.txt_link).setOnClickListener(linkView -> mLinkAction.doAction(mCallerId, MessagesDialog.this));
        }else{
            view.findViewById(R.id.txt_link).setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog stops receiving events while paused and registers again in onResume.
        if (CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().unregister(this);
        }
    }

    /**
     * A title of exactly "CLOSE" dismisses the dialog instead of being shown. Any other event
     * replaces the title, message, button visibility, icon, amount, loading state and caller id.
     * Button text, link, close-button visibility and the three actions keep the values from
     * newInstance.
     */
    public void onEventMainThread(MessageUpdateEvent event) {
        if (event.getTitle().equals("CLOSE")){
            MessagesDialog.this.dismiss();
        }else {
            mTitle = event.getTitle();
            mMessage = event.getMessage();
            mShowButton = event.isShowButton();
            mIco = event.getIco();
            mAmount = event.getAmount();
            mShowLoading = event.isShowLoading();
            mCallerId = event.getCallerId();
            updateView();
        }
    }

}
