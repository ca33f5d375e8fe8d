/*
 * Binds the DashboardFragment's filteredMerchants list into dashboard rows for a RecyclerView,
 * reading the list, the eGift flags, the last known location and openMerchant straight from that
 * fragment. Each bind first resets the deal and reward icons, then chooses icons, the
 * all-locations tag, row sizing, credits text, logo image, click handling and distance from the
 * merchant's data and the fragment's state. getItemCount reads the same list, so the fragment has
 * to notify this adapter after it changes filteredMerchants. Tapping a row passes the merchant id
 * back to the fragment's openMerchant.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.ui.fragments.DashboardFragment;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.squareup.picasso.Picasso;

import java.util.Locale;

/**
 * Provides Dashboard merchants list with required information.
 */

public class MerchantDashboardAdapter extends RecyclerView.Adapter<MerchantDashboardAdapter.MerchantHolder> {

    /**
     * Converts the meters returned by Location.distanceTo into miles, e.g. 3218.68 m / 1609.34 =
     * 2.0 miles.
     */
    public final static double METERS_PER_MILE = 1609.34;

    /**
     * Every bind reads its data and flags from this fragment, so it must stay attached while the
     * list is shown.
     */
    public DashboardFragment mainActivity;

    public MerchantDashboardAdapter(DashboardFragment dashboard) {
        mainActivity = dashboard;
    }

    @Override
    public MerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_merchant_dashboard, parent, false);

        return new MerchantHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MerchantHolder holder, final int position) {
        String distanceMileText = mainActivity.getString(R.string.distance_one_mile);
        String distanceMilesText = mainActivity.getString(R.string.distance_miles);

        final CacheManager.MerchantWithRewards merchant = mainActivity.filteredMerchants.get(position);
        // Both icons are hidden first because holders are recycled; a row that earlier showed an
        // icon would otherwise keep it.
        holder.imgDeals.setVisibility(View.INVISIBLE);
        holder.imgRewards.setVisibility(View.INVISIBLE);

        // Set to true if any deal in the merchant's list is available; the loop checks every deal
        // and does not stop early.
        Boolean dealAvailable = false;
        for(MerchantData.Deal deal : merchant.getMerchant().getDeals()) {
            if(deal.isAvailable()) {
                dealAvailable = true;
            }
        }
        if(dealAvailable)
            holder.imgDeals.setVisibility(View.VISIBLE);
        // A null or empty rewards list leaves the reward icon hidden.
        if(merchant.getRewards() != null && merchant.getRewards().size() > 0)
            holder.imgRewards.setVisibility(View.VISIBLE);

        // The tag needs the merchant's everywhere flag and both fragment flags; otherwise GONE so
        // it takes no space in the row.
        if (merchant.getMerchant().showEverywhereLabel() && mainActivity.hasMixedEgift && mainActivity.hasEGift){
            holder.txtAllLocations.setVisibility(View.VISIBLE);
        }else {
            holder.txtAllLocations.setVisibility(View.GONE);
        }

        // With an available deal but no rewards, the reward slot shows the deal dollar drawable
        // and the deal icon is hidden, so only one icon appears; clearing the tint keeps the
        // drawable's own colors.
        if(dealAvailable && (merchant.getRewards() == null || merchant.getRewards().size() <= 0)){
            holder.imgDeals.setVisibility(View.INVISIBLE);
            holder.imgRewards.setVisibility(View.VISIBLE);
            holder.imgRewards.setImageDrawable(mainActivity.getActivity().getDrawable(R.drawable.ic_deal_dollar));
            ImageViewCompat.setImageTintList(holder.imgRewards, null);

        }else {
            // The default drawable is set again on every bind so a recycled row does not keep the
            // deal dollar image.
            holder.imgRewards.setImageDrawable(mainActivity.getActivity().getDrawable(R.drawable.moch));
            ImageViewCompat.setImageTintList(holder.imgRewards, null);
        }
        holder.txtMerchantName.setText(merchant.getMerchant().getName());

        // Density turns dp into pixels and adding 0.5f rounds to nearest, e.g. at density 2.0, 10
        // dp gives 20.5, cast to 20 px, and 2 dp gives 4 px.
        float scale = mainActivity.getContext().getResources().getDisplayMetrics().density;

        // In the mixed eGift mode only the logo's top margin changes: 2 dp for merchants showing
        // the everywhere tag, 10 dp for the rest.
        if (mainActivity.hasEGift == true && mainActivity.hasMixedEgift == true){
            int marginTopInPixels10 = (int) (10 * scale + 0.5f);
            int  marginTopInPixels2 = (int) (2 * scale + 0.5f);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) holder.imgMergantLogoImage.getLayoutParams();
            if (merchant.getMerchant().showEverywhereLabel()){
                if (mainActivity.hasMixedEgift && mainActivity.hasEGift){
                    mlp.setMargins(0, marginTopInPixels2, 0, 0);
                }else {
                    mlp.setMargins(0, marginTopInPixels10, 0, 0);
                }
            }else {
                mlp.setMargins(0, marginTopInPixels10, 0, 0);
            }
        }else {
            // Outside that mode the address line is removed and the row gets fixed sizes: root 85
            // dp high, content 70 dp high, logo 60 by 60 dp.
            holder.txtAddress.setVisibility(View.GONE);
            int scaledSizeInPixels60 = (int) (60 * scale + 0.5f);
            int scaledSizeInPixels75 = (int) (85 * scale + 0.5f);
            int scaledSizeInPixels65 = (int) (70 * scale + 0.5f);
            holder.lyRoot.getLayoutParams().height = scaledSizeInPixels75;
            holder.lyContent.getLayoutParams().height = scaledSizeInPixels65;
            holder.imgMergantLogoImage.getLayoutParams().width = scaledSizeInPixels60;
            holder.imgMergantLogoImage.getLayoutParams().height = scaledSizeInPixels60;
        }


        double credits = merchant.getMerchant().getCredits().getAvailable();

        if (credits > 0){
            // Locale.US keeps a point as the decimal separator whatever the device locale, e.g.
            // 5.5 becomes "$5.50"; zero or negative credits hide the field.
            holder.txtCredits.setText(String.format(Locale.US,"$%.2f", credits));
            holder.txtCredits.setVisibility(View.VISIBLE);
        }else {
            holder.txtCredits.setVisibility(View.GONE);
        }

