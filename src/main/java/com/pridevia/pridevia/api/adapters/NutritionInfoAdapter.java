/*
 * Lists nutrition entries from the activity's mFilteredInfos, showing each one with its merchant's
 * name and image taken from CacheManager. Tapping a row opens a dialog for that entry's pop-up
 * URL. The constructor stores the activity, and the item count, binding and click handling all
 * read from it. This class uses the framework android.app fragment classes, not the androidx ones.
 */
package com.pridevia.pridevia.api.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.MerchantData;
import com.pridevia.pridevia.api.services.NutritionInfoData;
import com.pridevia.pridevia.ui.activities.NutritionInfoActivity;
import com.pridevia.pridevia.ui.dialog.NutritionInfoDialog;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;
import com.squareup.picasso.Picasso;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public class NutritionInfoAdapter extends RecyclerView.Adapter<NutritionInfoAdapter.NutritionHolder> {

    /**
     * Owner of the filtered list, and the context passed to CacheManager and the fragment manager.
     */
    public NutritionInfoActivity mainActivity;

    class NutritionHolder extends RecyclerView.ViewHolder {
        ImageView imgMerchant;
        CustomFontTextView txtMerchantName;
        CustomFontTextView txtSportTitle;
        LinearLayout lyBase;

        NutritionHolder(View itemView) {
            super(itemView);
            imgMerchant = itemView.findViewById(R.id.img_merchant);
            txtMerchantName = itemView.findViewById(R.id.txt_merchant_name);
            txtSportTitle = itemView.findViewById(R.id.txt_sport_title);
            lyBase = itemView.findViewById(R.id.ly_base);
        }

    }

    public NutritionInfoAdapter(NutritionInfoActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @NonNull
    @Override
    public NutritionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nutrition, parent, false);
        NutritionHolder holder = new NutritionHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull NutritionHolder holder, int position) {
        final NutritionInfoData nutritionInfoData = mainActivity.mFilteredInfos.get(position);
        // The merchant is looked up in the cache on every bind. Whether a row is shown therefore
        // depends on the cache's state at that moment.
        MerchantData merchant = CacheManager.getInstance(mainActivity).getMerchant(nutritionInfoData.getMerchantId());
        if (merchant == null) {
            // An entry whose merchant is not cached still takes a position in the list, but its
            // content is hidden. It also gets no click listener in this branch.
            holder.lyBase.setVisibility(View.GONE);
        } else {
            holder.lyBase.setVisibility(View.VISIBLE);

            holder.txtMerchantName.setText(merchant.getName());
            // Every row shows the same fixed recommendation caption; only the merchant name and
            // image vary.
            holder.txtSportTitle.setText(R.string.your_sport_rd_recommends);
            Picasso.get().load(merchant.getImagePath()).into(holder.imgMerchant);

            holder.lyBase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                    FragmentManager fm = mainActivity.getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Any earlier dialog with this tag is removed in the same transaction before
                    // the new one is shown. The back-stack entry lets Back undo the show.
                    Fragment prev = fm.findFragmentByTag("NutritionInfoDialog");
                    if(prev != null) {
                        ft.remove(prev);
                    }

                    ft.addToBackStack(null);
                    NutritionInfoDialog infoDialog = NutritionInfoDialog.newInstance(nutritionInfoData.getPopUpUrl());
                    infoDialog.show(ft, "NutritionInfoDialog");
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count includes entries whose row is hidden, so it can be larger than the number of
        // visible rows.
        return mainActivity.mFilteredInfos.size();
    }
}
