package com.pridevia.pridevia.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.pridevia.pridevia.api.services.model.Identity;

public class TabListener<T extends Fragment> implements ActionBar.TabListener {
	private static final String TAB_PREF = "TABSHA";
    private Fragment mFragment;
    private final Activity mActivity;
    private final String mTag;
    private final Class<T> mClass;
    private Bundle mFragmentArgs;

    public TabListener(Activity activity, String tag, Class<T> clz, Bundle fragArgs) {
        // Fragments don't need to know they're inside of an ActionBar.
        // It should interact with the tab through onTabReselected, onTabSelected,
        // and onTabUnselected below.
        mActivity = activity;
        mTag = tag;
        mClass = clz;
        mFragmentArgs = fragArgs;
    }

    /* The following are each of the ActionBar.TabListener callbacks */
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Check if the fragment is already initialized
        if (mFragment == null) {           
        	// If not, instantiate and add it to the activity
            mFragment = Fragment.instantiate(mActivity, mClass.getName());
            // The same Bundle object is passed on, so changes to it after construction reach the
            // fragment.
            mFragment.setArguments(mFragmentArgs);
            
            ft.add(android.R.id.content, mFragment, mTag);
            // Position 0 is not saved when the fragment is first created; getLastSavedTab already
            // returns 0 when nothing is stored.
            if (tab.getPosition() > 0){
            	saveLastTab(tab.getPosition());
            }
        } else {
            // If it exists, simply attach it in order to show it
            ft.attach(mFragment);
            saveLastTab(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    	// Check if the fragment is already initialized
        if (mFragment != null) {   
            // Detach the fragment, because another one is being attached
            ft.detach(mFragment);
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }
    
    public Fragment getFragment() {
    	return mFragment;
    }
    
    /**
     * The key is the current user's name plus "Position", so each user on the device keeps their
     * own last tab.
     */
    private void saveLastTab(int tabPosition){
		SharedPreferences tabPrefs = mActivity.getSharedPreferences(TAB_PREF, Context.MODE_PRIVATE);		
		tabPrefs.edit().putInt(Identity.getInstance(mActivity).getCurrentUser(mActivity).getName() + "Position", tabPosition).commit();
	}
    
    public int getLastSavedTab(){
    	SharedPreferences tabPrefs = mActivity.getSharedPreferences(TAB_PREF, Context.MODE_PRIVATE);
		return tabPrefs.getInt(Identity.getInstance(mActivity).getCurrentUser(mActivity).getName() + "Position", 0);
    }
    
    /**
     * Clears the saved tab for every user, not just the current one.
     */
    public static void clearLastSavedTab(Context context){
    	SharedPreferences tabPrefs = context.getSharedPreferences(TAB_PREF, Context.MODE_PRIVATE);
		tabPrefs.edit().clear().commit();
    }
}
