/*
 * Fills the launch screen's offer ticker from the offers JSON array held by LauncherPageAdapter.
 * Each entry shows a logo loaded with Picasso, top and bottom text, a minutes-ago label and a
 * school name. Like the merchant strips, it reports a large fixed count and wraps each position
 * with modulo, so the same offers repeat as the list scrolls.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;

public class LauncherOfferAdapter extends RecyclerView.Adapter<LauncherOfferAdapter.LauncherOfferHolder> {

    LauncherPageAdapter origin;

    public LauncherOfferAdapter(LauncherPageAdapter adapter){
        this.origin = adapter;
    }

    @Override
    public LauncherOfferHolder onCreateViewHolder(ViewGroup parent, final int viewType){
        View item = origin.mainActivity.getLayoutInflater().inflate(R.layout.item_launcher_offer, null);

        return new LauncherOfferHolder(item);
    }

    @Override
    public void onBindViewHolder(LauncherOfferHolder holder, final int position){
        // Each field below reads the entry at position modulo the array length; with four offers,
        // position 9 shows entry 1.
        JSONArray array = origin.offers;

        try {
            Picasso
                    .get()
                    .load((array.getJSONObject(position % array.length()).getString("url")))
                    .fit()
                    .centerInside()
                    .into(holder.imgLogo);

            holder.txtTop.setText(array.getJSONObject(position % array.length()).getString("topText"));
            holder.txtBot.setText(array.getJSONObject(position % array.length()).getString("bottomText"));
            // The integer time is concatenated into the label, so a value of 5 becomes "5 min
            // ago".
            holder.txtTime.setText(array.getJSONObject(position % array.length()).getInt("time") + " min ago");
            holder.txtAt.setText(array.getJSONObject(position % array.length()).getString("school"));

        }
        catch (JSONException ex){
            // A missing key raises a JSONException that skips the remaining setText calls, so a
            // recycled holder keeps its previous values in those fields.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount(){
        // Zero offers means zero items, so onBindViewHolder never takes a position modulo zero.
        if (origin.offers.length() == 0){
            return 0;
        }
        else {
            return 10000;
        }
    }

    public class LauncherOfferHolder extends RecyclerView.ViewHolder{
        ImageView imgLogo;
        CustomFontTextView txtAt;
        CustomFontTextView txtTop;
        CustomFontTextView txtBot;
        CustomFontTextView txtTime;

        public LauncherOfferHolder(View itemView){
            super(itemView);

            imgLogo = (ImageView) itemView.findViewById(R.id.img_logo);
            txtAt = (CustomFontTextView) itemView.findViewById(R.id.txt_at);
            txtTop = (CustomFontTextView) itemView.findViewById(R.id.txt_top_title);
            txtBot = (CustomFontTextView) itemView.findViewById(R.id.txt_bot_title);
            txtTime = (CustomFontTextView) itemView.findViewById(R.id.txt_time);

        }
    }
}
