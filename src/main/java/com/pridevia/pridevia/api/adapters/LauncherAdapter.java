/*
 * Drives the five-page intro carousel of LaunchActivity. Each position maps to a fixed pair of
 * foreground and background drawables, and nothing else is bound. The adapter also carries public
 * JSON lists and implements VolleyResponse with empty callbacks.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.interfaces.VolleyResponse;
import com.pridevia.pridevia.ui.activities.LaunchActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class LauncherAdapter extends RecyclerView.Adapter<LauncherAdapter.LauncherHolder> implements
        VolleyResponse {

    /**
     * Must be assigned before the first view is created, because onCreateViewHolder uses its
     * layout inflater.
     */
    public LaunchActivity mainActivity;
    public ArrayList<JSONObject> offers;
    public ArrayList<JSONObject> merchants1;
    public ArrayList<JSONObject> merchants2;
    public ArrayList<JSONObject> merchants3;

    @Override
    public LauncherHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating with no parent means the inflater does not apply the item layout's root layout
        // parameters.
        View item = mainActivity.getLayoutInflater().inflate(R.layout.item_launcher, null);

        return new LauncherHolder(item);
    }

    @Override
    public void onBindViewHolder(LauncherHolder holder, final int position) {

        // Positions outside 0 to 4 would fall through without binding; getItemCount keeps every
        // position in that range.
        switch (position){
            case 0:
                holder.imgIntro.setImageResource(R.drawable.intro01);
                holder.imgIntroBack.setImageResource(R.drawable.intro01back);
                break;
            case 1:
                holder.imgIntro.setImageResource(R.drawable.intro02);
                holder.imgIntroBack.setImageResource(R.drawable.intro02back);
                break;
            case 2:
                holder.imgIntro.setImageResource(R.drawable.intro03);
                holder.imgIntroBack.setImageResource(R.drawable.intro04back);
                break;
            case 3:
                holder.imgIntro.setImageResource(R.drawable.intro04);
                holder.imgIntroBack.setImageResource(R.drawable.intro04back);
                break;
            case 4:
                holder.imgIntro.setImageResource(R.drawable.intro05);
                holder.imgIntroBack.setImageResource(R.drawable.intro05back);
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Fixed at five to match the cases handled in onBindViewHolder.
        return 5;
    }

    public class LauncherHolder extends  RecyclerView.ViewHolder{
        ImageView imgIntro;
        ImageView imgIntroBack;
        RelativeLayout lyBase;
        public LauncherHolder (View itemView) {
            super(itemView);

            // The front and background images are looked up here; lyBase is not assigned in this
            // constructor.
            imgIntro = itemView.findViewById(R.id.img_intro);
            imgIntroBack = itemView.findViewById(R.id.img_intro_bkg);
        }
    }

    @Override
    public void onResponse(String response, String requestCode[]) {

    }

    @Override
    public void onError(VolleyError error, String requestCode[]) {

    }
}
