/*
 * Queues app events, keeps the pending list in a private "AppEvents" file and uploads it to the
 * server with retries. trackAppEvent builds an AppEvent stamped with the current user, cached
 * coordinates, carrier, connection type and device id. It then appends the event, rewrites the
 * file and calls sendAppEventsToServer. The NotSending/Sending/WaitingToRetrySend state lets only
 * one batch be in flight. That batch is removed from the queue when the server reports "SUCCESS"
 * and is retried after 5000 ms otherwise. When the singleton is created it restores the archived
 * list and tries to send it right away.
 */
package com.pridevia.pridevia.tracking;

import android.content.Context;
import android.location.Location;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.pridevia.pridevia.api.services.ApiClient;
import com.pridevia.pridevia.api.services.ResponseData;
import com.pridevia.pridevia.api.services.UserData;
import com.pridevia.pridevia.api.services.model.Identity;
import com.pridevia.pridevia.api.services.request.TrackAppEventsRequest;
import com.pridevia.pridevia.ui.activities.PrideviaApp;
import com.pridevia.pridevia.util.Connectivity;
import com.pridevia.pridevia.utils.LocationHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.datatype.Duration;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppEventLogger implements LocationHelper.LocationHelperCallback {

  public enum AppEventsSendState {
    NotSending,
    Sending,
    WaitingToRetrySend
  }

  private LocationHelper mLocationHelper;
  private ArrayList<AppEvent> mEventsBeingSent;

  private String mAppEventFilePath;
  private static final String APP_EVENTS_FILENAME = "AppEvents";
  private AppEventsSendState mAppEventsSendState;
  private ArrayList<AppEvent> mAppEvents;
  /**
   * Snapshot of the events in the current upload; events added while it is in flight stay only in
   * mAppEvents and go in the next batch.
   */
  private ArrayList<AppEvent> mAppEventsBeingSent;

  /**
   * Set only while a retry is pending, so sendAppEventsToServer can cancel it.
   */
  private Handler mRetryHandler;
  private Duration mSendEventsRetryTimeInterval;

  private LatLng mCoordinates;
  private Date mCoordinatesDate;
  private String mWirelessCarrier;

  protected AppEventLogger() {

  }

  protected static String TAG = "AppEventLogger";

  private static AppEventLogger instance = null;

  /**
   * Kept in a field so removeCallbacks can cancel exactly this posted retry.
   */
  private Runnable mRetryRunnable = new Runnable() {
    @Override
    public void run() {
      retryCallback();
    }
  };

  public static AppEventLogger getInstance() {
    if (instance == null) {
      instance = new AppEventLogger();

      instance.initialize();
    }
    return instance;
  }

  private void initialize() {

    Context applicationContext = PrideviaApp.getPrideviaApplication().getApplicationContext();

    // Stays "unknown" when there is no telephony service or the operator name is null.
    mWirelessCarrier = "unknown";
    TelephonyManager manager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
    if (manager != null) {
      String carrierName = manager.getNetworkOperatorName();
      if (carrierName != null) {
        mWirelessCarrier = carrierName;
      }
    }

    mLocationHelper = new LocationHelper(applicationContext, this);

    // Requests a fresh fix, which arrives through onBetterLocationFound, and meanwhile seeds the
    // coordinates from the last known location; an exception leaves it null, which
    // onBetterLocationFound ignores.
    mLocationHelper.requestSingleUpdate();
    Location lastKnownLocation = null;
    try {
      lastKnownLocation = mLocationHelper.getLastKnownLocation();
    }
    catch (Exception e) {
      // fail silently
    }

    onBetterLocationFound(lastKnownLocation);

    // The state and the restored list must be set before sendAppEventsToServer, which reads both.
    mAppEventsSendState = AppEventsSendState.NotSending;

    unarchiveEvents();

    sendAppEventsToServer();
  }

  public void trackAppEvent(String eventName) {
    trackAppEvent(eventName, 0);
  }

  public void trackAppEvent(String eventName, long merchantId) {
    trackAppEvent(eventName, merchantId, null);
  }

  /**
   * A null map gives an empty string rather than "{}"; a map with dealId "7" gives {"dealId":"7"}.
   */
  public void trackAppEvent(String eventName, long merchantId, HashMap<String, String> extraInfo) {

      String eventInfoJson;
      if (extraInfo != null) {
        eventInfoJson = new JSONObject(extraInfo).toString();
      } else {
        eventInfoJson = "";
      }

      trackAppEventWithJson(eventName, merchantId, eventInfoJson);
  }

  /**
   * Mobile is checked before WiFi, giving "Cellular", "WiFi:<ssid>" or, when neither holds, "No
   * Connection".
   */
  private String getInetDescription() {
    String inetDescription = "No Connection";
    Context applicationContext = PrideviaApp.getPrideviaApplication().getApplicationContext();
    if (Connectivity.isConnectedMobile(applicationContext)) {
      inetDescription = "Cellular";
    } else if (Connectivity.isConnectedWifi(applicationContext)) {
      inetDescription = "WiFi:" + getSSID();
    }
    return inetDescription;
  }

  private String getSSID() {
    WifiManager manager = (WifiManager) PrideviaApp.getPrideviaApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

    if (manager == null) {
      return "";
    }

    WifiInfo info = manager.getConnectionInfo();

    if (info == null) {
      return "";
    }

    String ssid = info.getSSID();

    if (ssid == null) {
      return "";
    }

    // Android returns a UTF-8 SSID wrapped in double quotes; this strips one leading and one
    // trailing quote, so "\"Cafe\"" becomes Cafe.
    ssid = ssid.replaceAll("^\"|\"$", "");

    return ssid;
  }

  public void trackAppEventWithJson(String eventName, long merchantId, String jsonObject) {

    UserData user = Identity.getInstance(PrideviaApp.getPrideviaApplicationContext()).getCurrentUser(PrideviaApp.getPrideviaApplicationContext());

    Context applicationContext = PrideviaApp.getPrideviaApplication().getApplicationContext();

    AppEvent appEvent = new AppEvent();

    appEvent.mEventName = eventName;
    appEvent.mDate = new Date();
    appEvent.mEventInfoJson = jsonObject;
    appEvent.mUserId = user.getId();
    appEvent.mMerchantId = merchantId;
    appEvent.mCoordinates = mCoordinates;
    // These are the cached coordinates and the time they were captured, which may be earlier than
    // mDate.
    appEvent.mCoordiantesDate = mCoordinatesDate;
    appEvent.mWirelessCarrier = mWirelessCarrier;
    appEvent.mInetDescription = getInetDescription();
    appEvent.mDeviceId = Identity.getUniqueDeviceId(applicationContext);

    addAppEvent(appEvent);
  }

  /**
   * The append and the archive run under one lock, so the file matches the list at that moment;
   * the send starts outside the lock.
   */
  private void addAppEvent(AppEvent appEvent) {
    synchronized (this) {
      mAppEvents.add(appEvent);
      archiveEvents();
    }

    sendAppEventsToServer();
  }

  /**
   * Overwrites the file with the full pending list; a failure is only printed and the in-memory
   * list is kept.
   */
  private void archiveEvents() {
    try {
      FileOutputStream fos = PrideviaApp.getPrideviaApplicationContext().openFileOutput(APP_EVENTS_FILENAME,
          Context.MODE_PRIVATE);
      ObjectOutputStream os = new ObjectOutputStream(fos);
      os.writeObject(mAppEvents);
      os.close();
      fos.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  private boolean appEventsFileExists() {
    File file = PrideviaApp.getPrideviaApplicationContext().getFileStreamPath(
        APP_EVENTS_FILENAME);
    return file.exists();
  }

  /**
   * Set to null first so that a missing or unreadable file ends, through finally, as an empty
   * list.
   */
  private void unarchiveEvents() {
    synchronized (this) {
      try {
        mAppEvents = null;
        if (appEventsFileExists()) {
          FileInputStream fis = PrideviaApp.getPrideviaApplicationContext().openFileInput(APP_EVENTS_FILENAME);
          ObjectInputStream is = new ObjectInputStream(fis);
          mAppEvents = (ArrayList<AppEvent>) is.readObject();
          is.close();
          fis.close();
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      finally {
        if (mAppEvents == null) {
          mAppEvents = new ArrayList<>();
        }
      }
    }
  }

  /**
   * Only a WaitingToRetrySend state is reset, so a send already in progress is left alone before
   * the new attempt.
   */
  private void retryCallback() {

    synchronized (this) {
      if (mAppEventsSendState == AppEventsSendState.WaitingToRetrySend) {
        mAppEventsSendState = AppEventsSendState.NotSending;
      }
    }

    sendAppEventsToServer();

    mRetryHandler = null;
  }


  /**
   * Returns while a send is in flight or a retry is waiting, cancels a pending retry, and skips an
   * empty queue. Otherwise it copies the queue so later appends don't change the batch being
   * uploaded.
   */
  private void sendAppEventsToServer() {

    synchronized (this) {
      if (mAppEventsSendState != AppEventsSendState.NotSending) {
        return;
      }

      if (mRetryHandler != null) {
        mRetryHandler.removeCallbacks(mRetryRunnable);
        mRetryHandler = null;
      }

      if (mAppEvents.size() == 0) {
        return;
      }

      mAppEventsBeingSent = new ArrayList<>(mAppEvents);

      mAppEventsSendState = AppEventsSendState.Sending;

      actuallySendTheseEvents(mAppEventsBeingSent);
    }
  }

  /**
   * The request runs on the io scheduler and its callbacks run on the main thread, so the Handlers
   * created there post retries to the main looper.
   */
  private void actuallySendTheseEvents(final ArrayList<AppEvent> eventsBeingSent) {

    ApiClient api = new ApiClient(PrideviaApp.getPrideviaApplicationContext());
    TrackAppEventsRequest request = new TrackAppEventsRequest(eventsBeingSent);
    api.trackAppEvents(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ResponseData>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e.printStackTrace();

            synchronized (this) {
              mAppEventsBeingSent = null;
              // On failure the snapshot is dropped but its events remain queued, and a retry is
              // posted after 5000 ms.
              mAppEventsSendState = AppEventsSendState.WaitingToRetrySend;
            }

            mRetryHandler = new Handler();

            mRetryHandler.postDelayed(mRetryRunnable, 5000);

            Log.i(TAG, "track app events call failed");
          }

          @Override
          public void onNext(ResponseData responseData) {

            // The status is compared case-insensitively; any status other than success is handled
            // like an error and retried.
            if ("SUCCESS".equalsIgnoreCase(responseData.getStatus().toUpperCase())) {
              Log.i(TAG, "track app events call successful");
              synchronized (this) {
                if (mAppEventsBeingSent != null) {
                  // Removes only the events that were sent; the following sendAppEventsToServer
                  // then uploads any that arrived meanwhile.
                  mAppEvents.removeAll(mAppEventsBeingSent);

                  mAppEventsBeingSent = null;

                  archiveEvents();
                }

                mAppEventsSendState = AppEventsSendState.NotSending;
              }

              sendAppEventsToServer();

            } else {
              synchronized (this) {
                mAppEventsBeingSent = null;
                mAppEventsSendState = AppEventsSendState.WaitingToRetrySend;
              }

              mRetryHandler = new Handler();

              mRetryHandler.postDelayed(mRetryRunnable, 5000);

              Log.i(TAG, "track app events call failed");

            }
          }
        });
  }

  @Override
  public void onBetterLocationFound(Location location) {
    if (location == null) {
      return;
    }

    mCoordinates = new LatLng(location.getLatitude(), location.getLongitude());
    mCoordinatesDate = new Date();
  }
}
