/*
 * Watches for nearby beacons and turns each sighting of a cached merchant into a rate-limited
 * local notification. A single instance from getInstance binds to the AltBeacon BeaconManager.
 * Once onBeaconServiceConnect marks the service as connected, setBeaconUUIDs starts or stops
 * ranging one Region per UUID. Every ranged beacon goes to handleRangedMerchant, which checks the
 * merchant cache, app visibility and the BeaconNotificationModerator limits, asks the server for a
 * message, shows it and then reports the detection through trackBeaconDetected. onEventMainThread
 * reads the cached server settings to set both frequency limits and the UUID list.
 */
package com.pridevia.pridevia.ui.activities;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.leanplum.Leanplum;
import com.pridevia.pridevia.api.events.ServerSettingsUpdateEvent;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.DeviceData;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.ServerSettingsItem;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.BeaconDetectedEventRequest;
import com.pridevia.pridevia.api.services.request.BeaconGetNotificationRequest;
import com.pridevia.pridevia.api.services.request.serializer.BeaconDetectedEventRequestSerializer;
import com.pridevia.pridevia.api.services.response.BeaconGetNotificationResponse;
import com.pridevia.pridevia.utils.CacheManager;
import com.pridevia.pridevia.utils.CommBus;
import com.pridevia.pridevia.utils.Frequency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pridevia background beacon monitoring implementation
 */

public class BeaconMonitor implements BeaconConsumer, BootstrapNotifier {
    /**
     * Created lazily by getInstance and never set back to null in this class, so every caller
     * shares the same monitor.
     */
    protected static BeaconMonitor instance = null;

    protected static String TAG = "BeaconMonitor";

    /**
     * UUIDs currently meant to be ranged; null until the first setBeaconUUIDs call, and always
     * replaced by a new list rather than edited in place.
     */
    protected ArrayList<String> mBeaconUUIDs;
    protected BeaconManager mBeaconManager;

    /**
     * Binding progress: NOT_CONNECTED until startBeaconMonitoring calls bind, CONNECTING while
     * waiting, CONNECTED once onBeaconServiceConnect runs; nothing in this class moves it back.
     */
    enum BeaconManagerState {
        BEACON_MANAGER_STATE_NOT_CONNECTED,
        BEACON_MANAGER_STATE_CONNECTING,
        BEACON_MANAGER_STATE_CONNECTED
    }
    
    protected BeaconManagerState mBeaconManagerState;

    /**
     * Holds the total and per-merchant notification limits and the history of sent notifications;
     * it refuses every notification until both limits have been set.
     */
    protected BeaconNotificationModerator mNotificationModerator;

    /**
     * The BootstrapNotifier region callbacks only log; notifications are driven by the range
     * notifier instead.
     */
    @Override
    public void didEnterRegion(Region region) {
        Log.i(TAG,"entro en region");
    }

