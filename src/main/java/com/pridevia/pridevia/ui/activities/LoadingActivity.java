/*
 * Shows a full-screen loading message over a Lottie animation and finishes only after both the
 * animation has ended and a close event has arrived over CommBus, in either order. The message
 * starts from the MESSAGE extra and update events can replace it. The activity registers with the
 * bus in onCreate and onResume and unregisters in onPause.
 */
package com.pridevia.pridevia.ui.activities;

import android.animation.Animator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.LoadingUpdateEvent;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CommBus;

public class LoadingActivity extends AppCompatActivity {
    /**
     * canBeClosed is set when the animation ends and shouldBeClosed when a close event arrives.
     * close finishes only once both are true.
     */
    boolean canBeClosed = false;
    boolean shouldBeClosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); // must call this
        CommBus.getInstance().register(this);
        // Any exception while building the view is caught and logged, so the listener below is
        // attached only if every earlier step succeeded.
        try {
            setContentView(R.layout.activity_loading);
            CustomFontTextView textView = (CustomFontTextView) this.findViewById(R.id.txt_message);
            textView.setText(this.getIntent().getExtras().getString("MESSAGE"));

            LottieAnimationView view = this.findViewById(R.id.animationView);
            view.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Log.e("Animation:", "start");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("Animation:", "end");
                    // The message view is made visible at animation end.
                    LoadingActivity.this.findViewById(R.id.txt_message).setVisibility(View.VISIBLE);
                    canBeClosed = true;
                    close();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Log.e("Animation:", "cancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    Log.e("Animation:", "repeat");
                }
            });
        }catch (Exception e){
            Log.e("TransparentActivity", "onCreate: ", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (CommBus.getInstance().isRegistered(this)) {
            CommBus.getInstance().unregister(this);
        }
    }

    /**
     * A close action sets its flag and then tries to close, and an update action replaces the
     * message text. Any other action is ignored.
     */
    public void onEventMainThread(LoadingUpdateEvent event) {
        if (event.getAction().equals(LoadingUpdateEvent.ACTION_CLOSE)) {
            this.shouldBeClosed = true;
            close();
        }else if(event.getAction().equals(LoadingUpdateEvent.ACTION_UPDATE_MESSAGE)){
            CustomFontTextView textView = (CustomFontTextView) this.findViewById(R.id.txt_message);
            textView.setText(event.getMessage());
        }
    }

    /**
     * The second of animation end or close event is the call that actually finishes the activity.
     */
    private void close() {
        if (this.canBeClosed && this.shouldBeClosed){
            this.finish();
        }
    }
}
