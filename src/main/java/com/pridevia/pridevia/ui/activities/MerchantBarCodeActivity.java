/*
 * Shows a gift card ready to use: merchant header, amount and amount paid, card number in groups
 * of four, PIN, a drawn bar code, the balance with its date, and the checkout types with their
 * steps. onCreate reads every intent extra into fields first, then fills the views in order,
 * ending with showCode, showBalance and loadCheckoutTypes. The checkout-type fields are public
 * because CheckoutTypeAdapter and CheckoutInstructionsAdapter read them. setCheckoutType is the
 * one place that changes the current type and refreshes both lists. Pay closes the screen, first
 * opening the checkout-complete screen when this screen follows a purchase.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.CheckoutInstructionsAdapter;
import com.pridevia.pridevia.api.adapters.CheckoutTypeAdapter;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.TransactionHistoryItem;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.dialog.UseLikeGiftDialog;
import com.pridevia.pridevia.ui.dialog.WrongAmountGiftDialog;
import com.pridevia.pridevia.ui.dialog.YoullPayDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.ViewUtils;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gift card ready to be used at the merchant: its number, PIN and code, the balance, and the
 * checkout types (INSTRUCTIONS, a JSON array of {name, icon, instructions[]}) with their steps.
 * Opened by the receipt screens and after an e-gift purchase.
 */
