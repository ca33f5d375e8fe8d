/*
 * Connects one Pusher client to a single channel when subscribe is called, and drops the
 * connection when unsubscribe leaves no listeners. Each received event first refreshes cached data
 * through CacheManager and is then passed to every registered listener. setChannel moves an active
 * subscription to another channel. mIsConnected records that a connection is wanted, and a drop
 * seen while it is set marks mHasBeenDisconnected. A later broadcast to onReceive then reconnects
 * and reloads data once the network is back.
 */
package com.pridevia.pridevia.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton class that implements a mechanism to receive push notifications 
 * from Pusher.com
 * 
 */
public class PushManager extends BroadcastReceiver {
	
    /**
     * Listener interface to be implemented by listeners interested in receiving
     * push notifications
     */
    public interface PushManagerListener {
        /**
     	 * This method is called when the client detects that a push notification
     	 * has been received
     	 * 
     	 * @param channel
     	 * @param event
     	 * @param data
     	 */
    	public void onPushReceived(String channel, String event, String data);
    }
    
	/**
	 * Shared instance, set by getInstance or by the first instance made with the no-argument
	 * constructor; onReceive forwards to it.
	 */
	private static PushManager sInstance = null;
	
	public static final String APPLICATION_KEY = "YOUR_PUSHER_APP_KEY";
	
	public static final String EVENT_ALL = "all";
	public static final String EVENT_USER = "user";
	public static final String EVENT_PROGRESS_NOTIFICATION = "purchase_notification";
	
	public static final String EVENT_NOTIFICATION = "notification";
	
	private Pusher mPusher;
	private String mChannel = "test_channel";
	private Context mContext;
	
	/**
	 * True from connect until disconnect or setChannel clears it, meaning the channel is
	 * subscribed and a connection was requested; it stops a second subscribe and tells a dropped
	 * link from a requested disconnect.
	 */
	private boolean mIsConnected;
	/**
	 * Set when the link drops while mIsConnected is true; cleared in onReceive when it reconnects.
	 */
	private boolean mHasBeenDisconnected;

	/**
	 * List of all the listeners interested in receiving push notifications
	 */
	private List<PushManagerListener> mListeners;
	
	/**
	 * Android builds manifest receivers through a no-argument constructor; the first instance made
	 * this way becomes the shared one if none exists, and it has no Context until getInstance
	 * supplies one.
	 */
	public PushManager() {
	    if (sInstance==null) {
	    	sInstance = this;
	    }
		mPusher = newPusher();
		mListeners = new ArrayList<PushManagerListener>();
		mIsConnected = false;
	}
	
	public PushManager(Context context) {
		mPusher = newPusher();
		mListeners = new ArrayList<PushManagerListener>();
		mContext = context;
		mIsConnected = false;
	}
	
	/**
	 * With the pridevia.backend setting, the client talks to the Pusher stand-in on that host.
	 */
	private static Pusher newPusher() {
		// Without this property the default settings are used; with it only the URI's host is
		// taken, the port comes from pridevia.pusher.port (8081 when unset) and the socket is
		// unencrypted.
		String backend = System.getProperty("pridevia.backend");
		if (backend == null) return new Pusher(APPLICATION_KEY);
		return new Pusher(APPLICATION_KEY, new PusherOptions()
				.setHost(java.net.URI.create(backend).getHost())
				.setWsPort(Integer.parseInt(System.getProperty("pridevia.pusher.port", "8081")))
				.setEncrypted(false));
	}

