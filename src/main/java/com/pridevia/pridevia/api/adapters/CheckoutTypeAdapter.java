/*
 * Lists the checkout types in the activity's mCheckoutTypes array, each with a remote icon and an
 * HTML-rendered name. Tapping one rebuilds mCheckoutTypes as a fresh copy of mAllCheckoutTypes
 * minus the entry at the tapped object's "position" index, then hands the object to
 * setCheckoutType. The list therefore offers every type except the one chosen.
 */
package com.pridevia.pridevia.api.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.MerchantBarCodeActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutTypeAdapter extends RecyclerView.Adapter<CheckoutTypeAdapter.TypeHolder> {

    public MerchantBarCodeActivity mainActivity;

    public CheckoutTypeAdapter(MerchantBarCodeActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkout_type,viewGroup,false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TypeHolder holder, int position) {

        final JSONObject current = mainActivity.mCheckoutTypes.optJSONObject(position);

        // Picasso loads the icon URL asynchronously into the row's image view.
        Picasso.get().load(current.optString("icon")).into(holder.imgCheckoutType);

        holder.txtDescription.setText(Html.fromHtml(current.optString("name")));

        holder.lyRoot.setOnClickListener(view -> {
            try {
                // Copying through toString() produces a new array, so the removal below leaves
                // mAllCheckoutTypes unchanged.
                mainActivity.mCheckoutTypes = new JSONArray(mainActivity.mAllCheckoutTypes.toString());
                // "position" is the entry's index in the full list, not its adapter position. For
                // example, with full list [A,B,C] and B shown as chosen, tapping C removes index 2
                // from a fresh copy and leaves [A,B].
                mainActivity.mCheckoutTypes.remove(current.optInt("position"));

                mainActivity.setCheckoutType(current);
            } catch (JSONException e) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read live from the activity's current array.
        return mainActivity.mCheckoutTypes.length();
    }

    class TypeHolder extends RecyclerView.ViewHolder {

        ImageView imgCheckoutType;

        CustomFontTextView txtDescription;

        LinearLayout lyRoot;

        TypeHolder(@NonNull View itemView) {
            super(itemView);

            imgCheckoutType = itemView.findViewById(R.id.img_checkout_type);
            txtDescription = itemView.findViewById(R.id.txt_description);
            lyRoot = itemView.findViewById(R.id.ly_root);
        }

    }
}