// sets picasso logging, shows distinct logging per image in LogCat
        Picasso.get().setLoggingEnabled(true);
        // Picasso loads the logo asynchronously into the row's logo view.
        Picasso.get().load(merchant.getMerchant().getMerchantListImagePath()).into(holder.imgMergantLogoImage);

        // A new listener is set on each bind and captures this row's merchant, so a recycled row
        // opens the merchant it now shows.
        holder.lyContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.openMerchant(merchant.getMerchant().getId());
            }
        });

        // Coordinates of exactly 0,0 count as no location, and without a last known location in
        // the fragment there is nothing to measure from; either case hides the distance.
        if ((merchant.getMerchant().getCoordinates().getLatitude() == 0 && merchant.getMerchant().getCoordinates().getLongitude() == 0) || mainActivity.lastKnowLocation == null){
            holder.txtDistance.setVisibility(View.GONE);
        } else {
            // Distance in miles is distanceTo's meters divided by METERS_PER_MILE, e.g. 4828 m
            // gives about 3.0, passed as the argument to the distance_miles format string.
            holder.txtDistance.setVisibility(View.VISIBLE);
            if (mainActivity.lastKnowLocation.distanceTo(merchant.getMerchant().getLocation()) / METERS_PER_MILE == 0){
                holder.txtDistance.setText(distanceMileText);
            } else {
                holder.txtDistance.setText(String.format(Locale.US, distanceMilesText, (mainActivity.lastKnowLocation.distanceTo(merchant.getMerchant().getLocation()) / METERS_PER_MILE)));
            }
            holder.txtDistance.setText(String.format(Locale.US, distanceMilesText, (mainActivity.lastKnowLocation.distanceTo(merchant.getMerchant().getLocation()) / METERS_PER_MILE)));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same fragment list that onBindViewHolder indexes into.
        return mainActivity.filteredMerchants.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding does not repeat findViewById.
     */
    class MerchantHolder extends RecyclerView.ViewHolder{

        CustomFontTextView txtCredits, txtDistance, txtMerchantName, txtAddress, txtAllLocations;
        ImageView imgMergantLogoImage, imgRewards, imgDeals;
        RelativeLayout lyContent, lyRoot;
        MerchantHolder(View itemView) {
            super(itemView);
            txtCredits =  itemView.findViewById(R.id.txt_credits);
            txtDistance =  itemView.findViewById(R.id.txt_distance);
            txtMerchantName = itemView.findViewById(R.id.txt_merchant_name);
            txtAddress =  itemView.findViewById(R.id.txt_address);
            imgMergantLogoImage =  itemView.findViewById(R.id.merchant_logo_image);
            imgRewards =  itemView.findViewById(R.id.img_rewards);
            imgDeals =  itemView.findViewById(R.id.img_deals);
            lyContent = itemView.findViewById(R.id.ly_content);
            lyRoot = itemView.findViewById(R.id.ly_root);
            txtAllLocations = itemView.findViewById(R.id.txt_all_locations_tag);
        }
    }
}
