/*
 * Static helpers for the screens: they enable or disable view trees, wire the bottom menu, and
 * open error, loading and message screens or dialogs. They also hide the keyboard, read display
 * metrics and pull the server's message out of a failed Retrofit call. Opening a screen acts
 * directly on the given activity, by starting an activity or committing a dialog fragment. Closing
 * or updating loading screens and message dialogs instead posts events on CommBus, so callers need
 * no reference to the screen they change. showErrorDialog keeps a counter in CacheManager so that
 * a non-closable error is not covered by another.
 */
package com.pridevia.pridevia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.events.CloseAllMessagesUpdateEvent;
import com.pridevia.pridevia.api.events.LoadingUpdateEvent;
import com.pridevia.pridevia.api.events.MessageUpdateEvent;
import com.pridevia.pridevia.api.interfaces.MessageDialogAction;
import com.pridevia.pridevia.api.services.response.Response;
import com.pridevia.pridevia.ui.activities.LoadingActivity;
import com.pridevia.pridevia.ui.activities.MainActivity;
import com.pridevia.pridevia.ui.activities.TabActivity;
import com.pridevia.pridevia.ui.activities.TransparentActivity;
import com.pridevia.pridevia.ui.dialog.MessagesDialog;

import java.util.Date;

import retrofit.RetrofitError;

public final class ViewUtils {

	/**
	 * Request code for the error screen started by showErrorDialog; the result comes back to the
	 * calling activity's onActivityResult under this code.
	 */
	public static final int MESSAGE_DIALOG_CODE = 404;
	
	/**
	 * Menu ids used by both menu helpers; MENU_MERCHANTS matches no case in either switch, so
	 * passing it highlights nothing.
	 */
	public static final int MENU_HOME = 1;
	public static final int MENU_DEALS = 2;
	public static final int MENU_REWARDS = 3;
	public static final int MENU_MERCHANTS = 4;
	public static final int MENU_MISSIONS = 5;
	
	private ViewUtils(){}
	
