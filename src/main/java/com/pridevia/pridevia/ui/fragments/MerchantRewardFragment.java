/*
 * Lists one merchant's rewards with a check box per row and reports taps to a selection listener.
 * The host activity must implement RewardsCommunication: onAttach casts the activity to it, the
 * adapter receives it, taps are ignored while it reports the rewards as locked, and it is told
 * once the check boxes are set up. setListItems gives the rewards to the adapter and then, after a
 * short delay for drawing, sets each drawn row's check box so that at most the first claimed
 * reward is checked, storing that position in the adapter. onItemClick reads the stored position
 * back to tell the listener whether the tapped reward is the claimed one.
 */
package com.pridevia.pridevia.ui.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.adapters.MerchantRewardAdapter;
import com.pridevia.pridevia.api.services.RewardData;

import java.util.ArrayList;
import java.util.List;

import siftscience.android.Sift;

public class MerchantRewardFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Milliseconds to wait after notifyDataSetChanged before reading the drawn rows.
     */
    private static final int DELAY = 500;

    private MerchantRewardAdapter mAdapter;
    private OnRewardSelectedListener mListener;
    private ListView mListView;
    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window.
     */
    private RewardsCommunication mCallback;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g: upon screen orientation changes).
     */
    public MerchantRewardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_merchant_deal_list, container, false);

        mListView = (ListView) rootView.findViewById(android.R.id.list);
        // mCallback is already set at this point, because onAttach runs before onCreateView.
        mAdapter = new MerchantRewardAdapter(getActivity(), mCallback);
        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.orange_divider)));
        mListView.setDividerHeight(1);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);

        return rootView;
    }


    /**
     * Must be called after onCreateView, because it uses mAdapter and mListView. A null list sets
     * an empty list and schedules no check-box pass, so onRewardsReady is not called in that case.
     */
    public void setListItems(final List<RewardData> rewards) {

         if(rewards==null){
            mAdapter.setRewards(new ArrayList<RewardData>());
        }
        else {
            mAdapter.setRewards(rewards);
            mAdapter.notifyDataSetChanged();

            // wait for the list items to be drawn
            mListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Works on visible child rows by index. If a single reward's row is not laid
                    // out yet, the run returns early and onRewardsReady is not called.
                    int count = rewards.size();
                    if (count == 1) {
                        RewardData reward = rewards.get(0);
                        View item = mListView.getChildAt(0);
                        if (item == null) {
                            return;
                        }
                        CheckBox checkBox = (CheckBox) item.findViewById(R.id.check_box);
                        if (reward.isAlreadyClaimed()) {
                            // A single claimed reward is shown checked but stays clickable.
                            checkBox.setChecked(true);
                            checkBox.setFocusable(false);
                            checkBox.setClickable(true);
                            // set the check for the correct item
                            ((MerchantRewardAdapter) mListView.getAdapter()).setCheckToShow(0);
                        } else {
                            // disable the checkbox of a single unclaimed item
                            checkBox.setChecked(false);
                            checkBox.setClickable(false);
                            checkBox.setFocusable(false);

                        }
                    } else {
                        RewardData claimedReward = null;
                        // Holds one entry per reward, in reward order, with null for rows that
                        // have no view, so an index in this list matches a reward index.
                        List<CheckBox> checkBoxes = new ArrayList<CheckBox>(count);
                        int selectedPosition = 0;
                        int firstVisible = mListView.getFirstVisiblePosition();
                        for (int i = 0; i < count; i++) {
                            // Child views cover only the visible rows, so the adapter position is
                            // shifted by the first visible position. getChildAt returns null for
                            // an index outside its children, which covers rows scrolled off
                            // screen.
                            View item = mListView.getChildAt(i - firstVisible);
                            CheckBox checkBox = item == null ? null : (CheckBox) item.findViewById(R.id.check_box);
                            checkBoxes.add(checkBox);
                            RewardData reward = rewards.get(i);
                            // find the first reward that was already claimed
                            if (reward.isAlreadyClaimed() && claimedReward == null) {
                                claimedReward = reward;
                                selectedPosition = i;
                            }
                            // Rows without a view are skipped only after the claimed-reward
                            // search, so an off-screen claimed reward is still found and its
                            // position stored.
                            if (checkBox == null) {
                                continue;
                            }
                            // Every drawn row starts unchecked and clickable; the chosen row is
                            // checked afterwards.
                            checkBox.setChecked(false);
                            checkBox.setFocusable(false);
                            checkBox.setClickable(true);
                        }
                        // check only the first claimed item
                        if (count > 0 && claimedReward != null) {
                            if (checkBoxes.get(selectedPosition) != null) {
                                checkBoxes.get(selectedPosition).setChecked(true);
                            }
                            ((MerchantRewardAdapter) mListView.getAdapter()).setCheckToShow(selectedPosition);
                        } else {
                            // With no claimed reward, or no rewards at all, every drawn box is
                            // left unchecked and cannot be clicked.
                            for (CheckBox box : checkBoxes) {
                                if (box == null) {
                                    continue;
                                }
                                box.setFocusable(false);
                                box.setClickable(false);
                                box.setChecked(false);
                            }
                        }
                    }
                    // Runs whether or not a claimed reward was found, but only while the fragment
                    // is still attached.
                    if (mCallback != null) {
                        mCallback.onRewardsReady();
                    }
                }
            }, DELAY);
        }
    }

    public void setOnRewardSelectedListener(OnRewardSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While the host reports the rewards as locked, taps do nothing.
        if (mCallback != null && mCallback.areRewardsLocked()) {
            return;
        }
        if (mListener != null) {
            RewardData item = (RewardData) parent.getItemAtPosition(position);
            int checkToShow = ((MerchantRewardAdapter) parent.getAdapter()).getCheckToShow();
            // For example, with setCheckToShow(1) stored, tapping position 1 passes true and
            // tapping position 0 passes false.
            boolean isAlreadyClaimed = checkToShow==position;
            mListener.onRewardSelected(this, item, isAlreadyClaimed);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement RewardsCommunication.
        mCallback = (RewardsCommunication) activity;
    }

    @Override
    public void onDetach() {
        // Cleared so that the delayed runnable and any later taps no longer reach the old
        // activity.
        mCallback = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sift tracking follows the lifecycle: open and collect on start, pause and resume along
        // with the fragment, and close after destroy.
        Sift.open(getActivity());
        Sift.collect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Sift.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        Sift.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sift.resume(getActivity());
    }

    /**
     * isAlreadyClaimed comes from the adapter's stored check position, not from the reward's own
     * claimed flag.
     */
    public interface OnRewardSelectedListener {

        public void onRewardSelected(MerchantRewardFragment fragment, RewardData reward, boolean isAlreadyClaimed);
    }

    /**
     * Implemented by the host activity: areRewardsLocked gates taps, and onRewardsReady follows
     * the delayed check-box pass.
     */
    public interface RewardsCommunication {

        public boolean areRewardsLocked();

        public void onRewardsReady();
    }
}
