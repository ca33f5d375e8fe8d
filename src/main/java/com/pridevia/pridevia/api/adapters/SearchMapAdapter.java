/*
 * Shows the host MapSearchActivity's current place autocomplete predictions by reading its
 * searchResults list directly, so the activity must call a notify method after replacing that
 * list. Each row puts the prediction's primary text in txtBot and its secondary text in txtTop.
 * Tapping a row passes the prediction back to selectPlace.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.MapSearchActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

import java.util.List;

public class SearchMapAdapter extends RecyclerView.Adapter<SearchMapAdapter.SearchMapResultHolder> {

    MapSearchActivity origin;
    public SearchMapAdapter(MapSearchActivity origin) {
        this.origin = origin;
    }

    @NonNull
    @Override
    public SearchMapResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = origin.getLayoutInflater().inflate(R.layout.item_map_search, null);
        return new SearchMapResultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchMapResultHolder holder, int position) {

        AutocompletePrediction extPrediction = origin.searchResults.get(position);

        try {
            // A null style argument returns the text without highlighted spans. If any step here
            // throws, the exception is printed and the remaining steps are skipped, including
            // setting the click listener.
            holder.txtBot.setText(extPrediction.getPrimaryText(null).toString());
            holder.txtTop.setText(extPrediction.getSecondaryText(null).toString());

            holder.lyItem.setOnClickListener(view -> {
                origin.selectPlace(extPrediction);
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        List<AutocompletePrediction> searchResults = origin.searchResults;
        // A null list, as before any search, counts as zero rows.
        return searchResults == null ? 0 : searchResults.size();
    }

    public class SearchMapResultHolder extends RecyclerView.ViewHolder{

        CustomFontTextView txtBot, txtTop;
        RelativeLayout lyItem;

        public SearchMapResultHolder(@NonNull View itemView) {
            super(itemView);

            lyItem  = itemView.findViewById(R.id.ly_item);
            txtBot  = itemView.findViewById(R.id.txt_bot_title);
            txtTop  = itemView.findViewById(R.id.txt_top_title);

        }
    }
}