public class MerchantBarCodeActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Extra keys shared with the screens that start this one; MerchantEGifDetailActivity fills
     * them after issuing a card.
     */
    public static final String MERCHANT_ID = "MERCHANT_ID";
    public static final String AMOUNT = "AMOUNT";
    public static final String CARD_NUMBER = "CARD_NUMBER";
    public static final String BARCODE = "BARCODE";
    public static final String PIN = "PIN";
    public static final String INVOICE_ID = "INVOICE_ID";
    public static final String INSTRUCTIONS = "INSTRUCTIONS";
    public static final String BALANCE = "BALANCE";
    public static final String BALANCE_AS_OF = "BALANCE_AS_OF";
    public static final String BALANCE_OFFSET = "BALANCE_OFFSET";
    /**
     * The key's text differs from the constant's name, so callers must pass the constant.
     */
    public static final String DISCOUNT_DATA = "mDiscountData";

    /**
     * -1 when the intent gives no invoice.
     */
    public long invoiceId;
    /**
     * The checkout type shown, the others offered, and all of them; each entry's "position" is
     * its index in mAllCheckoutTypes, which CheckoutTypeAdapter relies on.
     */
    public JSONObject mCurrentCheckout = new JSONObject();
    public JSONArray mCheckoutTypes = new JSONArray();
    public JSONArray mAllCheckoutTypes = new JSONArray();

    private long mMerchantId;
    private double mAmount;
    private String mCardNumber;
    private String mBarcode;
    private String mPin;
    private String mDiscountData;

    private CheckoutTypeAdapter mCheckoutTypeAdapter;
    private CheckoutInstructionsAdapter mInstructionsAdapter;

    @Override
    protected String trackingName() {
        return "Gift Card Code";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same small-screen rule as CheckoutInstructionsAdapter: at most 320 pixels tall.
        if (ViewUtils.computeWindowSizeClasses(this)[1] < 321) {
            setContentView(R.layout.activity_mechant_barcode_new_small);
        } else {
            setContentView(R.layout.activity_mechant_barcode_new);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Intent intent = getIntent();
        mMerchantId = intent.getLongExtra(MERCHANT_ID, -1L);
        mAmount = intent.getDoubleExtra(AMOUNT, 0);
        // A missing card number becomes empty, so groupsOfFour and the copy action always get a
        // string.
        mCardNumber = intent.getStringExtra(CARD_NUMBER) != null ? intent.getStringExtra(CARD_NUMBER) : "";
        mBarcode = intent.getStringExtra(BARCODE);
        mPin = intent.getStringExtra(PIN);
        invoiceId = intent.getLongExtra(INVOICE_ID, -1L);
        mDiscountData = intent.getStringExtra(DISCOUNT_DATA);

        // WrongAmountGiftDialog re-enters the amount for the current merchant.
        CacheManager.getInstance(this).setCurrentMerchant(mMerchantId);

        // Everything shown comes from the intent and the cache, so the loading layer is hidden at
        // once.
        findViewById(R.id.ly_loading).setVisibility(View.GONE);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_pay).setOnClickListener(this);
        findViewById(R.id.img_copy_number).setOnClickListener(this);
        findViewById(R.id.img_copy_pin).setOnClickListener(this);
        findViewById(R.id.txt_info).setOnClickListener(this);
        findViewById(R.id.txt_info_pay).setOnClickListener(this);
        findViewById(R.id.txt_extra_info).setOnClickListener(this);
        findViewById(R.id.txt_terms).setOnClickListener(this);

        MerchantData merchant = CacheManager.getInstance(this).getMerchant(mMerchantId);
        // Without a cached merchant the header keeps the layout's defaults; the rest of the screen
        // does not depend on it.
        if (merchant != null) {
            ((CustomFontTextView) findViewById(R.id.txt_merchant_name)).setText(merchant.getName());
            Picasso.get().load(merchant.getMerchantProfileImagePath()).into((ImageView) findViewById(R.id.merchant_profile_image));
            Picasso.get().load(merchant.getMerchantListImagePath()).into((ImageView) findViewById(R.id.merchant_logo_image));
        }

        NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.US);
        ((CustomFontTextView) findViewById(R.id.txt_amount)).setText(currency.format(mAmount));
        Double paid = CacheManager.getInstance(this).geteGiftPaidAmount();
        // The cached paid amount can be null or NaN, in which case the card amount stands in: with
        // AMOUNT 25.0 and no paid amount, both pay fields read $25.00.
        String paidText = currency.format(paid != null && !paid.isNaN() ? paid : mAmount);
        ((CustomFontTextView) findViewById(R.id.txt_amount_to_pay)).setText(paidText);
        ((CustomFontTextView) findViewById(R.id.txt_amount_to_pay1)).setText(paidText);

        ((CustomFontTextView) findViewById(R.id.txt_card_number)).setText(groupsOfFour(mCardNumber));
        // Cards without a PIN hide the PIN row.
        int pinVisibility = mPin.isEmpty() ? View.GONE : View.VISIBLE;
        findViewById(R.id.txt_card_pin).setVisibility(pinVisibility);
        findViewById(R.id.txt_pin_title).setVisibility(pinVisibility);
        findViewById(R.id.img_copy_pin).setVisibility(pinVisibility);
        ((CustomFontTextView) findViewById(R.id.txt_card_pin)).setText(mPin);

        showCode();
        showBalance(intent);
        loadCheckoutTypes(intent.getStringExtra(INSTRUCTIONS));
    }

    /**
     * The code drawn with zxing in the format BARCODE_TYPE names (a BarcodeFormat name); code-128
     * when it is NOT_DEFINED, unknown or absent.
     */
    private void showCode() {
        // The switch-code button is always hidden; only one format is drawn.
        ImageButton imgCode = (ImageButton) findViewById(R.id.img_code);
        findViewById(R.id.img_swicth_code).setVisibility(View.GONE);
        // An empty bar code hides the code and its title, while the card number and PIN still
        // show.
        if (mBarcode.isEmpty()) {
            imgCode.setVisibility(View.GONE);
            findViewById(R.id.txt_code_title).setVisibility(View.GONE);
            return;
        }
        BarcodeFormat format = BarcodeFormat.CODE_128;
        try {
            // A missing extra becomes the text "null" through String.valueOf, which is no
            // BarcodeFormat name, so valueOf throws and CODE_128 stays; NOT_DEFINED takes the same
            // path.
            format = BarcodeFormat.valueOf(String.valueOf(getIntent().getStringExtra("BARCODE_TYPE")));
        } catch (IllegalArgumentException ignored) {
        }
        BitMatrix matrix;
        try {
            // 600 by 200 is the requested size, and the bitmap below takes the matrix's own size.
            // An encoding failure, such as characters the format cannot hold, hides the image but
            // keeps the title.
            matrix = new MultiFormatWriter().encode(mBarcode, format, 600, 200);
        } catch (WriterException | IllegalArgumentException e) {
            imgCode.setVisibility(View.GONE);
            return;
        }
        // One pixel per matrix cell: each set module is drawn black and each clear one white.
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        imgCode.setImageBitmap(bitmap);
        imgCode.setContentDescription(mBarcode);
    }

    /**
     * "Balance as of": the server time (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') moved by the offset in
     * seconds, as on the receipt screen.
     */
    private void showBalance(Intent intent) {
        CustomFontTextView txtBalanceDate = (CustomFontTextView) findViewById(R.id.txt_balance_date);
        String balanceAsOf = intent.getStringExtra(BALANCE_AS_OF);
        // Both a balance and its time are needed; otherwise the date line is hidden and txt_amount
        // keeps the card amount.
        if (!intent.hasExtra(BALANCE) || balanceAsOf == null) {
            txtBalanceDate.setVisibility(View.GONE);
            return;
        }
        double balance = intent.getDoubleExtra(BALANCE, 0);
        ((CustomFontTextView) findViewById(R.id.txt_amount)).setText(NumberFormat.getCurrencyInstance(Locale.US).format(balance));
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).parse(balanceAsOf);
            // BALANCE_OFFSET is in seconds, so -18000 moves the time back five hours; multiplying
            // by 1000L makes the product a long, so large offsets do not overflow int.
            d = new Date(d.getTime() + intent.getIntExtra(BALANCE_OFFSET, 0) * 1000L);
            // The pattern yields times like 3:05PM, which are lowered to 3:05pm.
            String date = new SimpleDateFormat("MMM d, yyyy h:mma", Locale.US).format(d).replace("AM", "am").replace("PM", "pm");
            txtBalanceDate.setText(getString(R.string.code_balance_as_of_date, date));
        } catch (ParseException e) {
            txtBalanceDate.setVisibility(View.GONE);
        }
    }

    private void loadCheckoutTypes(String instructions) {
        try {
            // Text that is not a JSON array, including the empty INSTRUCTIONS that
            // MerchantEGifDetailActivity sends, throws here; a failure partway through tagging
            // also resets to no types.
            mAllCheckoutTypes = new JSONArray(instructions);
            for (int i = 0; i < mAllCheckoutTypes.length(); i++) {
                mAllCheckoutTypes.getJSONObject(i).put("position", i);
            }
        } catch (JSONException e) {
            // Empty or plain-text instructions: no checkout types.
            mAllCheckoutTypes = new JSONArray();
        }

        // Both adapters are built even with no types, so setCheckoutType and the adapters always
        // have lists to read.
        RecyclerView rvCheckoutTypes = (RecyclerView) findViewById(R.id.rv_checkout_types);
        rvCheckoutTypes.setLayoutManager(new LinearLayoutManager(this));
        mCheckoutTypeAdapter = new CheckoutTypeAdapter(this);
        rvCheckoutTypes.setAdapter(mCheckoutTypeAdapter);

        RecyclerView rvInstructions = (RecyclerView) findViewById(R.id.rv_instructions);
        rvInstructions.setLayoutManager(new LinearLayoutManager(this));
        mInstructionsAdapter = new CheckoutInstructionsAdapter(this);
        rvInstructions.setAdapter(mInstructionsAdapter);

        // The list of other types starts closed; the header row toggles it in onClick.
        findViewById(R.id.ly_checkout_types).setVisibility(View.GONE);
        if (mAllCheckoutTypes.length() == 0) {
            findViewById(R.id.ly_checkout_type).setVisibility(View.GONE);
            findViewById(R.id.txt_checkout_title).setVisibility(View.GONE);
            return;
        }
        // The header row is clickable only when there is at least one type.
        findViewById(R.id.ly_checkout_type).setOnClickListener(this);
        try {
            // Copying through toString gives independent objects, so removing the first entry
            // leaves mAllCheckoutTypes whole; with three types, the offered list holds positions 1
            // and 2 while 0 is shown.
            mCheckoutTypes = new JSONArray(mAllCheckoutTypes.toString());
            mCheckoutTypes.remove(0);
        } catch (JSONException e) {
            mCheckoutTypes = new JSONArray();
        }
        setCheckoutType(mAllCheckoutTypes.optJSONObject(0));
    }

    /**
     * Shows the chosen checkout type and its steps; CheckoutTypeAdapter has already put the other
     * types in mCheckoutTypes.
     */
    public void setCheckoutType(JSONObject checkoutType) {
        // The reference is replaced, not copied; the adapters see the new current type on the
        // notify calls below.
        mCurrentCheckout = checkoutType;
        ((CustomFontTextView) findViewById(R.id.txt_checkout_type)).setText(Html.fromHtml(checkoutType.optString("name")));
        // An empty icon leaves the previous image in place.
        if (!checkoutType.optString("icon").isEmpty()) {
            Picasso.get().load(checkoutType.optString("icon")).into((ImageView) findViewById(R.id.img_checkout_type));
        }
        findViewById(R.id.ly_checkout_types).setVisibility(View.GONE);
        // Choosing a type also closes the list and resets the arrow, matching the closed state of
        // the toggle in onClick.
        findViewById(R.id.img_arrow).setRotation(0);
        mCheckoutTypeAdapter.notifyDataSetChanged();
        mInstructionsAdapter.notifyDataSetChanged();
    }

    public String getPin() {
        return mPin;
    }

    /**
     * Returns the card number, not the bar code value.
     */
    public String getCode() {
        return mCardNumber;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_pay:
                done();
                break;
            case R.id.img_copy_number:
                copy("Card number", mCardNumber);
                break;
            case R.id.img_copy_pin:
                copy("PIN", mPin);
                break;
            case R.id.ly_checkout_type:
                View types = findViewById(R.id.ly_checkout_types);
                // Any state but VISIBLE counts as closed, so the first tap opens the list and
                // turns the arrow 180 degrees.
                boolean open = types.getVisibility() != View.VISIBLE;
                types.setVisibility(open ? View.VISIBLE : View.GONE);
                findViewById(R.id.img_arrow).setRotation(open ? 180 : 0);
                break;
            case R.id.txt_info:
                showDialog(UseLikeGiftDialog.newInstance(), UseLikeGiftDialog.TAG);
                break;
            case R.id.txt_info_pay:
                showYoullPay();
                break;
            case R.id.txt_extra_info:
                showDialog(WrongAmountGiftDialog.newInstance(this), WrongAmountGiftDialog.TAG);
                break;
            case R.id.txt_terms:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/terms")));
                break;
        }
    }

    private void copy(String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label also forms the toast text, for example "PIN copied".
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(this, label + " copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Right after a purchase (discount data given) the checkout-complete screen follows, once the
     * receipt is in the cache; from a receipt the screen just closes.
     */
    private void done() {
        // With discount data, the cached transactions are searched for this invoice; if the
        // receipt has not arrived yet, the screen just closes as in the receipt case.
        if (!mDiscountData.isEmpty()) {
            for (TransactionHistoryItem item : CacheManager.getInstance(this).getTransactions()) {
                // The first match is enough; invoice ids are compared as long values.
                if (item.getInvoiceId() == invoiceId) {
                    Intent intent = new Intent(this, MerchantGiftCardCheckoutCompleteActivity.class);
                    intent.putExtra(MerchantGiftCardCheckoutCompleteActivity.MERCHANT_ID, mMerchantId);
                    intent.putExtra(MerchantGiftCardCheckoutCompleteActivity.INVOICE_ID, invoiceId);
                    startActivity(intent);
                    break;
                }
            }
        }
        // The screen closes in every case, including after starting the next one.
        finish();
    }

    /**
     * YoullPayDialog reads the amount and merchant from the cache; the discount data is the one
     * passed in, or the whole amount on the card when there is none.
     */
    private void showYoullPay() {
        JSONObject discountData;
        try {
            // Discount data that does not parse as a JSON object falls back to charging the whole
            // amount to the card: with AMOUNT 25.0 and no cached paid amount, creditCardAmount is
            // 25.0.
            discountData = new JSONObject(mDiscountData);
        } catch (JSONException e) {
            discountData = new JSONObject();
            Double paid = CacheManager.getInstance(this).geteGiftPaidAmount();
            try {
                discountData.put("creditCardAmount", paid != null && !paid.isNaN() ? paid : mAmount);
            } catch (JSONException ignored) {
            }
        }
        CacheManager.getInstance(this).seteGiftMerchant(mMerchantId);
        CacheManager.getInstance(this).setEGiftAmount(mAmount);
        showDialog(YoullPayDialog.newInstance(mAmount, CacheManager.getInstance(this).getMerchant(mMerchantId), discountData), YoullPayDialog.TAG);
    }

    private void showDialog(androidx.fragment.app.DialogFragment dialog, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // An open dialog with the same tag is removed in the same transaction, so repeated taps
        // never stack two copies; the transaction goes on the back stack, which dismissing the
        // dialog pops again.
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        dialog.show(ft, tag);
    }

    /**
     * "1234567890123456" -> "1234 5678 9012 3456".
     */
    private static String groupsOfFour(String number) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            // A space goes before every fourth character except the first, and a short last group
            // stays as is, so "123456" becomes "1234 56" and an empty number stays empty.
            if (i > 0 && i % 4 == 0) {
                out.append(' ');
            }
            out.append(number.charAt(i));
        }
        return out.toString();
    }
}
