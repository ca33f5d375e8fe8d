/*
 * Serializable record of one app event with its user, merchant, location, network and device
 * details, built and queued by AppEventLogger.
 */
package com.pridevia.pridevia.tracking;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.Date;

public class AppEvent implements Serializable {

  public String mEventName;
  public String mEventInfoJson;
  public long mUserId;
  public long mMerchantId;
  public LatLng mCoordinates;
  public Date mDate;
  public Date mCoordiantesDate;
  public String mWirelessCarrier;
  public String mDeviceId;
  public String mInetDescription;
  public int mArchiveVersion;
}
