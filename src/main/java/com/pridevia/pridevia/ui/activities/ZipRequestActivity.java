/*
 * Collects a zip code, checks that it is exactly five digits, and asks a remote service for the
 * closest campus. If the reply parses, it opens sign-up with that campus id in the CAMPUS extra
 * and closes itself. Skip opens the campus list and closes this screen, and back only closes it,
 * so neither path leaves this screen on the back stack. Network failures and replies without a
 * campus id both end in an error dialog and keep the user here to try again.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.PrideviaVolleyService;
import com.pridevia.pridevia.api.services.response.PrideviaVolleyResponse;
import com.pridevia.pridevia.utils.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-up without location permission: the closest campus is looked up from a zip code instead of
 * the device location (same service as LaunchActivity.locateCampus), then sign-up opens for it.
 * Skip lets the user pick the campus from the list.
 */
public class ZipRequestActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText mZipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zipcode_permissions);

        mZipText = (EditText) findViewById(R.id.zip_text);
        findViewById(R.id.btn_continue).setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_continue:
                // The text is trimmed first, so spaces typed around an otherwise valid zip do not
                // fail the check below.
                findClosestCampus(mZipText.getText().toString().trim());
                break;
            case R.id.btn_skip:
                startActivity(new Intent(this, SelectCampusActivity.class));
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void findClosestCampus(String zip) {
        // matches needs the whole string to be five digits. Both "1234" and "123456" are refused
        // here with no request sent, and an empty field fails the same way.
        if (!zip.matches("\\d{5}")) {
            ViewUtils.showErrorDialog(this, "Error", "Please enter a 5-digit zip code.");
            return;
        }

        // Only the validated digits reach this point, so the zip goes into the query as it is.
        String url = String.format("https://cloud.web-host.example/apps-services/getClosestLocation?zipcode=%1$s", zip);
        PrideviaVolleyService.makeRequest(url, Request.Method.GET, null, new PrideviaVolleyResponse() {
            @Override
            public void onResponse(String response, String[] links, Context context, Object[] metadata) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Intent intent = new Intent(ZipRequestActivity.this, SignUpActivity.class);
                    // getString throws JSONException when campusId is absent, so a reply such as
                    // {} reaches the catch and shows the not-found message instead of opening
                    // sign-up.
                    intent.putExtra("CAMPUS", jsonObject.getString("campusId"));
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    ViewUtils.showErrorDialog(ZipRequestActivity.this, "Error", "We couldn't find a campus near " + zip + ".");
                }
            }

            @Override
            public void onError(VolleyError error, String[] links, Context context) {
                ViewUtils.showErrorDialog(ZipRequestActivity.this, "Error", getString(R.string.network_error));
            }
        }, this);
    }
}
