/*
 * Asks whether the user belongs to the school tied to a campus and routes to the matching sign-up
 * or log-in screen. onCreate reads the campus id and the chosen flow from the intent, looks the
 * campus up in CacheManager, and labels the heading and both buttons with the upper-cased name of
 * its first school login. The "with" button branches on that login's id: 1 opens school sign-up or
 * log-in, and 2 opens BowlingGreenLoginActivity. The "not with" button opens regular sign-up or
 * log-in. Every target except BowlingGreenLoginActivity receives the campus id under CAMPUS.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.utils.CacheManager;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class AreYouStudentActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AreYouAStudentActivity";

    public static final String CAMPUS = "CAMPUS";

    /**
     * Intent extra key that picks the flow, SIGN_UP or LOG_IN; it defaults to SIGN_UP when absent.
     */
    public static final String POST_SELECTION_ACTIVITY = "POST_SELECTION_ACTIVITY";
    public static final int LOG_IN = 2;
    public static final int SIGN_UP = 1;

    private CampusData.SchoolLogin mSchoolLogin;

    private String mCampusId;
    private int mPostSelectionActivity;

    private RelativeLayout mRootLayout;
    private TextView areYouWithTextView;
    private Button imWithButton;
    private Button imNotWithButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_areyoustudent);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        // setup intent
        mPostSelectionActivity = getIntent().getIntExtra(POST_SELECTION_ACTIVITY, SIGN_UP);
        if (getIntent() != null && getIntent().hasExtra(CAMPUS)) {
            mCampusId = getIntent().getStringExtra(CAMPUS);
        }

        // UI setup
        mRootLayout = (RelativeLayout) findViewById(R.id.root_layout);;
        areYouWithTextView = (TextView) findViewById(R.id.are_you_with_text_view);
        imWithButton = (Button) findViewById(R.id.im_with_button);
        imNotWithButton = (Button) findViewById(R.id.im_not_with_button);

        imWithButton.setOnClickListener(this);
        imNotWithButton.setOnClickListener(this);

        // The campus id travels as a string and is parsed to a long for the cache lookup; its
        // first school login supplies both the name and the routing id.
        CampusData campusData = CacheManager.getInstance(this).getCampusDataByCampusID(Long.parseLong(mCampusId));
        mSchoolLogin = campusData.getFirstSchoolLogin();

        String schoolName = mSchoolLogin.getName().toUpperCase();

        // For a school named "State U", this reads "ARE YOU WITH" and then "STATE U" on a second
        // line.
        areYouWithTextView.setText(String.format("ARE YOU WITH\n%s", schoolName));
        imWithButton.setText(String.format("I'M WITH %s", schoolName));
        imNotWithButton.setText(String.format("I'M NOT WITH %s", schoolName));
    }

    /**
     * Each switch method starts its target without finishing this activity, so Back returns here.
     */
    protected void switchToSchoolSignUp() {
        Intent signUpIntent = new Intent(AreYouStudentActivity.this, SchoolSignUpActivity.class);
        signUpIntent.putExtra(CAMPUS, mCampusId);

        startActivity(signUpIntent);
    }

    protected void switchToSchoolLogIn() {
        Intent loginIntent = new Intent(AreYouStudentActivity.this, SchoolLoginActivity.class);
        loginIntent.putExtra(CAMPUS, mCampusId);

        startActivity(loginIntent);
    }

    protected void switchToRegularSignUp() {
        Intent signUpIntent = new Intent(AreYouStudentActivity.this, SignUpActivity.class);
        signUpIntent.putExtra(CAMPUS, mCampusId);

        startActivity(signUpIntent);
    }

    protected void switchToRegularLogIn() {
        Intent loginIntent = new Intent(AreYouStudentActivity.this, LoginActivity.class);
        loginIntent.putExtra(CAMPUS, mCampusId);

        startActivity(loginIntent);
    }

    /**
     * Unlike the other targets, this one is started without the campus extra.
     */
    protected void switchToBGSUSSO() {
        Intent loginIntent = new Intent(AreYouStudentActivity.this, BowlingGreenLoginActivity.class);
        startActivity(loginIntent);
    }

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        switch (v.getId()) {
            case R.id.im_with_button:
                // School login ids other than 1 or 2 make this button do nothing.
                if (mSchoolLogin.getSchoolLoginID() == 1) {
                    // Any flow value other than SIGN_UP, including LOG_IN, leads to the log-in
                    // screen.
                    if (mPostSelectionActivity == SIGN_UP) {
                        switchToSchoolSignUp();
                    } else {
                        switchToSchoolLogIn();
                    }
                } else if(mSchoolLogin.getSchoolLoginID() == 2) {
                    switchToBGSUSSO();
                }
                break;
            case R.id.im_not_with_button:
                if (mPostSelectionActivity == SIGN_UP) {
                    switchToRegularSignUp();
                } else {
                    switchToRegularLogIn();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected String trackingName() {
        return "Are You A Student";
    }
}
