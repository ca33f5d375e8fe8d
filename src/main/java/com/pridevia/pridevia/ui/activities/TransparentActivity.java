/*
 * Hosts a MessagesDialog on its fragment back stack. When that stack becomes empty, close resets
 * the notification count, sets RESULT_OK and finishes, whatever way the dialog was dismissed. The
 * button's only action is to dismiss the dialog, which then reaches close through the same back
 * stack path.
 */
package com.pridevia.pridevia.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.interfaces.MessageDialogAction;
import com.pridevia.pridevia.ui.dialog.MessagesDialog;
import com.pridevia.pridevia.utils.CacheManager;

/**
 * Shows the error message of ViewUtils.showErrorDialog (extras TITLE, MESSAGE, BUTTON,
 * ISCLOSABLE) over the calling screen. A dialog that is not closable goes away only with its
 * button. Closing it resets the open-notification count, so later errors can be shown again.
 */
public class TransparentActivity extends AppCompatActivity implements MessageDialogAction {

    /**
     * Action id given to the dialog; doAction dismisses the dialog for any id.
     */
    private static final int CLOSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent);

        // Any way the dialog goes (button, close icon, Back) pops its back stack entry
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                close();
            }
        });

        // After recreation the fragment manager restores the dialog by itself, so it is added only
        // on the first creation.
        if (savedInstanceState == null) {
            // Closable unless the extra says otherwise; a missing extra counts as closable.
            boolean isClosable = getIntent().getBooleanExtra("ISCLOSABLE", true);
            MessagesDialog dialog = MessagesDialog.newInstance(getIntent().getStringExtra("TITLE"),
                    getIntent().getStringExtra("MESSAGE"), null, true, getIntent().getStringExtra("BUTTON"),
                    MessagesDialog.NO_ICO, false, this, CLOSE, null, null, this, isClosable);
            dialog.setCancelable(isClosable);
            // Putting the dialog on the back stack is what makes its dismissal empty the stack and
            // fire the listener above.
            dialog.show(getSupportFragmentManager().beginTransaction().addToBackStack(null), MessagesDialog.TAG);
        }
    }

    @Override
    public void doAction(int which, MessagesDialog dialog) {
        dialog.dismiss();
    }

    private void close() {
        // Guards against running a second time once finishing has begun, so the count is reset and
        // the result set only once.
        if (isFinishing()) return;
        CacheManager.getInstance(this).setOpenNotifications(0);
        setResult(RESULT_OK);
        finish();
    }
}
