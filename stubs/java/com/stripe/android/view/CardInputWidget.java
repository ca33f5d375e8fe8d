// Stand-in for CardInputWidget of Stripe Android (com.stripe:stripe-android 8.x, billing): a row of
// three fields where the card number, the expiry (MM/YY) and the CVC are typed (tags "card_number",
// "expiry_date", "cvc"). getCard() gives the typed card, or null while it is incomplete or invalid
// (Luhn check of the number, a month 1-12 not in the past, a 3-4 digit CVC).
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.Card;

import java.util.Calendar;

public class CardInputWidget extends LinearLayout {

    private EditText mNumber;
    private EditText mExpiry;
    private EditText mCvc;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        mNumber = field(context, "card_number", "Card number", 3f);
        mExpiry = field(context, "expiry_date", "MM/YY", 1f);
        mCvc = field(context, "cvc", "CVC", 1f);
    }

    private EditText field(Context context, String tag, String hint, float weight) {
        EditText field = new EditText(context);
        field.setTag(tag);
        field.setHint(hint);
        field.setSingleLine(true);
        // Plain numeric fields: unlike Stripe's widget, nothing spaces the number or puts in the
        // expiry slash while typing, so the expiry goes in as MMYY.
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(field, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return field;
    }

    public Card getCard() {
        String number = mNumber.getText().toString().replaceAll("[\\s-]", "");
        String expiry = mExpiry.getText().toString().replaceAll("[\\s/]", "");
        String cvc = mCvc.getText().toString().trim();
        // Any 3 or 4 digit CVC passes here, whatever the brand; Stripe wants 4 for American
        // Express and 3 for the others.
        if (!number.matches("\\d{13,19}") || !luhn(number) || !expiry.matches("\\d{4}") || !cvc.matches("\\d{3,4}")) {
            return null;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(2));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year < thisYear || (year == thisYear && month < thisMonth)) {
            return null;
        }
        return new Card(number, month, year, cvc);
    }

    private static boolean luhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int d = number.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
