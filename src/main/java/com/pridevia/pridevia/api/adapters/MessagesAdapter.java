/*
 * RecyclerView adapter for DashboardActivity's mMessages list, showing each message title in bold
 * while it is unread. Tapping a title calls openDialog, which marks the message read, refreshes
 * the activity's list, and stores the updated list through CacheManager. Messages whose type is
 * not "MISSION" then open a MessageDetailDialog; for mission messages the cached missions are
 * searched for the one with the message's id. mainActivity is a public field with no constructor,
 * so it must be set before the RecyclerView uses the adapter.
 */
package com.pridevia.pridevia.api.adapters;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MessagesListData;
import com.pridevia.pridevia.api.services.model.Mission;
import com.pridevia.pridevia.ui.activities.DashboardActivity;
import com.pridevia.pridevia.ui.dialog.MessageDetailDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageHolder> {

    /**
     * Supplies the inflater, the messages list, the list view and the fragment manager.
     */
    public DashboardActivity mainActivity;

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mainActivity.getLayoutInflater().inflate(R.layout.item_message, null);
        return new MessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, final int position) {


        holder.tvMessage.setText(mainActivity.mMessages.get(position).title);
        // Both typefaces are set because a recycled row may still be bold from an unread message.
        if (mainActivity.mMessages.get(position).readed == false) {
            holder.tvMessage.setTypeface(null, Typeface.BOLD);
        }else{
            holder.tvMessage.setTypeface(null, Typeface.NORMAL);
        }
        holder.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time to find the message in the activity's
                // list.
                openDialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mainActivity.mMessages.size();
    }

    public class MessageHolder extends RecyclerView.ViewHolder {

        CustomFontTextView tvMessage;

        public MessageHolder(View itemView) {
            super(itemView);

            tvMessage = (CustomFontTextView) itemView.findViewById(R.id.txt_messages);
        }
    }

    public void openDialog(int position) {
        // Looks for an existing dialog fragment under this tag so it can be removed in the same
        // transaction.
        Fragment prev = mainActivity.getFragmentManager().findFragmentByTag("MissionDetailDialog");

        DialogFragment New = null;
        FragmentTransaction transaction = mainActivity.getFragmentManager().beginTransaction();
        if (prev != null) {
            transaction.remove(prev);
        }
        // Adding to the back stack lets Back dismiss the dialog and undo the transaction.
        transaction.addToBackStack(null);
        try {
            // Any type other than "MISSION" takes the detail dialog branch.
            if (!mainActivity.mMessages.get(position).type.equals("MISSION")) {
                New = MessageDetailDialog.newInstance(mainActivity.mMessages.get(position));
                // The read flag is set before caching so the stored list records it, and the list
                // refresh drops the bold from this row.
                mainActivity.mMessages.get(position).readed = true;
                mainActivity.mMessagesRvList.getAdapter().notifyDataSetChanged();
                MessagesListData mMessageLisCached = new MessagesListData(mainActivity.mMessages);
                CacheManager.getInstance(mainActivity.getApplication()).storeMessagesListData(mMessageLisCached);
                // show adds the dialog under the "MessageDetailDialog" tag and commits the
                // transaction.
                New.show(transaction, "MessageDetailDialog");
            }else {
                // The mission branch marks the message read and caches the list the same way but
                // opens no dialog.
                mainActivity.mMessages.get(position).readed = true;
                mainActivity.mMessagesRvList.getAdapter().notifyDataSetChanged();
                MessagesListData mMessageLisCached = new MessagesListData(mainActivity.mMessages);
                CacheManager.getInstance(mainActivity.getApplication()).storeMessagesListData(mMessageLisCached);
                List<Mission> mMissionListCached = null;
                if (CacheManager.getInstance(mainActivity).getMissionsCached() != null) {
                    mMissionListCached = CacheManager.getInstance(mainActivity).getMissionsCached().getMissions();
                }
                int selectedPosition = 0;
                int selectedMissionId = 0;
                // Advances through the cached missions until one's id equals the message id.
                for (selectedPosition = 0; mMissionListCached.get(selectedPosition).id !=  mainActivity.mMessages.get(position).id; ++selectedPosition) {

                }

                selectedMissionId = mMissionListCached.get(selectedPosition).id;

                int selectedMessageId = mainActivity.mMessages.get(position).id;

            }
        }catch (Exception e){}

    }
}
