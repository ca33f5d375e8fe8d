/*
 * Shows a merchant's logo, address, hours, website link, phone and map, all taken from the
 * CacheManager entry for the MERCHANT_ID intent extra. The screen is filled in onStart. It is
 * filled again whenever a MerchantsUpdateEvent arrives while it is registered on CommBus, which is
 * between onResume and onPause. Filling ends with an asynchronous map request, and onMapReady then
 * uses the merchant field set by init. It drops either one pin at the merchant's location or a
 * fixed set of pins for the merchant whose id equals SUBWAY_PURDUE_MERCHANT_ID. An exception while
 * placing pins shows a toast and closes the screen.
 */
package com.pridevia.pridevia.ui.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.MerchantsUpdateEvent;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MerchantLocationAndInfoActivity extends BaseFragmentActivity
        implements OnMapReadyCallback {

    public static final String TAG = "MerchantLocationAndInfoActivity";
    /**
     * Zoom level for the single-pin map; the multi-pin case fits the camera to its bounds instead.
     */
    public static final int DEFAULT_ZOOM_LVL = 15;
    public static final int SUBWAY_PURDUE_MERCHANT_ID = 648;

    /**
     * Set by init and read later by onMapReady and the click listeners; it stays null until a
     * cached merchant is found.
     */
    protected MerchantData merchant = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_location_and_info);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.emerald_background)));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, acts as back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits event delivery to the time
        // the screen is in the foreground.
        CommBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommBus.getInstance().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        long merchantId = getIntent().getLongExtra("MERCHANT_ID", -1);
        init(merchantId);
    }

    /**
     * Re-runs init with the same intent id, so refreshed cache data replaces what is shown and the
     * listeners are set again.
     */
    public void onEventMainThread(MerchantsUpdateEvent event) {
        long merchantId = getIntent().getLongExtra("MERCHANT_ID", -1);
        init(merchantId);
    }

    @Override
    protected String trackingName() {
        return "Merchant Location And Info";
    }

    private void init(long merchantId) {
        // An id of -1 or lower, including a missing extra, leaves the screen unfilled.
        if (merchantId > -1) {
            merchant =  CacheManager.getInstance(this).getMerchant(merchantId);
            if (merchant == null) {
                /* nothing to init with */
                return;
            }
            ImageView merchantInfoLogo = (ImageView) findViewById(R.id.merchant_info_logo);
            Picasso.get()
                    .load( merchant.getMerchantListImagePath())
                    .into(merchantInfoLogo);

            setTitle(merchant.getName().trim());
            // Builds two lines in the form "address1 address2" and "city, state zip"; an empty
            // address2 leaves a trailing space on the first line.
            String address = merchant.getAddress().getAddress1();
            address = address + " " + merchant.getAddress().getAddress2();
            address = address + "\n" + merchant.getAddress().getCity();
            address = address + ", " + merchant.getAddress().getState();
            address = address + " " + merchant.getAddress().getZipCode();
            ((TextView) findViewById(R.id.merchant_info_address)).setText(address);
            ((TextView) findViewById(R.id.merchant_info_hour)).setText(Html.fromHtml(merchant.getHours()));
            // With no website, the whole row is hidden; otherwise tapping the link opens the URL
            // in a viewer chosen by the platform.
            if (merchant.getWebsite() != null && !merchant.getWebsite().isEmpty()) {
                findViewById(R.id.merchant_info_website_link).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Link tapped
                        String merchantWebsiteUrl = merchant.getWebsite();
                        if (!merchantWebsiteUrl.startsWith("http")) {
                            merchantWebsiteUrl = "http://" + merchantWebsiteUrl;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(merchantWebsiteUrl));
                        startActivity(intent);
                    }
                });
            } else {
                findViewById(R.id.merchant_info_website_row).setVisibility(View.GONE);
            }

            if (merchant.getPhone()!=null && !merchant.getPhone().isEmpty()) {
                ((TextView)findViewById(R.id.merchant_phone)).setText(merchant.getPhone());
                findViewById(R.id.merchant_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The phone is checked again at tap time, because a later init may have
                        // replaced the merchant.
                        if (merchant.getPhone()!=null && !merchant.getPhone().isEmpty()) {
                            // Trimmed so the tel: URI carries no surrounding spaces; ACTION_DIAL
                            // opens the dialer without placing the call.
                            String url = "tel:" + merchant.getPhone().trim();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }

                    }
                });
            } else {
                // INVISIBLE keeps the phone's space in the layout, unlike the website row, which
                // is removed with GONE.
                findViewById(R.id.merchant_phone).setVisibility(View.INVISIBLE);
            }

            // The map fragment comes from the platform fragment manager; each init call requests
            // the map again, so onMapReady can run more than once.
            final MapFragment mapFragment = (MapFragment) getFragmentManager()
                    .findFragmentById(R.id.merchant_info_map);
            mapFragment.getMapAsync(this);

        }
    }

    /**
     * Adds a map pin to the google map instance at the passed location
     * @param gMap
     * @param latLng
     */
    protected void addMapPin(GoogleMap gMap, LatLng latLng) {
        // add data element to the map
        MarkerOptions markerOptions = new MarkerOptions();
        // Adds a default marker with no title at the given position.
        markerOptions.position(latLng);
        gMap.addMarker(markerOptions);
    }

    /**
     * Subway at Purdue University (Merchant 648) has many locations,
     * which need to be hard-coded here.
     * @param gMap
     */
    protected void loadHardcodedSubwayPurdueLocations(GoogleMap gMap) {
        // Five fixed coordinates; each one gets a pin and extends the bounds the camera is fitted
        // to.
        List<LatLng> subwayLocations = new ArrayList<>();
        subwayLocations.add(new LatLng( 40.4537744, -86.91915089999998));
        subwayLocations.add(new LatLng( 40.4328452, -86.91444580000001));
        subwayLocations.add(new LatLng( 40.5025425, -86.86887809999996));
        subwayLocations.add(new LatLng( 40.4569125, -86.93291099999999));
        subwayLocations.add(new LatLng( 40.4231439, -86.90788429999998));
        // LatLngBounds.Builder allows us to build a LatLngBounds object that includes
        // a list of locations. The map can then easily be zoomed to those map bounds.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Populate the map with the hard coded subway locations:
        for (LatLng subwayLocation : subwayLocations) {
            addMapPin(gMap, subwayLocation);
            builder.include(subwayLocation);
        }

        // Fits the camera to all pins with 50 pixels of padding; any exception thrown here is
        // caught in onMapReady.
        gMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    @Override
    public void onMapReady(GoogleMap gMap) {
        try {
            // Any exception from the merchant lookup or its location data falls through to the
            // catch block below.
            if (merchant.getId() == SUBWAY_PURDUE_MERCHANT_ID) {
                loadHardcodedSubwayPurdueLocations(gMap);
            } else {
                LatLng latLng = new LatLng(merchant.getLocation().getLatitude(),
                        merchant.getLocation().getLongitude());

                addMapPin(gMap, latLng);
                gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM_LVL));
            }
        } catch (Exception e) {
            // Uses the application context for the centered toast, then closes the screen, because
            // no map can be shown.
            Toast toast = Toast.makeText(getApplication(), R.string.map_error, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            finish();
        }
    }

    @Override
    public void onPushReceived(String title, String message, String jsonStringObject) {
        // Adds nothing to the base class's handling of push messages.
        super.onPushReceived(title, message, jsonStringObject);
    }
}