	public synchronized static PushManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new PushManager(context);
		} else if (sInstance.mContext == null) {
			sInstance.mContext = context;
		}
		return sInstance;
	}

	
	public synchronized void setChannel(String channel) {
		if (channel!=null && !channel.equals(mChannel)) {
			boolean was_connected = mIsConnected;
			if (mIsConnected) {
				disconnect();
				// disconnect leaves the flag set when the connection is neither connecting nor
				// connected, so the old channel is unsubscribed and the flag cleared here, letting
				// connect subscribe to the new one.
				if (mIsConnected) {
					try {
						mPusher.unsubscribe(mChannel);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					mIsConnected = false;
				}
			}
			mChannel = channel;
			
			if (was_connected) {
				connect();
			}
		}
	}
	
	private void connect() {
		// Does nothing while the client is connecting or connected, so repeated calls start no
		// second attempt.
		if (mPusher.getConnection()==null ||
		    (mPusher.getConnection().getState()!=ConnectionState.CONNECTING && 
		     mPusher.getConnection().getState()!=ConnectionState.CONNECTED)) {

			// After a dropped link mIsConnected is still true, so the channel is not subscribed
			// again and only the connection restarts.
			if (!mIsConnected) {
				try {
					mPusher.subscribe(mChannel, mChannelEventListener, EVENT_ALL, EVENT_USER, EVENT_NOTIFICATION, EVENT_PROGRESS_NOTIFICATION);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			mIsConnected = true;

			// The listener is bound only to the DISCONNECTED state.
			mPusher.connect(mConnectionEventListener, ConnectionState.DISCONNECTED);
		}
	}

	private boolean isDataConnected() {
		boolean ret_val;

		try {
			// Any exception, including a null active network when none is up, yields false.
			ConnectivityManager connectMgr = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
			ret_val = networkInfo.isConnectedOrConnecting();

		} catch (Exception ex) {
			ret_val = false;
		}

		return ret_val;
	}

	private void disconnect() {
		if (mIsConnected && mPusher.getConnection()!=null &&
			(mPusher.getConnection().getState()==ConnectionState.CONNECTING || 
			 mPusher.getConnection().getState()==ConnectionState.CONNECTED)) {
			// Cleared before disconnecting, so the connection listener does not record the
			// resulting DISCONNECTED state as a drop.
			mIsConnected = false;
			
			try {
				mPusher.unsubscribe(mChannel);
				mPusher.disconnect();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}


	/**
	 * Any component interested in receiving push notifications can subscribe by using this method.
	 * 
	 * @param listener
	 */
	public synchronized boolean subscribe(PushManagerListener listener) {
		// True only for a listener not yet in the list; null and duplicates return false but still
		// reach the connect step.
		boolean ret_val = false;
		
		if (listener!=null) {
			if (!mListeners.contains(listener)) {
				ret_val = mListeners.add(listener);
			}
		}

		// If we have listeners, then attempt connecting to the Pusher.com 
		// server
        if (!mListeners.isEmpty()) {
        	connect();
        }
        
		if (!mIsConnected) {
			connect();
		}
		
		return ret_val;
	}
	
	/**
	 * Components that don't want to listen to new push notifications can use 
	 * this method to stop receiving notifications
	 * 
	 * @param listener
	 */
	public synchronized boolean unsubscribe(PushManagerListener listener) {
		boolean ret_val = false;
		
		if (listener!=null) {
			ret_val = mListeners.remove(listener);
		}

        if ( mListeners.isEmpty()) {
        	// Disconnect from Pusher.com when nobody is listening
        	disconnect();
        }
        
		return ret_val;
	}
	
	private synchronized void notifyToListeners(String channel, String event, String data) {
		// Runs on the thread delivering the Pusher event while holding this object's lock.
		for (PushManagerListener _listener:mListeners) {
		    if (_listener!=null) {
		        _listener.onPushReceived(channel, event, data);
		    }
		}
	}
	

	/**
	 * Stop receiving push notifications and listeners should be removed
	 */
	public synchronized void disconnectAll() {
		mListeners.clear();
		disconnect();
	}
	
	private ConnectionEventListener mConnectionEventListener = new ConnectionEventListener() {
			@Override
			public void onConnectionStateChange(ConnectionStateChange change) {
				if (mIsConnected &&
					(change.getCurrentState()==ConnectionState.DISCONNECTED ||
					 change.getCurrentState()==ConnectionState.DISCONNECTING)) {
					mHasBeenDisconnected = true;
					Log.w("PUSH NOTIFICATIONS", "Disconnected");
				}
			}

			@Override
			public void onError(String message, String code, Exception ex) {
			}
	   };
	
	
	   private ChannelEventListener mChannelEventListener = new ChannelEventListener() {
			@Override
			public void onEvent(String channel, String event, String data) {
				// The cache is refreshed before listeners run: "all" invalidates every cache and
				// reloads merchants, "user" only the user data; other events go straight to the
				// listeners.
				CacheManager cm_instance = CacheManager.getInstance(mContext);

				if (EVENT_ALL.equals(event)) {
					cm_instance.invalidateAllData();
					cm_instance.invalidateUserData();

					CacheManager.getInstance(mContext).downloadMerchants();

				} else if (EVENT_USER.equals(event)) {
					cm_instance.invalidateUserData();
				}
				notifyToListeners(channel, event, data);
			}

			@Override
			public void onSubscriptionSucceeded(String channelName) {
			}
	  };


	@Override
	public synchronized void onReceive(Context context, Intent intent) {
		// A separately created receiver hands the broadcast to the shared instance, which holds
		// the listeners and connection state.
		PushManager shared = sInstance;
		if (shared != null && shared != this) {
			shared.onReceive(context, intent);
			return;
		}
		// Reconnects only if a connection is wanted, a drop was recorded and the network is up,
		// then reloads data that may have changed while offline.
		if (mIsConnected && mHasBeenDisconnected && isDataConnected()) {
			mHasBeenDisconnected = false;

			connect();
			CacheManager.getInstance(context).invalidateAllData();
			CacheManager.getInstance(context).downloadMerchants();
		}
	}
}
