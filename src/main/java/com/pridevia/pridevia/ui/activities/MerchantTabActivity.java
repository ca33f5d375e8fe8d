/*
 * Shows the merchant list as action-bar tabs, each a MerchantFragment whose Bundle carries a
 * different "MerchantFilterSort" value, with an athlete tab added only when the launching intent
 * asks for it. The bottom bar buttons, the filter radio group and the action-bar SearchView have
 * no logic of their own: they forward to one TabActivityCallback, registered through
 * setOnTabActivityCallback, and they drop the event while no callback is set. The filter button
 * and the back key open and close the bottom drawer. onCreate builds the tabs, onStart wires the
 * views, and onCreateOptionsMenu sets mSearchItem, which the search button relies on.
 */
package com.pridevia.pridevia.ui.activities;

import android.app.ActionBar;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.SlidingDrawer;
import android.widget.Toast;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.base.BaseFragmentActivity;
import com.pridevia.pridevia.ui.fragments.HelpFragment;
import com.pridevia.pridevia.ui.fragments.MerchantFragment;
import com.pridevia.pridevia.ui.widgets.BottomSlidingDrawer;
import com.pridevia.pridevia.ui.widgets.HelpView;
import com.pridevia.pridevia.utils.TabListener;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.util.ArrayList;
import java.util.List;

