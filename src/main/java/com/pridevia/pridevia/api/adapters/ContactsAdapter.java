/*
 * Shows contacts held as JSON objects in the activity's contactsList. Each row has a name, a data
 * line, and either a check mark or an arrow. Selection lives in each object's "selected" flag. A
 * tap flips that flag in place on the shared object and then refreshes the whole list through the
 * activity's RecyclerView.
 */
package com.pridevia.pridevia.api.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.activities.ContactsActivity;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsHolder> {

    /**
     * The owning activity. No constructor sets it, so it must be assigned before the list asks for
     * a count or views.
     */
    public ContactsActivity mainActivity;

    @Override
    public ContactsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = mainActivity.getLayoutInflater();
        // The row is inflated with a null root, so the RecyclerView supplies default layout
        // parameters for it.
        View row = inflater.inflate(R.layout.item_contact, null);
        ContactsHolder contactsHolder = new ContactsHolder(row);
        return contactsHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsHolder holder, int position) {

        final JSONObject contact = mainActivity.contactsList.optJSONObject(position);

        // A missing "selected" key reads as false, so new contacts start unselected. Both icons
        // are set on every bind because holders are recycled.
        if(contact.optBoolean("selected")){
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.imgArrow.setVisibility(View.INVISIBLE);
        }else{
            holder.imgCheck.setVisibility(View.INVISIBLE);
            holder.imgArrow.setVisibility(View.VISIBLE);
        }

        holder.txtName.setText(contact.optString("name"));
        holder.txtData.setText(contact.optString("data"));
        holder.lyBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The toggle writes into the contact object itself, so the selection stays in
                    // contactsList after the row is recycled.
                    if(!contact.optBoolean("selected")) {
                        contact.put("selected", true);
                    }else{
                        contact.put("selected", false);
                    }
                }catch (JSONException exc){
                    exc.printStackTrace();
                }
                // The whole list is refreshed, not just this row.
                mainActivity.rvContacts.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {

        // The count is read live from the activity's JSON array.
        return mainActivity.contactsList.length();
    }

    public class ContactsHolder extends RecyclerView.ViewHolder {

        RelativeLayout lyBase;

        ImageView imgArrow;

        ImageView imgCheck;

        CustomFontTextView txtName;

        CustomFontTextView txtData;

        public ContactsHolder(@NonNull View itemView) {
            super(itemView);

            imgArrow = itemView.findViewById(R.id.img_arrow);
            imgCheck = itemView.findViewById(R.id.img_check);
            txtName = itemView.findViewById(R.id.txt_name);
            txtData = itemView.findViewById(R.id.txt_data);
            lyBase = itemView.findViewById(R.id.ly_base);
        }
    }
}
