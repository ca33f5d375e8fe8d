/*
 * RecyclerView adapter that lists the merchants held by a TestParallax activity, showing each
 * merchant's name and image. There is no constructor, so the public mainActivity field must be
 * assigned before the RecyclerView asks for counts or views. The holder looks up distance, deals
 * and rewards labels too, but binding fills only the name and image.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.ui.activities.TestParallax;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.squareup.picasso.Picasso;

public class MerchantsMapAdapter extends RecyclerView.Adapter<MerchantsMapAdapter.MerchantHolder> {

    /**
     * Source of both the inflater and the merchants list; nothing here sets it.
     */
    public TestParallax mainActivity;

    @Override
    public MerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row's root layout params from the XML are not
        // applied.
        View itemView = mainActivity.getLayoutInflater().inflate(R.layout.item_merchant, null);
        return new MerchantHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MerchantHolder holder, int position) {
        final MerchantData merchant = mainActivity.merchants.get(position);

        holder.name.setText(merchant.getName()+"                                                                  ");

        // fit() waits until the image view is measured and resizes to its bounds, and centerInside
        // keeps the whole image visible within them.
        Picasso.get().load(merchant.getImagePath()).fit().centerInside().into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Counts the same activity list that onBindViewHolder indexes into.
        return mainActivity.merchants.size();
    }

    public class MerchantHolder extends RecyclerView.ViewHolder {

        public CustomFontTextView name, distance, deals, rewards;
        public ImageView image;

        public MerchantHolder(View itemView) {
            super(itemView);

            name = (CustomFontTextView) itemView.findViewById(R.id.lbl_merchant);
            distance = (CustomFontTextView) itemView.findViewById(R.id.lbl_merchant_distance);
            deals = (CustomFontTextView) itemView.findViewById(R.id.lbl_merchant_deals);
            rewards = (CustomFontTextView) itemView.findViewById(R.id.lbl_merchant_rewards);
            image = (ImageView) itemView.findViewById(R.id.img_merchant);
        }
    }
}
