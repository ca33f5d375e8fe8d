/*
 * Renders a mixed list of deals from the host fragment's mFilteredDeals JSON array. Each row binds
 * one of two JSON shapes, chosen by the isOnline flag. Tapping a row opens the matching detail
 * dialog. Binding also serves as a one-shot trigger: if a row's id equals the fragment's pending
 * mOnlineDealId or mDealId, the adapter clears that field and opens the dialog at once. Clearing
 * first means later binds of the same row do not reopen it.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.dialog.DealDetailDialog;
import com.pridevia.pridevia.ui.dialog.OnlineDealDetailDialog;
import com.pridevia.pridevia.ui.fragments.AllDealsFragment;
import com.pridevia.pridevia.ui.fragments.OnlineDealsFragment;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.squareup.picasso.Picasso;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deals come from mainActivity's mFilteredDeals; mainActivity2 is never read here, so mainActivity
 * must be set for any callback to work (OnlineDealsFragment, an AllDealsFragment, sets it too).
 */
public class OnlineDealAdapter extends RecyclerView.Adapter<OnlineDealAdapter.OnlineDealHolder> {
    public AllDealsFragment mainActivity;
    public OnlineDealsFragment mainActivity2;

    @Override
    public OnlineDealHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root layout params from XML are not applied.
        View view = mainActivity.getActivity().getLayoutInflater().inflate(R.layout.item_online_deal, null);
        OnlineDealHolder holder = new OnlineDealHolder(view);
        return holder;
    }

    public class OnlineDealHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        CustomFontTextView txtDetail;
        CustomFontTextView txtTitle;

        public OnlineDealHolder(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.img_deal);
            txtDetail = itemView.findViewById(R.id.lbl_deal_detail);
            txtTitle = itemView.findViewById(R.id.lbl_deal_merchant);
        }
    }

    @Override
    public void onBindViewHolder(OnlineDealHolder holder, final int position) {
        // The array reference is read once per bind and shared by the click listener and the
        // lookups below.
        final JSONArray mFilteredDeals = mainActivity.mFilteredDeals;
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                openDialog(position);
            }
        };

        try {
            // Online deals read image, brand_name and short_description. The image name is
            // appended to a fixed storage URL prefix.
            if(mFilteredDeals.getJSONObject(position).optBoolean("isOnline")) {
                Picasso.get().load("https://s3.amazonaws.com/brands-pridevia/" + mFilteredDeals.getJSONObject(position ).getString("image")).fit().centerInside().into(holder.imgLogo);
                holder.txtTitle.setText(mFilteredDeals.getJSONObject(position).getString("brand_name"));
                holder.txtDetail.setText(mFilteredDeals.getJSONObject(position ).getString("short_description"));
                holder.imgLogo.setOnClickListener(clickListener);
                holder.txtDetail.setOnClickListener(clickListener);
                holder.txtTitle.setOnClickListener(clickListener);
                // mOnlineDealId is turned into a string so it can be compared with the string id.
                // It is then reset to -1, so the dialog opens only for this one bind.
                if (mFilteredDeals.getJSONObject(position).optString("id", "").equals(mainActivity.mOnlineDealId + "")) {
                    mainActivity.mOnlineDealId = -1;
                    openDialog(position);
                }
            }
            else{

                // Offline deals read dealImagePath, merchantName and description. The image is
                // cropped to fill the view instead of fitted inside it.
                Picasso.get().load ( mFilteredDeals.optJSONObject(position).optString("dealImagePath")).fit().centerCrop().into(holder.imgLogo);
                holder.txtTitle.setText(mFilteredDeals.getJSONObject(position ).getString("merchantName"));
                holder.txtDetail.setText(mFilteredDeals.getJSONObject(position).getString("description"));
                holder.imgLogo.setOnClickListener(clickListener);
                holder.txtDetail.setOnClickListener(clickListener);
                holder.txtTitle.setOnClickListener(clickListener);

                // After a match, mDealId is reset to 0, so the deep-linked deal's dialog opens
                // only once.
                if (mFilteredDeals.getJSONObject(position).optLong("dealId", 0) == mainActivity.mDealId) {
                    mainActivity.mDealId = 0;
                    openDialog(position);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the array has not been loaded yet.
        return mainActivity.mFilteredDeals == null ? 0 : mainActivity.mFilteredDeals.length();
    }

    public void openDialog(int index) {
        FragmentManager fm = mainActivity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("MissionDetailDialog");
        if(prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        DealDetailDialog dealDetailDialog = null;
        OnlineDealDetailDialog onlineDealDetailDialog = null;

        try {
            JSONObject deal = mainActivity.mFilteredDeals.getJSONObject(index);
            // An online deal passes its whole JSON object to its dialog. Other deals pass only the
            // merchantId, the dealId as a string, and a true flag.
            if (deal.optBoolean("isOnline")) {
                onlineDealDetailDialog = OnlineDealDetailDialog.newInstance(deal);
                onlineDealDetailDialog.show(ft, "OnlineDealDetailDialog");
            } else {
                dealDetailDialog = DealDetailDialog.newInstance(deal.optInt("merchantId"), deal.optString("dealId"), true);
                dealDetailDialog.show(ft, "DealFragment");
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
