/*
 * Shows the numbered checkout steps taken from the activity's current checkout JSON. Each row's
 * text is the matching string in the "instructions" array, with every {pin} and {code} replaced by
 * the activity's values and the result rendered as HTML. The count and the text are read from
 * mCurrentCheckout on each call, so the rows follow whatever checkout the activity holds when the
 * list is laid out.
 */
package com.pridevia.pridevia.api.adapters;

import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.MerchantBarCodeActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

public class CheckoutInstructionsAdapter extends RecyclerView.Adapter<CheckoutInstructionsAdapter.InstructionHolder> {

    public MerchantBarCodeActivity mainActivity;

    public CheckoutInstructionsAdapter(MerchantBarCodeActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @NonNull
    @Override
    public InstructionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Displays under 321 pixels tall get the compact row layout. A height of 320 uses the
        // small layout, and 321 uses the regular one.
        DisplayMetrics metrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        View view;
        if(metrics.heightPixels<321)
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkout_description_small,viewGroup,false);
        else
            view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkout_description,viewGroup,false);
        return new InstructionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstructionHolder holder, int position) {

        // Step numbers start at 1, so position 0 shows "1".
        holder.txtNumber.setText((position+1)+"");

        // The placeholders are matched as regular expressions with the braces escaped, and every
        // occurrence in the step is replaced.
        String description =
                mainActivity.mCurrentCheckout.optJSONArray("instructions")
                        .optString(position)
                        .replaceAll("\\{pin\\}", mainActivity.getPin())
                        .replaceAll("\\{code\\}", mainActivity.getCode());
        // Any HTML markup in the instruction text is rendered as styled text.
        holder.txtDescription.setText(Html.fromHtml(description));
    }

    @Override
    public int getItemCount() {
        // A checkout with no "instructions" key shows no rows.
        return mainActivity.mCurrentCheckout.has("instructions")?
                mainActivity.mCurrentCheckout.optJSONArray("instructions").length():0;
    }

    class InstructionHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtNumber;

        CustomFontTextView txtDescription;

        InstructionHolder(@NonNull View itemView) {
            super(itemView);

            txtNumber = itemView.findViewById(R.id.txt_number);
            txtDescription = itemView.findViewById(R.id.txt_description);
        }

    }
}
