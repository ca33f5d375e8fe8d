/*
 * Shows the feedback issue types as a list of tappable rows for RateTransactionActivity. The types
 * come from the server setting feedback_issue_type, a pipe-separated string that both getItemCount
 * and onBindViewHolder fetch and split, so the count and the bound text come from the same source.
 * Tapping a row hands that type's text to the activity's closeIssueTypes.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.RateTransactionActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.pridevia.pridevia.utils.CacheManager;

public class IssueTypeAdapter extends RecyclerView.Adapter<IssueTypeAdapter.TypeHolder> {

    public RateTransactionActivity mainActivity;

    public IssueTypeAdapter(RateTransactionActivity activity){
        this.mainActivity = activity;
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issue_type, parent, false);

        return new TypeHolder(item);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, final int position) {

        // The escaped pattern splits on a literal pipe, since a bare | would mean regex
        // alternation; for example, "Late|Wrong item|Other" yields three rows.
        String[] typeList = CacheManager.getInstance(mainActivity).getServerSetting("feedback_issue_type").split("\\" + "|");

        holder.lyRoot.setOnClickListener(view -> {
            mainActivity.closeIssueTypes(typeList[position]);
        });

        holder.txtDescription.setText(typeList[position]);

        // Hides the separator under the final row so no line is drawn below the last type.
        if(position == typeList.length - 1){
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        String[] typeList = CacheManager.getInstance(mainActivity).getServerSetting("feedback_issue_type").split("\\" + "|");

        return typeList.length;
    }


    class TypeHolder extends RecyclerView.ViewHolder {
        CustomFontTextView txtDescription;
        LinearLayout lyRoot;
        View divider;
        TypeHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            txtDescription = itemView.findViewById(R.id.txt_description);
            lyRoot = itemView.findViewById(R.id.ly_root);
        }
    }
}
