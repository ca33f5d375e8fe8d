/*
 * Lets the user pick email addresses or phone numbers from the device contacts and returns them to
 * the caller as one comma-separated string. onCreate reads EXTRA_TYPE, defaulting to "emails",
 * requests READ_CONTACTS if needed, and loads the rows once permission is granted. Each row
 * becomes a JSON object in contactsList with a selected flag, and ContactsAdapter receives this
 * activity through its mainActivity field. The select-all and clear buttons set every flag and
 * refresh the list, and the selected button returns the chosen values in EXTRA_EMAILS.
 */
package com.pridevia.pridevia.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.ContactsAdapter;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsActivity extends BaseActivity implements View.OnClickListener {
    public Cursor contacts;
    public RecyclerView rvContacts;
    /**
     * Rows are objects with keys id, name, data and selected. The buttons in onClick change the
     * selected flags, and the returned result is built from them.
     */
    public JSONArray contactsList;

    String type = "";

    public final static String EXTRA_EMAILS = "EXTRA_EMAILS";
    public final static String EXTRA_TYPE = "EXTRA_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_contacts);

        rvContacts = (RecyclerView)findViewById(R.id.rv_contacts);
        contactsList = new JSONArray();
        // Only "phone" switches to phone numbers. Any other value, including a missing extra,
        // queries email addresses.
        type = getIntent().getStringExtra(EXTRA_TYPE);
        if(type == null) type = "emails";

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_manually).setOnClickListener(this);
        findViewById(R.id.btn_selected).setOnClickListener(this);
        findViewById(R.id.btn_all).setOnClickListener(this);
        findViewById(R.id.btn_clear).setOnClickListener(this);

        // In phone mode select-all and clear are hidden, so selection happens only row by row.
        if(type.equals("phone")){
            findViewById(R.id.btn_clear).setVisibility(View.GONE);
            findViewById(R.id.btn_all).setVisibility(View.GONE);
        }

        // When permission is missing, contacts load later in onRequestPermissionsResult, and only
        // if the request is granted.
        if (checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
        } else {
            loadContacts(type);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS:
                // An empty results array comes back when the request is cancelled. In that case
                // only the toast shows and the list stays empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadContacts(type);
                } else {
                    Toast.makeText(this, "Until you grant the permission, we cannot display the contacts", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void loadContacts(String type){

        // Both queries return all columns sorted by display name ascending.
        if(type.equals("phone"))
            contacts = getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, null, null,"display_name ASC");
        else
            contacts = getContentResolver()
                    .query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null, null, null, "display_name ASC");

        while (contacts.moveToNext())
        {
            JSONObject item = new JSONObject();
            String contactId = contacts.getString(contacts.getColumnIndex(ContactsContract.Data.CONTACT_ID));
            String displayName = contacts.getString(contacts.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            // Email.DATA and Phone.NUMBER both name the generic "data1" column, so in phone mode
            // this reads the phone number.
            String value = contacts.getString(contacts.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            try
            {
                item.put("id", contactId);
                item.put("name", displayName);
                item.put("data", value);
                item.put("selected", false);

                contactsList.put(item);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        // The adapter exists only after a load. Before permission is granted there is no adapter,
        // which is why onClick checks getAdapter for null.
        rvContacts.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        ContactsAdapter adapter = new ContactsAdapter();
        adapter.mainActivity = this;
        rvContacts.setAdapter(adapter);
    }

    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;

    @Override
    public void onClick(View v) {
        ViewSwazzledHooks.OnClickListener._preOnClick(this, v);
        int id = v.getId();

        switch (id){
            case R.id.btn_back :
                finish();
                break;
            case R.id.btn_manually : {
                Intent intent = new Intent();
                // Manual entry returns RESULT_OK with an empty EXTRA_EMAILS value.
                intent.putExtra(EXTRA_EMAILS, "");
                ContactsActivity.this.setResult(Activity.RESULT_OK ,intent);
                finish();
                break;
            }
            case R.id.btn_clear:
                for (int i = 0; i < contactsList.length(); i ++){
                    try {
                        contactsList.optJSONObject(i).put("selected", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (rvContacts.getAdapter() != null) rvContacts.getAdapter().notifyDataSetChanged();
                break;
            case R.id.btn_all:
                for (int i = 0; i < contactsList.length(); i ++){
                    try {
                        contactsList.optJSONObject(i).put("selected", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (rvContacts.getAdapter() != null) rvContacts.getAdapter().notifyDataSetChanged();
                break;
            case R.id.btn_selected:
                Intent intent = new Intent();
                // Each selected value is followed by ", ", so the string ends with a separator.
                // Selecting "A" and "B" yields "A, B, ", and selecting none yields "".
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < contactsList.length(); i ++){
                    JSONObject item = contactsList.optJSONObject(i);
                    if(item.optBoolean("selected"))
                        builder.append(item.optString("data")).append(", ");
                }

                intent.putExtra(EXTRA_EMAILS, builder.toString());
                ContactsActivity.this.setResult(Activity.RESULT_OK ,intent);
                finish();
                break;
        }
    }
}
