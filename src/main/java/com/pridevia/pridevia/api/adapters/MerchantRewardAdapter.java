/*
 * ListView adapter for a merchant's rewards; each row shows the short description and, for claimed
 * rewards, a check box, or for unclaimed ones a "get" label. setRewards sorts the incoming list in
 * place before showing it, and setCheckToShow can limit the visible check to a single position.
 * User taps on the check box are reverted at once and only answered with a dialog, and the
 * fragment's RewardsCommunication callback can silence those taps while rewards are locked.
 */
package com.pridevia.pridevia.api.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.RewardData;
import com.pridevia.pridevia.ui.fragments.MerchantRewardFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MerchantRewardAdapter extends BaseAdapter {

    private final Context mContext;
    private List<RewardData> mRewards;
    /**
     * May be null; the tap handler checks it before asking whether rewards are locked.
     */
    private MerchantRewardFragment.RewardsCommunication mCallback;
    /**
     * -1 means no single check is chosen and every claimed row shows its check; any other value is
     * the only position whose check is shown.
     */
    private int mCheckToShow = -1;

    public MerchantRewardAdapter(Context context, MerchantRewardFragment.RewardsCommunication callback) {
        this.mContext = context;
        this.mRewards = new ArrayList<>();
        this.mCallback = callback;
    }

    @Override
    public int getCount() {
        return mRewards.size();
    }

    @Override
    public RewardData getItem(int position) {
        return mRewards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView title;
        CheckBox check;
        TextView get;

        if (convertView == null) {
            // inflate the layout
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.merchant_item_reward, parent, false);
            // well set up the ViewHolder
            title = convertView.findViewById(R.id.reward_description);
            check = convertView.findViewById(R.id.check_box);
            get = convertView.findViewById(R.id.lbl_get);
            // store the holder with the view.
            ItemHolder viewHolder = new ItemHolder(title, check, get);
            convertView.setTag(viewHolder);
        } else {
            // we've just avoided calling findViewById() on resource everytime
            // just use the viewHolder
            ItemHolder viewHolder = (ItemHolder) convertView.getTag();
            title = viewHolder.title;
            check = viewHolder.check;
            get = viewHolder.get;
        }

        final RewardData rewardItem = getItem(position);

        title.setText(rewardItem.getDescriptionShort());

        if (rewardItem.isAlreadyClaimed()) {

            // INVISIBLE rather than GONE keeps the label's space, so row layout does not shift
            // between claimed and unclaimed rewards.
            get.setVisibility(View.INVISIBLE);
            // If the views are recycled we only want to show
            // the check on one view and hide on the rest
            if (mCheckToShow > -1) {
                if (position == mCheckToShow) {
                    check.setVisibility(View.VISIBLE);
                } else {
                    check.setVisibility(View.INVISIBLE);
                }
            } else {
                check.setVisibility(View.VISIBLE);
            }
        } else {
            // hide the check and show the get label
            check.setVisibility(View.INVISIBLE);
            // Both views are set on each call because recycled rows may carry the state of a
            // claimed reward.
            get.setVisibility(View.VISIBLE);
        }

        // Set on every call so a recycled row does not keep the listener from its earlier
        // position.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed limits the handling to the user's own taps; state changes made from
                // code while the box is not pressed are ignored here.
                if (buttonView.isPressed()) {
                    // Undoes the toggle so a tap never changes the checked state.
                    buttonView.setChecked(!isChecked);
                    // If the rewards are locked we ignore any checks
                    if ((mCallback != null) && mCallback.areRewardsLocked()) {
                        return;
                    }

                    // isChecked is the state the tap tried to set: false means a checked box was
                    // tapped and shows the get_reward message, true shows the no_dobule message;
                    // both dialogs only close on OK.
                    if (!isChecked){
                        new AlertDialog.Builder(mContext)
                                .setTitle(R.string.reward_error)
                                .setMessage(R.string.get_reward)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }else {
                        new AlertDialog.Builder(mContext)
                                .setTitle(R.string.reward_error)
                                .setMessage(R.string.no_dobule)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }

                }
            }
        });

        return convertView;
    }

    public void setRewards(List<RewardData> rewards){
        // A null list keeps the rewards already shown.
        if (rewards == null) {
            return;
        }
        // Sorts the caller's list in place, then keeps that same list.
        sort(rewards);
        mRewards = rewards;
        notifyDataSetChanged();
    }

    public void setCheckToShow(int selected) {
        mCheckToShow = selected;
        // Invalidates rather than just notifying a change, so the ListView rebuilds its rows with
        // the new check position.
        notifyDataSetInvalidated();
    }

    public int getCheckToShow() {
        return mCheckToShow;
    }

    /**
     * Sorts the rewards: claimed ones first, the rest by priority rating and description
     */
    private void sort(List<RewardData> rewards) {

        // Claimed rewards come first, those with the higher claimed reward id ahead; unclaimed
        // rewards follow, ordered by priority rating and then description.
        Collections.sort(rewards, new Comparator<RewardData>() {
            @Override
            public int compare(RewardData o1, RewardData o2) {
                if(o1.isAlreadyClaimed() && o2.isAlreadyClaimed()){
                    return (o1.getClaimedRewardId()>o2.getClaimedRewardId())? -1: 1;
                } else if(o1.isAlreadyClaimed() || o2.isAlreadyClaimed()) {
                    return (o1.isAlreadyClaimed()) ? -1 : 1;
                }else{
                    // Any nonzero priority goes ahead of zero, even a negative one, e.g.
                    // priorities -2 and 0 sort as -2, 0.
                    if(o1.getPriorityRating() != 0 && o2.getPriorityRating() == 0){
                        return -1;
                    }

                    if(o1.getPriorityRating() == 0 && o2.getPriorityRating() != 0){
                        return 1;
                    }
                    // Higher priority first, e.g. 3 and 5 sort as 5, 3; equal priorities fall back
                    // to ascending description order.
                    return   (o1.getPriorityRating() < o2.getPriorityRating()) ?
                            1 :
                            (o1.getPriorityRating() > o2.getPriorityRating()) ? -1 :
                                    o1.getDescriptionShort().compareTo(o2.getDescriptionShort());
                }

            }
        });
    }

    // View lookup cache
    private static class ItemHolder {
        public final TextView title;
        public final CheckBox check;
        public final TextView get;

        public ItemHolder(TextView title, CheckBox check, TextView get) {
            this.title = title;
            this.check = check;
            this.get = get;
        }
    }
}