    @Override
    public void didExitRegion(Region region) {
        Log.i(TAG,"salio de region");
    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {
        Log.i(TAG,"state en region");
    }



    /**
     * Protected so instances come from getInstance, which calls initialize right after
     * construction.
     */
    protected BeaconMonitor() {}

    /**
     * Must run before any other instance method, because they all use mBeaconManager,
     * mNotificationModerator or mBeaconManagerState, which are set here.
     */
    protected void initialize() {
        mNotificationModerator = new BeaconNotificationModerator();

        mBeaconManager = BeaconManager.getInstanceForApplication(PrideviaApp.getPrideviaApplication());
        // The layout matches frames whose bytes 2-3 equal 0215 and extracts three identifiers, a
        // 16-byte one at bytes 4-19 and then two 2-byte ones, which the range notifier reads as
        // id1, id2 and id3.
        mBeaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"));

        mBeaconManagerState = BeaconManagerState.BEACON_MANAGER_STATE_NOT_CONNECTED;
        mBeaconManager.setEnableScheduledScanJobs(true);

        // Registers with CommBus, the route by which ServerSettingsUpdateEvent reaches
        // onEventMainThread.
        CommBus.getInstance().register(this);
    }

    /**
     * Builds and initializes the instance on the first call and returns that same object on every
     * later call.
     */
    public static BeaconMonitor getInstance() {
        if (instance == null) {
            instance = new BeaconMonitor();
            instance.initialize();
        }

        return BeaconMonitor.instance;
    }


    /**
     * Only checks that a Bluetooth adapter exists; an adapter that is switched off still counts as
     * capable.
     */
    public static boolean deviceIsBeaconCapable() {
        return (BluetoothAdapter.getDefaultAdapter() != null);
    }



    /**
     * Diffs the new list against the stored one. For old [A, B] and new [B, C], ranging stops for
     * A and starts for C, B is left alone, and [B, C] is stored. A null argument counts as an
     * empty list, so every current UUID is stopped. The start and stop calls do nothing before the
     * service connects, but the list is stored anyway, which is what lets onBeaconServiceConnect
     * replay it.
     */
    public void setBeaconUUIDs(List<String> beaconUUIDs) {
        // stop monitoring for any uuid not in new beacon set
        {
            // handle cases where the uuid lists are null
            if (mBeaconUUIDs == null) {
                mBeaconUUIDs = new ArrayList<String>();
            }
            if (beaconUUIDs == null) {
                beaconUUIDs = new ArrayList<String>();
            }
            // remove any uuid not in new beacon set
            for (String oldUUID : mBeaconUUIDs) {
                // indexOf uses String.equals, so UUIDs must match exactly, including letter case.
                if (-1 == beaconUUIDs.indexOf(oldUUID)) {
                    // beacon module does not know this uuid anymore
                    this.stopMonitoringForBeaconUUID(oldUUID);
                }
            }

            // start monitoring for any new uuid not previously in beacon set
            for (String newUUID : beaconUUIDs) {
                if (-1 == mBeaconUUIDs.indexOf(newUUID)) {
                    // beacon module does not know this uuid
                    this.startMonitoringForBeaconUUID(newUUID);
                }
            }
        }

        // update local state (beacon list)
        {
            // Copied into a fresh list so that the stored state does not share the caller's list,
            // such as the fixed-size sublist passed by onEventMainThread.
            mBeaconUUIDs = new ArrayList<String>();
            mBeaconUUIDs.addAll(beaconUUIDs);
        }
    }


    /**
     * Called once per beacon in each ranging callback, with the beacon's second identifier as both
     * merchantIDRanged and major. It returns early, in this order, when the merchant isn't cached,
     * when an activity is visible, or when the moderator refuses. BeaconDetected is tracked after
     * the visibility check but before the limit check, so sightings that the limits suppress are
     * still counted. Otherwise it records the notification with the moderator and fetches the
     * message asynchronously.
     */
    public void handleRangedMerchant(long merchantIDRanged, String uuid, long major, long minor) {
        Log.i(TAG, "Ranged beacon - searching for merchant with ID:" + merchantIDRanged);

        // merchant needs to be previously downloaded into cache
        if (CacheManager.getInstance(PrideviaApp.getPrideviaApplicationContext()).getMerchant(merchantIDRanged) == null) {
            // we don't know about this merchant
            Log.i(TAG, "Merchant not found for ranged merchant ID:" + merchantIDRanged);
            return;
        }
        
        final Date now = new Date();
        ApiClient client = new ApiClient(PrideviaApp.getPrideviaApplicationContext());
        // Unix time in seconds; the same value goes into both the notification request and the
        // later detection event.
        final long timestamp = now.getTime()/1000;
        final boolean activityVisible = PrideviaApp.isActivityVisible();

        if (activityVisible == true) {
            Log.i(TAG, "No beacon notification if app is open");
            return;
        }


        UserData logged = Identity.getInstance(PrideviaApp.getPrideviaApplicationContext()).getCurrentUser(PrideviaApp.getPrideviaApplicationContext());
        // Stays empty when nobody is logged in, and the request is then sent with an empty user
        // ID.
        String userId = "";

        if (logged != null) {
            userId = ""+logged.getId();

        }

        // Final because the response callback adds the server's credit and reward values to this
        // same map before it tracks the delivery event.
        final Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put("NotificationType", "Beacon");
        attributes.put("MerchantID", merchantIDRanged);
        if (logged != null) {
            attributes.put("AnywhereCredit", logged.getPrideviaAnywhereCredits());
            attributes.put("MerchantCredit", CacheManager.getInstance(PrideviaApp.getPrideviaApplicationContext()).getMerchant(merchantIDRanged).getCredits().getAvailable());
        }
        Leanplum.track("BeaconDetected", attributes);


        // This stays false until onEventMainThread has set both frequency limits.
        if (!mNotificationModerator.canSendNotificaitonForMerchantID(merchantIDRanged, now)) {
            Log.i(TAG, "Beacon notification limit supression for merchant ID:" + merchantIDRanged);
            return;
        }

        DeviceData deviceData = DeviceData.getInstance(PrideviaApp.getPrideviaApplicationContext());
        final String deviceId;
        if (deviceData != null) {
            deviceId = deviceData.getDeviceId();
        } else {
            deviceId = "";
        }


        // if we've made it this far, then app is not visible (activity) and we can go ahead and try to get a notificaiton

        // track notification start
        mNotificationModerator.trackNotificationForMerchantID(merchantIDRanged, now);

        // activityVisible is always false at this point, because a visible activity returned
        // earlier.
        final BeaconGetNotificationRequest beaconGetNotificationRequest = new BeaconGetNotificationRequest(
                timestamp, deviceId, userId,
                activityVisible, uuid, major, minor, merchantIDRanged);

        Observable<BeaconGetNotificationResponse> rx =
        client.beaconGetNotification(beaconGetNotificationRequest);
        // The request runs on the IO scheduler and the response is handled on the main thread,
        // where the notification is shown and the follow-up call is started.
        rx.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BeaconGetNotificationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BeaconGetNotificationResponse response) {
                        // Only a SUCCESS status, in any letter case, goes on; any other status
                        // ends without a notification.
                        if ("SUCCESS".equalsIgnoreCase(response.getStatus().toUpperCase())) {

                            BeaconGetNotificationResponse.BeaconNotificationData beaconObject =
                                    response.getNotificationBeaconData();
                            // A missing payload or an empty message ends here, after the moderator
                            // has already counted the notification.
                            if(beaconObject== null) return;
                            String msg =beaconObject.getBeaconMessage();

                            if(msg == null || msg.length() == 0) return;

                            // merchantId comes from the server payload and is used only for the
                            // intent extra, while the detection event uses the ranged ID from the
                            // original request.
                            long merchantId = beaconObject.getMerchantID();
                            long rewardId = beaconObject.getRewardID();
                            long dealId = beaconObject.getDealID();
                            long mClaimId = beaconObject.getmClaimedRewardID();
                            String anywhereCredit = beaconObject.getAnywhereCredit();
                            String merchantCredit = beaconObject.getMerchantCredit();



                            boolean success = true;

                            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());

                            // intent to open the notification
                            Intent resultIntent = new Intent(getApplicationContext(), OpenPushNotificationActivity.class);

                            // These values overwrite the locally read credits in the shared
                            // attributes map, so BeaconNotificationDelivered carries the server's
                            // figures.
                            attributes.put("AnywhereCredit",anywhereCredit);
                            attributes.put("MerchantCredit", merchantCredit);
                            attributes.put("RewardID",rewardId);
                            attributes.put("DealID", dealId);

                            Leanplum.track("BeaconNotificationDelivered", attributes);


                            // Stamped with the delivery time, not with the sighting timestamp.
                            CacheManager.getInstance(getApplicationContext()).saveLastBeaconNotificationTime(new Date());

                            // save beacon data of this notification
                            JSONObject cached = new JSONObject();
                            // Any exception from put is swallowed, and the partly filled object is
                            // still saved below.
                            try {
                                cached.put("MerchantID", merchantIDRanged);
                                cached.put("AnywhereCredit", anywhereCredit);
                                cached.put("MerchantCredit", merchantCredit);
                                cached.put("RewardID", rewardId);
                                cached.put("DealID", dealId);

                            } catch (Exception e) {

                            }
                            CacheManager.getInstance(getApplicationContext()).saveLastBeaconNotification(cached);


                            // getCurrentUser is read again here, and nothing is shown when no user
                            // is logged in; the request records the notification as shown
                            // (success is always true) with the "MERCHANT" type.
                            UserData currentUser = Identity.getInstance(PrideviaApp.getPrideviaApplicationContext()).getCurrentUser(PrideviaApp.getPrideviaApplicationContext());
                            if (currentUser == null) return;
                            // Built before the intent is finished so that the same object can be
                            // serialized into the intent and also sent to the server.
                            BeaconDetectedEventRequest beaconDetectedEventRequest = new BeaconDetectedEventRequest(
                                    timestamp, currentUser.getId(), deviceId,
                                    "MERCHANT", uuid, major,
                                    minor, false,
                                    beaconGetNotificationRequest.getMerchantID(), success, msg,
                                    rewardId, mClaimId, dealId, anywhereCredit, merchantCredit);


                            // add the ids to the notification intent when set
                            if (merchantId != 0) {
                                // Zero is treated as not set, so the matching extra is left out.
                                resultIntent.putExtra("merchant_id", merchantId);
                            }
                            if (dealId != 0) {
                                resultIntent.putExtra("deal_id", dealId);
                            }
                            if (rewardId != 0) {
                                resultIntent.putExtra("reward_id", rewardId);
                            }

                            resultIntent.putExtra("is_beacon_notification", true); // mark this as special beacon notification

                            // provide request data as serialized object for when user taps notification
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            // The custom serializer decides the JSON shape stored in the intent
                            // extra.
                            gsonBuilder.registerTypeAdapter(BeaconDetectedEventRequest.class, new BeaconDetectedEventRequestSerializer());
                            String beaconDetectedEventRequestSerialized = gsonBuilder.create().toJson(beaconDetectedEventRequest);
                            resultIntent.putExtra("beacon_detected_event_request", beaconDetectedEventRequestSerialized);



                            // show notification message
                            String title = "Pridevia";
                            notificationUtils.showNotificationMessage(title, msg, resultIntent);

                            // The detection event is sent only after the notification is shown, so
                            // a response without a message reports nothing to the server.
                            trackBeaconDetected(beaconDetectedEventRequest);
                        }
                    }
                });


    }

    /**
     * Sends the detection event and only logs the outcome; there is no retry and no effect on the
     * moderator or the cache.
     */
    protected void trackBeaconDetected(BeaconDetectedEventRequest beaconDetectedEventRequest) {
        ApiClient client = new ApiClient(PrideviaApp.getPrideviaApplicationContext());

        client.trackBeaconDetectedEvent(beaconDetectedEventRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if ("SUCCESS".equalsIgnoreCase(responseData.getStatus().toUpperCase())) {
                            Log.i(TAG, "track beacon detected call successful");

                        } else {
                            Log.i(TAG, "track beacon detected call failed");
                        }
                    }
                });
    }


    /**
     * Does nothing without Bluetooth or before the service connects; in that case the UUID is
     * still started later, when onBeaconServiceConnect replays the stored list.
     */
    protected void startMonitoringForBeaconUUID(String uuid) {
        if (BeaconMonitor.deviceIsBeaconCapable() == false) {
            return;
        }

        if (mBeaconManagerState != BeaconManagerState.BEACON_MANAGER_STATE_CONNECTED) {
            // we have to wait until beacon service completes connection, to start monitoring beacons
            return;
        }

        try {
            // Only the first identifier is set, so beacons with this UUID match the region
            // whatever their second and third identifiers.
            Region region = new Region("com.pridevia.pridevia", Identifier.parse(uuid), null, null);
            mBeaconManager.startRangingBeaconsInRegion(region);

            // Each call installs a new notifier in place of the previous one, and the callback
            // ignores its region argument, forwarding every ranged beacon to handleRangedMerchant.
            mBeaconManager.setRangeNotifier(new RangeNotifier() {
                          @Override public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
                              for (Beacon beacon: beacons){

                                  long merchantIDRanged = beacon.getId2().toInt();
                                  handleRangedMerchant(merchantIDRanged, beacon.getId1().toString(), beacon.getId2().toInt(), beacon.getId3().toInt());

                              }
                          }
                      }
            );
        }
        catch (RemoteException e) {
                Log.i(TAG, "Exception from startMonitoringForBeaconUUID:" + e.toString());
        }
    }

    /**
     * Uses the same guards as startMonitoringForBeaconUUID; a UUID removed before the service
     * connected was never started, so skipping it loses nothing.
     */
    protected void stopMonitoringForBeaconUUID(String uuid) {
        if (BeaconMonitor.deviceIsBeaconCapable() == false) {
            return;
        }

        if (mBeaconManagerState != BeaconManagerState.BEACON_MANAGER_STATE_CONNECTED) {
            // we have to wait until beacon service completes connection, to stop monitoring beacons
            return;
        }

        try {
            Region region = new Region("com.pridevia.pridevia", Identifier.parse(uuid), null, null);
            mBeaconManager.stopRangingBeaconsInRegion(region);
        }
        catch (RemoteException e) {
            Log.i(TAG, "Exception from stopMonitoringForBeaconUUID:" + e.toString());
        }
    }

    
    /**
     * Binds only from NOT_CONNECTED, so repeated calls while connecting or connected do nothing.
     */
    public void startBeaconMonitoring() {

        if (mBeaconManagerState == BeaconManagerState.BEACON_MANAGER_STATE_NOT_CONNECTED) {
            mBeaconManagerState = BeaconManagerState.BEACON_MANAGER_STATE_CONNECTING;
            mBeaconManager.bind(this);
        } 
    }

    @Override
    public void onBeaconServiceConnect() {
        mBeaconManagerState = BeaconManagerState.BEACON_MANAGER_STATE_CONNECTED;
        
        mBeaconManager.setMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                Log.i(TAG, "I just saw an beacon for the first time!");
            }

            @Override
            public void didExitRegion(Region region) {
                Log.i(TAG, "I no longer see an beacon" + region.getUniqueId());
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                Log.i(TAG, "I have just switched from seeing/not seeing beacons: "+state);
            }
        });

        
        // reset list of beacons, so they are scanned again, now that we've connected to beacon
        // service
        {
            // Emptying the stored list makes setBeaconUUIDs treat every saved UUID as new and
            // start ranging for each now that the state is CONNECTED. If no list was ever set,
            // null passes through and both sides end up empty.
            ArrayList<String> beaconUUIDs = mBeaconUUIDs;
            if (beaconUUIDs != null) {
                mBeaconUUIDs = new ArrayList<String>();
            }
            this.setBeaconUUIDs(beaconUUIDs);
        }
    }


    /**
     * Also applied to every existing merchant tracker, not only to trackers created later.
     */
    public void setPerMerchantNotificationFrequencyLimit(Frequency perMerchantFrequencyLimit) {
        mNotificationModerator.setmMerchantFrequencyLimit(perMerchantFrequencyLimit);
    }

    public void setTotalNotificationFrequencyLimit(Frequency totalFrequencyLimit) {
        mNotificationModerator.setTotalFrequencyLimit(totalFrequencyLimit);
    }

    
    /**
     * Afterwards the next sighting is judged against an empty history under the current limits.
     */
    public void clearAllNotificationEventHistory() {
        mNotificationModerator.clearAllNotificationEventHistory();
    }


    /**
     * These three BeaconConsumer methods delegate to the application object, so the service
     * binding is not tied to any activity.
     */
    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int i) {
        return PrideviaApp.getPrideviaApplication().bindService(intent, serviceConnection, i);
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        PrideviaApp.getPrideviaApplication().unbindService(serviceConnection);
    }

    @Override
    public Context getApplicationContext() {
        return PrideviaApp.getPrideviaApplicationContext();
    }

    /**
     * Rebuilds both limits from the cached server settings on every update. A key that is missing
     * leaves its value at 0, so it yields a Frequency built from 0 rather than keeping the old
     * limit. A value that is not a valid long makes Long.parseLong throw, which ends the handler
     * before any limit is set.
     */
    public void onEventMainThread(ServerSettingsUpdateEvent event) {

        List<ServerSettingsItem> serverSettingsItems = CacheManager
                .getInstance(getApplicationContext())
                .getServerSettings();

        long maxTotalNotifications = 0;
        long maxTotalNotificationsPeriodInSecs = 0;
        long maxPerMerchantNotifications = 0;
        long maxPerMerchantNotificationsPeriodInSecs = 0;
        String prideviaIbeaconsUUIDs = null;

        if( serverSettingsItems != null){

            for (ServerSettingsItem item: serverSettingsItems) {

                String key = item.key();

                // compareTo returning 0 means an exact, case-sensitive key match; unknown keys are
                // ignored, and a repeated key keeps its last value.
                if(key.compareTo("pridevia_ibeacon_uuids") == 0){
                    prideviaIbeaconsUUIDs = item.value();
                }else if(key.compareTo("ibeacon_max_total_notifications") == 0){
                    maxTotalNotifications = Long.parseLong(item.value());
                }else if(key.compareTo("ibeacon_max_total_notifications_period_in_secs") == 0){
                    maxTotalNotificationsPeriodInSecs = Long.parseLong(item.value());
                }else if(key.compareTo("ibeacon_max_per_merchant_notifications") == 0){
                    maxPerMerchantNotifications = Long.parseLong(item.value());
                }else if(key.compareTo("ibeacon_max_per_merchant_notifications_period_in_secs") == 0){
                    maxPerMerchantNotificationsPeriodInSecs = Long.parseLong(item.value());
                }



            }
        }

        // Periods arrive in seconds and are converted to milliseconds, so 3600 becomes 3600000.
        setTotalNotificationFrequencyLimit(new Frequency(maxTotalNotifications, maxTotalNotificationsPeriodInSecs*1000));
        setPerMerchantNotificationFrequencyLimit(new Frequency(maxPerMerchantNotifications, maxPerMerchantNotificationsPeriodInSecs*1000));

        // set for specific uuids (don't change any we already handle)
        if(prideviaIbeaconsUUIDs != null) {
            // Splits on commas with the whitespace around them removed, then keeps only the first
            // entry: "u1 , u2" yields [u1]. When the key is absent, the current UUIDs stay as they
            // are.
            setBeaconUUIDs(Arrays.asList(prideviaIbeaconsUUIDs.split("\\s*,\\s*")).subList(0, 1));
        }
    }





}