	/**
	 * Recursively enables or disables every view inside the group
	 */
	public static void enableControls(boolean enable, ViewGroup group) {
		// Depth first: each child is set before its own children, and the group passed in is
		// itself left unchanged.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			child.setEnabled(enable);
			if (child instanceof ViewGroup) {
				enableControls(enable, (ViewGroup)child);
			}
		}
	}
	
	
	/**
	 * Marks the selected entry of the bottom menu and wires its buttons to
	 * open the matching screens
	 */
	public static void adadsMenu(final Activity activity, View menu, final int selected) {
		// Only marks and disables the selected entry; the others keep whatever state the layout
		// gave them, so this suits a freshly inflated menu.
		switch (selected) {
			case MENU_HOME:
				menu.findViewById(R.id.select_home).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.menu_home).setEnabled(false);
				break;
			case MENU_DEALS:
				menu.findViewById(R.id.select_deals).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.menu_deals).setEnabled(false);
				break;
			case MENU_REWARDS:
				menu.findViewById(R.id.select_rewards).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.menu_rewards).setEnabled(false);
				break;
			case MENU_MISSIONS:
				menu.findViewById(R.id.select_missions).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.menu_missions).setEnabled(false);
				break;
		}
		
		// Home
		menu.findViewById(R.id.menu_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Home finishes the current screen, returning to the activity below it.
				activity.finish();
			}
		});
		
		// Deals
		menu.findViewById(R.id.menu_deals).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Leanplum.track("OpensOnlineDealsPage", DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString());
				Intent intent = new Intent(activity, TabActivity.class);
				// KIND selects the tab content shown by TabActivity (3 here, 1 for rewards), and
				// TITLE its heading.
				intent.putExtra("KIND", 3);
				intent.putExtra("TITLE", activity.getString(R.string.deals));
				activity.startActivity(intent);
				// Opened from home, the home screen stays underneath; from any other section the
				// current screen is finished, so it is replaced rather than stacked.
				if (selected != MENU_HOME) activity.finish();
			}
		});
		
		// Missions
		menu.findViewById(R.id.menu_missions).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, MainActivity.class);
				activity.startActivity(intent);
				if (selected != MENU_HOME) activity.finish();
			}
		});
		
		// Rewards
		menu.findViewById(R.id.menu_rewards).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Leanplum.track("OpensRewardsPage", DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString());
				Intent intent = new Intent(activity, TabActivity.class);
				intent.putExtra("KIND", 1);
				intent.putExtra("TITLE", activity.getString(R.string.rewards));
				activity.startActivity(intent);
				if (selected != MENU_HOME) activity.finish();
			}
		});

	}
		
	/**
	 * Highlights the wanted entry of the bottom menu and routes its buttons
	 * to the sections of the main activity
	 */
	public static void loadBottomMenu(final MainActivity activity, View menu, int want) {
		// Unlike adadsMenu, every case sets all four markers and all four enabled states, so the
		// same menu view can be switched repeatedly; an unknown value leaves it as it was.
		switch (want) {
			case MENU_HOME:
				menu.findViewById(R.id.select_home).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.select_deals).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_rewards).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_missions).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.menu_home).setEnabled(false);
				menu.findViewById(R.id.menu_deals).setEnabled(true);
				menu.findViewById(R.id.menu_rewards).setEnabled(true);
				menu.findViewById(R.id.menu_missions).setEnabled(true);
				break;

			case MENU_DEALS:
				menu.findViewById(R.id.select_home).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_deals).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.select_rewards).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_missions).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.menu_home).setEnabled(true);
				menu.findViewById(R.id.menu_deals).setEnabled(false);
				menu.findViewById(R.id.menu_rewards).setEnabled(true);
				menu.findViewById(R.id.menu_missions).setEnabled(true);
				break;
			
			case MENU_REWARDS:
				menu.findViewById(R.id.select_home).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_deals).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_rewards).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.select_missions).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.menu_home).setEnabled(true);
				menu.findViewById(R.id.menu_deals).setEnabled(true);
				menu.findViewById(R.id.menu_rewards).setEnabled(false);
				menu.findViewById(R.id.menu_missions).setEnabled(true);
				break;
				
			case MENU_MISSIONS:
				menu.findViewById(R.id.select_home).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_deals).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_rewards).setVisibility(View.INVISIBLE);
				menu.findViewById(R.id.select_missions).setVisibility(View.VISIBLE);
				menu.findViewById(R.id.menu_home).setEnabled(true);
				menu.findViewById(R.id.menu_deals).setEnabled(true);
				menu.findViewById(R.id.menu_rewards).setEnabled(true);
				menu.findViewById(R.id.menu_missions).setEnabled(false);
				break;
								
			default:
				break;
		}
		
		// Home
		menu.findViewById(R.id.menu_home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// These listeners switch sections inside the one MainActivity instead of starting
				// activities.
				activity.loadHome(-1L);
			}
		});
		
		// Deals
		menu.findViewById(R.id.menu_deals).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.loadDeals(0L);
			}
		});
			
		// Missions
		menu.findViewById(R.id.menu_missions).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.loadMissions(0L);
			}
		});
		
		// Rewards
		menu.findViewById(R.id.menu_rewards).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.loadRewards(0L);
			}
		});
	}
	
	public static void closeAllMessages() {
		// Closing is done by whichever open dialogs subscribe to this event on the bus.
		CommBus.getInstance().post(new CloseAllMessagesUpdateEvent());
	}
	
	/**
	 * 
	 * @param activity
	 * @param title
	 * @param message
	 * @param button
	 * @param isClosable
	 */
	public static void showErrorDialog(Activity activity, String title, String message, String button, boolean isClosable) {
		// A non-closable error sets the counter to 1 below, so while the counter is 1 or more no
		// further error screen, closable or not, is shown; closable ones leave the counter
		// unchanged.
		if (CacheManager.getInstance(activity).getOpenNotifications() >= 1) return;
		
		Intent intent = new Intent(activity, TransparentActivity.class);
		// CLEAR_TOP removes the activities above an existing TransparentActivity in the task, so
		// the non-closable error ends up on top.
		if (!isClosable) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("TITLE", title);
		intent.putExtra("MESSAGE", message);
		intent.putExtra("BUTTON", button);
		intent.putExtra("ISCLOSABLE", isClosable);
		
		if (!isClosable) {
			CacheManager.getInstance(activity).setOpenNotifications(1);
			// Other message dialogs are told to close so they don't stay behind the non-closable
			// error.
			ViewUtils.closeAllMessages();
		}
		
		activity.startActivityForResult(intent, MESSAGE_DIALOG_CODE);
	}
	
	public static void showErrorDialog(Activity activity, String title, String message) {
		// Defaults to an "Okay" button and a closable screen.
		ViewUtils.showErrorDialog(activity, title, message, "Okay", true);
	}
	
	/**
	 * 
	 * @param context
	 * @param message
	 */
	public static void showLoading(Context context, String message) {
		// The message is read by LoadingActivity; hideLoading and updateLoadingMessage reach it
		// only through the bus.
		Intent i = new Intent(context, LoadingActivity.class);
		i.putExtra("MESSAGE", message);
		context.startActivity(i);
	}
		
	
	public static void hideLoading() {
		// Close action with an empty message; updateLoadingMessage sends the same event type with
		// the update action.
		CommBus.getInstance().post(new LoadingUpdateEvent("", LoadingUpdateEvent.ACTION_CLOSE));
	}
	
	/**
	 * 
	 * @param message
	 */
	public static void updateLoadingMessage(String message) {	
		CommBus.getInstance().post(new LoadingUpdateEvent(message, LoadingUpdateEvent.ACTION_UPDATE_MESSAGE));
	}
	
		
	/**
	 * Attempt to hide the Android virtual keyboard
	 */
	public static void hideKeyboard(Activity context) {
	     InputMethodManager inputManager = (InputMethodManager) context
	              .getSystemService(Context.INPUT_METHOD_SERVICE); 

	       View v = context.getCurrentFocus();
	       // With nothing focused a new View is used; it is not attached, so its window token is
	       // null.
	       if (v == null)
	           v = new View(context);              

	       inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0); 
	}
	

	
	/**
	 * Returns {densityDpi, heightPixels, widthPixels} in that order, e.g. {480, 1920, 1080} on a
	 * 1080 by 1920 portrait screen at 480 dpi.
	 */
	public static int[] computeWindowSizeClasses(Activity context) {
		// Returns density, height and width of the display
        DisplayMetrics metrics = new DisplayMetrics();
    
        context.getWindowManager().getDefaultDisplay()
                 .getMetrics(metrics);
    
        int screen_height = metrics.heightPixels;
        int screen_width = metrics.widthPixels;
        
        return new int[]{metrics.densityDpi, 
        		         screen_height, 
        		         screen_width};    
	}
	
	
	
	/**
	 * 
	 * @param activity
	 * @param title
	 * @param message
	 * @param subMessage
	 * @param cancelable
	 * @param secondaryText
	 * @param showCloseButton
	 */
	public static void showMessageDialog(AppCompatActivity activity, 
									 	 String title,
										 String message, 
										 String subMessage, 
										 boolean cancelable,
										 String secondaryText,
										 boolean showCloseButton) {
		// Defaults to a "Done" button, dialog type 0 and no button listener.
		showMessageDialog(activity, title, message, subMessage, cancelable, "Done", 
						  secondaryText, showCloseButton, 0, null);
	}


	public static void showMessageDialog(AppCompatActivity activity, 
									 	 String title,
										 String message, 
										 String subMessage, 
										 boolean cancelable,
										 String buttonText,
										 String secondaryText,
										 boolean showCloseButton,
										 int dialogType, 
										 MessageDialogAction buttonOnClickListener) {
		// No extra button, no dismiss listener, and the dialog is closable.
		showMessageDialog(activity, title, message, subMessage, cancelable, buttonText, 
						  secondaryText, showCloseButton, dialogType, buttonOnClickListener, 
						  null, null, null, true);
	}

    public static void showMessageDialog(AppCompatActivity activity, 
            							 String title,
            							 String message, 
            							 String subMessage, 
            							 boolean cancelable,
            							 String buttonText,
            							 String secondaryText,
            							 boolean showCloseButton,
										 int dialogType, 
            							 MessageDialogAction buttonOnClickListener,
										 String extraButtonText,
										 MessageDialogAction extraButtonListener,
										 MessageDialogAction dismissListener,
										 boolean isClosable) {
    	
    	// Get all the fragments manager
	    FragmentManager fragmentsManager = activity.getSupportFragmentManager();
	    
	    // Start a new transaction
	    FragmentTransaction fragmentTransaction = fragmentsManager.beginTransaction();
	 		    
		// Check for the presence of a previous youll pay dialog
	    Fragment previousFragment = fragmentsManager.findFragmentByTag("YoullPayDialog");
	    
	    // A fragment tagged "YoullPayDialog" is removed in the same transaction that adds the new
	    // dialog.
	    if (previousFragment!=null) {
	        fragmentTransaction.remove(previousFragment);
	    }
	    // Back therefore pops the whole transaction: the dialog goes and any removed fragment
	    // comes back.
	    fragmentTransaction.addToBackStack( null );
	    
		// Show the dialog
	    MessagesDialog messageDialog = 
	    				MessagesDialog.newInstance(title, 
	    										   message, 
	    										   subMessage, 
	    										   cancelable,
	    										   buttonText,
	    										   secondaryText,
	    									       showCloseButton,
	    									       buttonOnClickListener,
	    									       dialogType,
	    									       extraButtonText,
	    									       extraButtonListener,
	    									       dismissListener,
	    									       isClosable);
	    // DialogFragment.show adds the dialog under the "MessagesDialog" tag and commits the
	    // transaction.
	    messageDialog.show(fragmentTransaction, "MessagesDialog");
    }
    
	public static void updateMessageDialog(String title,
										   String message, 
										   String subMessage,
										   boolean cancelable,
										   String buttonText,
										   boolean showCloseButton) {
		// Dialog type 0.
		updateMessageDialog(title, message, subMessage, cancelable, buttonText, showCloseButton, 0);
	}
    
	
	public static void updateMessageDialog(String title,
            							   String message, 
            							   String subMessage,
            							   boolean cancelable,
            							   String buttonText,
            							   boolean showCloseButton,
            							   int dialogType) {
		// Changes an open dialog through the bus, without any reference to it or to an activity.
		CommBus.getInstance().post(new MessageUpdateEvent(title, 
				 										  message, 
				 										  subMessage, 
				 										  cancelable,
				 										  buttonText,
				 										  showCloseButton,
				 										  dialogType));
	}
	
	public static void closeAllMessagesDialog() {
		// Posts a MessageUpdateEvent with no content.
		CommBus.getInstance().post(new MessageUpdateEvent());
	}

	/**
	 * The server's message in the error body of a failed call, or null when it has none.
	 */
	public static String serverMessage(Throwable e) {
		try {
			// getBodyAs, not getBody: getBody converts to the call's own reply type.
			Response body = e instanceof RetrofitError ? (Response) ((RetrofitError) e).getBodyAs(Response.class) : null;
			// A missing or empty message gives null, so callers can fall back to their own text.
			if (body != null && body.getMessage() != null && !body.getMessage().isEmpty()) {
				return body.getMessage();
			}
		} catch (RuntimeException ignored) {
		}
		return null;
	}
}
