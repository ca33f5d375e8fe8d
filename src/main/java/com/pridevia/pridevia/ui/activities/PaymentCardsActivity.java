/*
 * Shows the user's payment cards in a list backed by CardAdapter and reloads them every time the
 * screen resumes. The add button opens AddCreditCardDetailActivity with the action "add_action".
 * Tapping a row opens PaymentCardDetailActivity with that card's id. Any options item, including
 * home, acts as back.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.CardAdapter;
import com.pridevia.pridevia.api.services.CreditCard;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;

public class PaymentCardsActivity extends BaseFragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private CardAdapter mAdapter;
    
    @Override
    protected String trackingName() {
        return "Payment Cards";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_cards);


        ActionBar actionbar = getSupportActionBar();
        actionbar.setHomeButtonEnabled(true);
        actionbar.setDisplayHomeAsUpEnabled(true);


        // The HTML font tag draws the title text in white.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + "Payment cards </font>"));

        findViewById(R.id.payment_cards_add).setOnClickListener(this);

        ListView creditCardView = findViewById(R.id.payment_cards_listView);
        mAdapter = new CardAdapter(this);
        creditCardView.setAdapter(mAdapter);

        creditCardView.setOnItemClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume means cards added or changed on the screens opened from here
        // show up when the user returns.
        mAdapter.refreshCreditCards();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item is treated as back, whatever its id.
        onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
            // This listener is set only on the add button, so it does not check the view id.
            Intent intent = new Intent(this, AddCreditCardDetailActivity.class);
            intent.putExtra("action","add_action");
            startActivity(intent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Rows are CreditCard objects supplied by CardAdapter.
        CreditCard cardInfo = (CreditCard) parent.getItemAtPosition(position);

        Intent intent = new Intent(this, PaymentCardDetailActivity.class);
        intent.putExtra("CARD_ID", cardInfo.getId());
        startActivity(intent);
    }
}
