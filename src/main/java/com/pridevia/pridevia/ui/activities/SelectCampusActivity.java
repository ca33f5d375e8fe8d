/*
 * Shows the cached campuses and reacts to a tap. When started for a result it returns the chosen
 * campus id and closes; otherwise it routes onward with the id attached. The list is rebuilt from
 * the cache on creation and on every CampusesUpdateEvent from CommBus. When the cache is empty a
 * refresh is requested, and a progress layout stays visible until campuses arrive.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.CampusAdapter;
import com.pridevia.pridevia.api.events.CampusesUpdateEvent;
import com.pridevia.pridevia.api.services.CampusData;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;

import java.util.List;

/**
 * Lists the campuses for the user to pick one. Started for a result, it returns the CAMPUS id;
 * otherwise it goes on to AreYouStudentActivity when the campus has a school login, else to
 * sign-up or log-in (POST_SELECTION_ACTIVITY, sign-up by default), passing CAMPUS along.
 */
public class SelectCampusActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String CAMPUS = "CAMPUS";

    private ListView mCampusList;
    private View mProgressLayout;
    /**
     * Always the list the adapter was built from, so a tapped position indexes the same campus the
     * row shows.
     */
    private List<CampusData> mCampuses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_campus);

        if (getActionBar() != null) {
            getActionBar().hide();
        }

        mCampusList = (ListView) findViewById(R.id.campus_list);
        mCampusList.setOnItemClickListener(this);
        mProgressLayout = findViewById(R.id.campus_progress_layout);
        findViewById(R.id.txt_back).setOnClickListener(v -> finish());

        // Registered for the activity's whole life and unregistered in onDestroy, so updates
        // arrive even while the screen is paused.
        CommBus.getInstance().register(this);

        populateList();
        // The cached list may be empty on a first start; the download posts CampusesUpdateEvent.
        if (mCampuses.isEmpty()) {
            CacheManager.getInstance(getApplicationContext()).refreshCampuses();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommBus.getInstance().unregister(this);
    }

    private void populateList() {
        mCampuses = CacheManager.getInstance(getApplicationContext()).getCampuses();
        // A new adapter is set each time rather than updating the old one, so it always matches
        // the list now held in mCampuses.
        mCampusList.setAdapter(new CampusAdapter(this, mCampuses));
        mProgressLayout.setVisibility(mCampuses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void onEventMainThread(CampusesUpdateEvent event) {
        populateList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CampusData campus = mCampuses.get(position);

        // Non-null only when the screen was started with startActivityForResult; in that case it
        // picks and returns a campus instead of navigating.
        if (getCallingActivity() != null) {
            Intent result = new Intent();
            result.putExtra(CAMPUS, campus.getId());
            setResult(RESULT_OK, result);
            finish();
            return;
        }

        // A missing extra counts as SIGN_UP. For example, a campus without a school login and no
        // extra goes to SignUpActivity.
        int postSelection = getIntent().getIntExtra(AreYouStudentActivity.POST_SELECTION_ACTIVITY, AreYouStudentActivity.SIGN_UP);
        Intent intent;
        // A campus with a school login sends the user to the student question first, carrying the
        // sign-up or log-in choice along.
        if (campus.getFirstSchoolLogin() != null) {
            intent = new Intent(this, AreYouStudentActivity.class);
            intent.putExtra(AreYouStudentActivity.POST_SELECTION_ACTIVITY, postSelection);
        } else if (postSelection == AreYouStudentActivity.SIGN_UP) {
            intent = new Intent(this, SignUpActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        intent.putExtra(CAMPUS, campus.getId());
        startActivity(intent);
    }

    @Override
    protected String trackingName() {
        return "Select Campus";
    }
}
