/*
 * Creates an account from school credentials. onCreate keeps the campus id string and resolves the
 * campus's first school login. signUp sends the campus id, the school login id, the credentials,
 * an optional promo code and device data on an IO thread. SchoolLoginActivity.schoolUserSubscriber
 * handles the answer, so a successful sign-up stores the user and leaves exactly as a login does.
 * Failures restore the button through SchoolLoginActivity.finishProgress.
 */
package com.pridevia.pridevia.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.CreateWithSchoolLoginRequest;
import com.pridevia.pridevia.ui.activities.base.BaseAccountAuthenticatorActivity;
import com.pridevia.pridevia.ui.widgets.CustomActionProcessFontButton;
import com.pridevia.pridevia.utils.CacheManager;

import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-up with the school's own username and password, for the campus in the CAMPUS extra (its
 * first school login), with an optional promo code. Reached from AreYouStudentActivity.
 */
public class SchoolSignUpActivity extends BaseAccountAuthenticatorActivity implements View.OnClickListener {

    private static final String CAMPUS = "CAMPUS";

    private EditText mUsernameText;
    private EditText mPasswordText;
    private EditText mPromoCodeText;
    private CustomActionProcessFontButton mBtnGetStarted;

    /**
     * Kept as the raw extra because the request takes it as a string; it is parsed only for the
     * cache lookup.
     */
    private String mCampusId;
    private CampusData.SchoolLogin mSchoolLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_sign_up);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        // As in AreYouStudentActivity, the campus must be in the cache.
        mCampusId = getIntent().getStringExtra(CAMPUS);
        // Throws NumberFormatException unless the CAMPUS extra is a numeric string.
        CampusData campus = CacheManager.getInstance(this).getCampusDataByCampusID(Long.parseLong(mCampusId));
        mSchoolLogin = campus.getFirstSchoolLogin();

        mUsernameText = (EditText) findViewById(R.id.username_text);
        mPasswordText = (EditText) findViewById(R.id.password_text);
        mPromoCodeText = (EditText) findViewById(R.id.promo_code_text);

        mBtnGetStarted = (CustomActionProcessFontButton) findViewById(R.id.btn_get_started);
        mBtnGetStarted.setMode(CustomActionProcessFontButton.Mode.ENDLESS);
        mBtnGetStarted.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_get_started) {
            signUp();
        }
    }

    private void signUp() {
        final String username = mUsernameText.getText().toString().trim();
        String password = mPasswordText.getText().toString();
        // The promo code is trimmed, and an empty one is sent as null rather than as an empty
        // string.
        String promoCode = mPromoCodeText.getText().toString().trim();
        // Only the username and password are required; if either is empty the tap does nothing.
        if (username.isEmpty() || password.isEmpty()) {
            return;
        }

        // The busy state blocks repeated taps while the request runs.
        mBtnGetStarted.setProgress(50);
        mBtnGetStarted.setEnabled(false);

        DeviceData deviceData = DeviceData.getInstance(this);
        // The username is encoded the same way as on the login screen.
        String fpr = Identity.encode(username);
        try {
            // If building the request throws JSONException, no call is made and the button is
            // restored. Unlike login, a rejected sign-up without a server message falls back to
            // the network error text.
            new ApiClient(this).createWithSchoolLogin(new CreateWithSchoolLoginRequest(mCampusId, "" + mSchoolLogin.getSchoolLoginID(), username, password,
                    promoCode.isEmpty() ? null : promoCode, deviceData.getDeviceId(), fpr, deviceData.getModel(), deviceData.getSystemName(),
                    deviceData.getSystemVersion(), deviceData.getPrideviaVersion()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SchoolLoginActivity.schoolUserSubscriber(this, mBtnGetStarted, username, R.string.network_error));
        } catch (JSONException e) {
            e.printStackTrace();
            SchoolLoginActivity.finishProgress(mBtnGetStarted);
        }
    }

    @Override
    protected String trackingName() {
        return "School Sign Up";
    }
}