public class MerchantTabActivity extends BaseFragmentActivity
		implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Public int constants that other classes can reference; none of the shown code reads
	 * DEALS_FRAGMENT or MERCHANT_FRAGMENT.
	 */
	public static final int DEALS_FRAGMENT = 0;

	public static final int MERCHANT_FRAGMENT = 1;

	/**
	 * Passed as the numeric argument of the help overlay's objective for the list item view in
	 * onOptionsItemSelected.
	 */
	public static final int MERCHANT_HOLE_AREA = 80;

    public static final int FILTER_HOLE_AREA = 33;

	public static final String SHARED_PREFS = "SHARED_PREFERENCES";

	/**
	 * Intent extra keys read in onCreate; each defaults to false when the extra is absent.
	 */
	public static final String HIDE_SEARCH = "HIDE_SEARCH";

	public static final String HIDE_FILTER = "HIDE_FILTER";

	public static final String ATHLETE_SUPPORTED = "ATHLETE_SUPPORTED";

	public static final String RELOAD_DATA = "RELOAD_DATA";

	private Fragment mFragment;

	private ImageView mFilterImage;

	private TabListener mAthleteTabListener;

	private TabListener mAtoZTabListener;

	private TabListener mClosestTabListener;

	private TabListener mPopularTabListener;

	/**
	 * Filter drawer found in onStart; it stays null before that, which is why the click and back
	 * handlers check it.
	 */
	private BottomSlidingDrawer mDrawer;

	/**
	 * Lets the hosted content react to activity chrome: every button, menu and search event below
	 * is routed to this single receiver.
	 */
	public static interface TabActivityCallback {

		void onMapClick();

		void onSearchClick();

		void onHelpClick();

		void onSearchTextSubmit(final String pQuery);

		void onSearchTextChange(final String pNewText);

		void onFavoritesPressed();

		void onNearbyPressed();

		void onTrendingPressed();

		View getListItemView();
	}

	private MenuItem mSearchItem;

	/**
	 * At most one receiver at a time; while it is null, searches, help, map and filter events are
	 * not forwarded.
	 */
	private TabActivityCallback mCallback;

	private boolean mShowAthleteTab;

	@Override
	protected void onCreate( final Bundle pSavedInstanceState ) {
		super.onCreate( pSavedInstanceState );

		setContentView( R.layout.activity_tab );

		final ActionBar actionBar = getActionBar();
		// Turns on the up affordance, which arrives in onOptionsItemSelected as android.R.id.home
		// and is treated like the back key.
		actionBar.setDisplayHomeAsUpEnabled( true );

		// Check if we should display Athlete tab.
		mShowAthleteTab = getIntent().getBooleanExtra( ATHLETE_SUPPORTED, false );

        // Runs after mShowAthleteTab is read, because initFragment decides from that flag whether
        // to add the athlete tab.
        initFragment();

		// The buttons are made INVISIBLE rather than GONE, so they keep their place in the bottom
		// bar layout.
		if( getIntent().getBooleanExtra( HIDE_SEARCH, false ) ) {
			findViewById( R.id.btnSearch ).setVisibility( View.INVISIBLE );
		}

		if( getIntent().getBooleanExtra( HIDE_FILTER, false ) ) {
			findViewById( R.id.btnFilter ).setVisibility( View.INVISIBLE );
		}
	}

    /**
     * Adds tabs in a fixed order, each with its own tag and sort value: athlete 0 (optional),
     * popular 1, closest 2, A to Z 3. For example, without ATHLETE_SUPPORTED the bar holds three
     * tabs and popular (1) comes first.
     */
    public void initFragment() {

        // Show title 'Merchants'.
        setTitle("Merchants");

        final ActionBar actionBar = getActionBar();
        // Tab navigation must be switched on, or the added tabs are not shown in the action bar.
        actionBar.setNavigationMode( ActionBar.NAVIGATION_MODE_TABS );

        if( mShowAthleteTab ) {
            Bundle athleteBundle = new Bundle();
            athleteBundle.putInt("MerchantFilterSort", 0);
            mAthleteTabListener = new TabListener<MerchantFragment>(this, "athlete", MerchantFragment.class, athleteBundle);
            actionBar.addTab( actionBar.newTab()
                .setText(R.string.merchant_list_tab_athlete)
                .setTabListener( mAthleteTabListener ) );
        }


        Bundle popularBundle = new Bundle();
        popularBundle.putInt( "MerchantFilterSort", 1 );
        mPopularTabListener = new TabListener<MerchantFragment>(this, "popular", MerchantFragment.class, popularBundle );
        actionBar.addTab(
                actionBar.newTab()
                        .setText( R.string.merchant_list_tab_popular )
                        .setTabListener( mPopularTabListener ) );

        Bundle closestBundle = new Bundle();
        closestBundle.putInt( "MerchantFilterSort", 2 );
        mClosestTabListener = new TabListener<MerchantFragment>(this, "closest", MerchantFragment.class, closestBundle );
        actionBar.addTab(
                actionBar.newTab()
                        .setText( R.string.merchant_list_tab_closest )
                        .setTabListener( mClosestTabListener ) );

        Bundle atoZBundle = new Bundle();
        atoZBundle.putInt( "MerchantFilterSort", 3 );
        mAtoZTabListener = new TabListener<MerchantFragment>(this, "atoz", MerchantFragment.class, atoZBundle );
        actionBar.addTab(
                actionBar.newTab()
                        .setText( R.string.merchant_list_tab_atoz )
                        .setTabListener( mAtoZTabListener ) );
    }

	/**
	 * Wires up the bottom bar buttons and the filter drawer.
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Stored so the drawer listeners can flip the arrow; they null-check it.
		mFilterImage = ((ImageView)findViewById(R.id.imgFilterImage));
	
		findViewById( R.id.btnFilter ).setOnClickListener( this );
		findViewById( R.id.btnMap ).setOnClickListener( this );
		findViewById( R.id.btnSearch ).setOnClickListener( this );

		findViewById( R.id.btnMap ).setOnLongClickListener( new View.OnLongClickListener() {
			@Override
			public boolean onLongClick( View pView ) {
				// Notifies the Embrace SDK of the long click before the app's own handling,
				// matching the same hook in onClick.
				ViewSwazzledHooks.OnLongClickListener._preOnLongClick( this, pView );
				Toast.makeText( MerchantTabActivity.this,
						getString( R.string.action_map ),
						Toast.LENGTH_SHORT ).show();


				// Returning true consumes the long press, so no ordinary click is also fired.
				return true;
			}
		} );

		findViewById( R.id.btnSearch ).setOnLongClickListener( new View.OnLongClickListener() {
			@Override
			public boolean onLongClick( final View pView ) {
				ViewSwazzledHooks.OnLongClickListener._preOnLongClick( this, pView );
				Toast.makeText( MerchantTabActivity.this,
						getString( R.string.action_search ),
						Toast.LENGTH_SHORT ).show();


				// Reuses the menu path, so a long press shows the label and also notifies the
				// callback through the action_search case; mSearchItem must already exist from
				// onCreateOptionsMenu.
				onOptionsItemSelected( mSearchItem );
				return true;
			}
		} );

		// Register the button listener to change bottom menu
		final RadioGroup optionsGroup = (RadioGroup) findViewById( R.id.filterOptions );
		optionsGroup.setOnCheckedChangeListener( this );

		// "Filter" sliding drawer
		mDrawer = (BottomSlidingDrawer)findViewById( R.id.drawer );
		// The arrow points up while the drawer is closed (it can open upward) and down while it is
		// open.
		mDrawer.setOnDrawerCloseListener( new SlidingDrawer.OnDrawerCloseListener() {
			@Override
			public void onDrawerClosed() {
				if(mFilterImage != null) {
					mFilterImage.setImageResource(R.drawable.ic_action_up_arrow);
				}
			}
		} );

		mDrawer.setOnDrawerOpenListener( new SlidingDrawer.OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
                if(mFilterImage != null) {
                    mFilterImage.setImageResource(R.drawable.ic_action_down_arrow);
                }
			}
		} );

	}

	@Override
	public boolean onCreateOptionsMenu( final Menu pMenu ) {
		getMenuInflater().inflate( R.menu.tab, pMenu );


		mSearchItem = pMenu.findItem( R.id.action_search );
		// The search item's action view is expected to be a SearchView; its text events are
		// forwarded to the callback.
		SearchView searchView = (SearchView) mSearchItem.getActionView();

		searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit( final String pQuery ) {
				// Reports the event as handled only if a callback consumed it; returning false
				// lets the SearchView do its default handling instead.
				boolean handled = false;

				if( mCallback != null ) {
					mCallback.onSearchTextSubmit( pQuery );
					handled = true;
				}

				return handled;
			}

			@Override
			public boolean onQueryTextChange( final String newText ) {
				boolean handled = false;

				if( mCallback != null ) {
					mCallback.onSearchTextChange( newText );
					handled = true;
				}

				return handled;
			}
		} );

		return true;
	}

	@Override
	public boolean onOptionsItemSelected( final MenuItem pItem ) {
		// Starts as true and only the default branch clears it, so unknown items go to the
		// framework.
		boolean handled = true;

		switch( pItem.getItemId() ) {
			case R.id.action_help:

				if( mCallback != null ) {
					mCallback.onHelpClick();
				}
				final HelpFragment helpFragment = new HelpFragment();

				// The list stays empty when there is no callback or it has no list item view, in
				// which case the help fragment gets no objectives.
				final List<HelpView.Objective> objs = new ArrayList<HelpView.Objective>();
				if( mCallback != null &&
						mCallback.getListItemView() != null ) {
					objs.add( new HelpView.Objective(
							mCallback.getListItemView(),
							HelpView.PUNCH_KIND.LEFT_PUNCH,
							MERCHANT_HOLE_AREA,
							getString( R.string.tap_a_merchant_then_pay ),
							HelpView.TEXT_POSITION.BOTTOM ) );
				}
				helpFragment.show( getFragmentManager(), "HELP" );
				helpFragment.setObjectives( objs );

				break;

			// The action-bar up button behaves like the back key, so an open filter drawer closes
			// first.
			case android.R.id.home:
				onBackPressed();
				break;

			case R.id.action_search:

				if( mCallback != null ) {
					mCallback.onSearchClick();
				}

				break;

			default:
				handled = false;
		}

		return handled;
	}

	/**
	 * Sets the callback to interact with the activity.
	 * 
	 * @param pCallback The callback implementation to interact with the
	 *            activity or <code>null</code> to release current one holded.
	 */
	public void setOnTabActivityCallback( final TabActivityCallback pCallback ) {
		mCallback = pCallback;
	}

	// ─────────────────────────── OnClickListener Methods ────────────────────────

	@Override
	public void onClick( final View pView ) {
		ViewSwazzledHooks.OnClickListener._preOnClick( this, pView );
		// Each button is matched by view id, since this activity is the single click listener for
		// all three.
		switch( pView.getId() ) {

			case R.id.btnFilter:

				// Toggles the drawer with animation based on its current state.
				if( mDrawer != null ) {
					if( mDrawer.isOpened() ) {
						mDrawer.animateClose();
					}
					else {
						mDrawer.animateOpen();
					}
				}

				break;

			case R.id.btnMap:

				if( mCallback != null ) {
					mCallback.onMapClick();
				}

				break;

			case R.id.btnSearch:
				// Assumes the options menu has already been created; mSearchItem is only set in
				// onCreateOptionsMenu.
				mSearchItem.expandActionView();
				break;

		}

	}

	@Override
	public void onBackPressed() {
		if( mDrawer != null ) {
			// While the filter drawer is open, back closes it instead of leaving the activity.
			if( mDrawer.isOpened() ) {
				mDrawer.animateClose();
			}
			else {
				super.onBackPressed();
			}
		}
	}

	@Override
	public void onCheckedChanged( final RadioGroup pGroup, final int pChecked ) {
		// Reads the group's current selection instead of the pChecked argument; when the group is
		// cleared it returns -1, which matches no case.
		switch( pGroup.getCheckedRadioButtonId() ) {

			case R.id.optFavorites:
				if( mCallback != null ) {
					mCallback.onFavoritesPressed();
				}
				break;

			case R.id.optNearby:
				if( mCallback != null ) {
					mCallback.onNearbyPressed();
				}
				break;

			case R.id.optTrending:
				if( mCallback != null ) {
					mCallback.onTrendingPressed();
				}
				break;
		}
	}

	private void reloadFragment() {
		Toast.makeText( this, "Reloading data...", Toast.LENGTH_LONG ).show();

		final FragmentManager fragmentManager = getFragmentManager();
		fragmentManager.beginTransaction()
			.remove( mFragment )
			.commit();

		mCallback = null;
		initFragment();
	}

	@Override
	public void onPushReceived( final String pTitle,
			final String pMessage,
			final String pPayload ) {
		super.onPushReceived( pTitle, pMessage, pPayload );
	}

}
