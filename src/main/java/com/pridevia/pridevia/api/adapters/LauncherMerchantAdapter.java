/*
 * Feeds one of three merchant-logo strips on the launch screen from JSON arrays held by
 * LauncherPageAdapter, with the strip chosen by the list number given at construction. It reports
 * a large fixed count and wraps positions with modulo, so the strip seems to scroll endlessly over
 * the same logos. Each successful logo load clears the launch activity's shouldKeepSplash flag.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;

public class LauncherMerchantAdapter extends RecyclerView.Adapter<LauncherMerchantAdapter.LauncherMerchantHolder> {

    LauncherPageAdapter origin;
    /**
     * The value 1 selects merchants1, 2 selects merchants2, and any other value selects
     * merchants3.
     */
    int list;

    public LauncherMerchantAdapter(LauncherPageAdapter adapter, int list){
        this.origin = adapter;
        this.list = list;
    }

    @Override
    public LauncherMerchantHolder onCreateViewHolder(ViewGroup parent, final int viewType){
        View item = origin.mainActivity.getLayoutInflater().inflate(R.layout.item_launcher_merchant,null);

        return new LauncherMerchantHolder(item);
    }

    @Override
    public void onBindViewHolder(LauncherMerchantHolder holder, final int position){

        JSONArray array;
        if(list == 1){
            array = origin.merchants1;
        }
        else if(list == 2){
            array = origin.merchants2;
        }
        else{
            array = origin.merchants3;
        }

        try {
            // The position wraps over the array, so with three logos, position 7 loads index 1. A
            // successful load sets shouldKeepSplash to false, so the first logo that loads is
            // enough to clear it.
            Picasso.get().load(array.getJSONObject(position % array.length()).getString("url")).fit().centerInside().into(holder.imgLogo,new Callback() {
                @Override
                public void onSuccess() {
                    origin.mainActivity.shouldKeepSplash = false;
                }

                @Override
                public void onError(Exception ex) {

                }
            });
        }
        catch (JSONException ex){
            // A missing url or a malformed entry is only logged, and that cell gets no new image.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount(){
        JSONArray array;
        if(list == 1){
            array = origin.merchants1;
        }
        else if(list == 2){
            array = origin.merchants2;
        }
        else{
            array = origin.merchants3;
        }
        // An empty array reports no items, which also keeps onBindViewHolder from taking a
        // position modulo zero.
        if(array.length() == 0){
            return 0;
        }
        // A large fixed count lets the modulo in onBindViewHolder cycle through the logos many
        // times.
        return 10000;
    }

    public class LauncherMerchantHolder extends RecyclerView.ViewHolder{
        ImageView imgLogo;
        public LauncherMerchantHolder(View itemView){
            super(itemView);

            imgLogo = (ImageView) itemView.findViewById(R.id.img_logo);
        }
    }
}
