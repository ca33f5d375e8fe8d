/*
 * Forwards to MainActivity with every extra of the incoming intent copied across, then finishes at
 * once, so it never sets a layout of its own.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.api.services.model.Message;
import com.pridevia.pridevia.ui.activities.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The name under which the BGSU login and opened Parse pushes reach the home: it hands on to
 * MainActivity with the extras it got. It keeps the messages list that MessagesAdapter reads.
 */
public class DashboardActivity extends BaseActivity {

    public List<Message> mMessages = new ArrayList<>();
    public RecyclerView mMessagesRvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        // putExtras(Intent) copies the whole extras bundle, so the push or login data reaches
        // MainActivity unchanged.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
