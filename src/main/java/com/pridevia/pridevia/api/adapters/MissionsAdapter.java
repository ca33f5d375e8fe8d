/*
 * Builds one list row per mission from the host fragment's filteredMissions JSON array, and opens
 * a detail dialog for the tapped mission. The adapter has no constructor, so missionsFragment must
 * be assigned before the list asks for rows. getItemCount, onBindViewHolder and openDialog all
 * index that same array. Binding fills the texts, the progress bar, the expiry label, the status
 * overlay and the image. A click calls openDialog with the row's position, which reads the mission
 * again by index.
 */
package com.pridevia.pridevia.api.adapters;

import android.graphics.drawable.ClipDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.dialog.MissionDetailDialog;
import com.pridevia.pridevia.ui.fragments.MissionsFragment;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.squareup.picasso.Picasso;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class MissionsAdapter extends RecyclerView.Adapter<MissionsAdapter.MissionsHolder> {
    /**
     * Source of the mission array, the activity used for string resources, and the fragment
     * manager used for dialogs.
     */
    public MissionsFragment missionsFragment;


    @Override
    public MissionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the row take its layout params
        // from the RecyclerView without adding it twice.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mission, parent, false);
        MissionsHolder holder = new MissionsHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder( MissionsHolder holder, final int position) {
        JSONObject mission = missionsFragment.filteredMissions.optJSONObject(position);

        // set label
        holder.lblMissionHeadline.setText(mission.optString("headline"));
        holder.lblMissionDescription.setText(mission.optString("subheadline"));
        // Missions whose stat is purchase_amount_cashback show progress as decimals; all others
        // show it as whole numbers.
        if(!mission.optString("stat").equals("purchase_amount_cashback")) {
            holder.lblMissionProgress.setText(missionsFragment.getActivity().getString(R.string.mission_progress, mission.optInt("progress"), mission.optInt("action_qty")));
        }else {
            holder.lblMissionProgress.setText(missionsFragment.getActivity().getString(R.string.mission_progress_float, mission.optDouble("progress"), mission.optDouble("action_qty")));
        }

        // progress
        holder.progress.setLevel((int) (mission.optDouble("progress") / mission.optDouble("action_qty") * 10000));

        // The trailing Z is quoted, so it is matched as a literal character. The timestamp is
        // therefore read in the device's default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        Calendar c = Calendar.getInstance();
        DateFormat sdf = new SimpleDateFormat("'Epx.' MM/dd", Locale.US); // the format of your date
        try {
            // A missing key gives an empty string, which makes parse throw. In that case the
            // expiry label keeps whatever text the recycled row already held.
            Date date = df.parse(mission.optString("end_date_at_campus"));
            String expirationDate = sdf.format(date);
            holder.lblMissionExpiration.setText(expirationDate);
        } catch (ParseException e){
            e.printStackTrace();
        }

        // Four states are possible. An inactive mission hides its expiry and shows the status
        // overlay with either Complete or Expired. An active mission shows its expiry, and the
        // overlay appears only once the mission is completed.
        if (!mission.optBoolean("is_active")) {

            holder.lblMissionExpiration.setVisibility(View.INVISIBLE);
            if (mission.optBoolean("is_completed")) {
                holder.lyStatus.setVisibility(View.VISIBLE);
                holder.lblComplete.setVisibility(View.VISIBLE);
                // For cashback missions, a completed row shows the decimal progress amount instead
                // of the word Complete.
                if(!mission.optString("stat").equals("purchase_amount_cashback")) {
                    holder.lblMissionProgress.setText("Complete");
                }else {
                    holder.lblMissionProgress.setText(missionsFragment.getActivity().getString(R.string.mission_complete_progress, mission.optDouble("progress")));
                }
                holder.lblExpired.setVisibility(View.GONE);
            } else {
                holder.lyStatus.setVisibility(View.VISIBLE);
                holder.lblComplete.setVisibility(View.GONE);
                holder.lblMissionProgress.setVisibility(View.VISIBLE);
                holder.lblExpired.setVisibility(View.VISIBLE);
            }
        } else {
            holder.lblMissionExpiration.setVisibility(View.VISIBLE);
            if (mission.optBoolean("is_completed")) {
                holder.lyStatus.setVisibility(View.VISIBLE);
                holder.lblComplete.setVisibility(View.VISIBLE);
                if(!mission.optString("stat").equals("purchase_amount_cashback")) {
                    holder.lblMissionProgress.setText("Complete");
                }else {
                    holder.lblMissionProgress.setText(missionsFragment.getActivity().getString(R.string.mission_complete_progress, mission.optDouble("progress")));
                }
                holder.lblExpired.setVisibility(View.GONE);
            } else {
                // An active, incomplete mission hides the whole status overlay. Because rows are
                // recycled, the overlay must be hidden explicitly here.
                holder.lyStatus.setVisibility(View.GONE);
                holder.lblMissionProgress.setVisibility(View.VISIBLE);
            }
        }

        // The literal text "null" and a key that is absent both count as no image here.
        if (mission.optString("default_app_image", "null").equals("null") && mission.optString("campus_app_image", "null").equals("null")) {
            // Used only when neither image key holds a usable value. A missing event_id reads as 0
            // and falls through to the default icon.
            switch (mission.optInt("event_id")) {
                case 1 :
                    holder.imgMission.setImageResource(R.drawable.mission_img1);
                    break;
                case 2 :
                    holder.imgMission.setImageResource(R.drawable.mission_img2);
                    break;
                case 3 :
                    holder.imgMission.setImageResource(R.drawable.mission_img3);
                    break;
                case 4 :
                    holder.imgMission.setImageResource(R.drawable.mission_img4);
                    break;
                case 5 :
                    holder.imgMission.setImageResource(R.drawable.mission_img5);
                    break;
                case 6 :
                    holder.imgMission.setImageResource(R.drawable.mission_img6);
                    break;
                case 7 :
                    holder.imgMission.setImageResource(R.drawable.mission_img7);
                    break;
                case 8 :
                    holder.imgMission.setImageResource(R.drawable.mission_img8);
                    break;
                case 17 :
                    holder.imgMission.setImageResource(R.drawable.mission_img9);
                    break;
                default :
                    holder.imgMission.setImageResource(R.drawable.ic_blue_pridevia);
            }
        } else {
            // When both image keys are present, the campus image is used in preference to the
            // default one.
            if (mission.optString("campus_app_image","null").equals("null"))
                Picasso.get().load(mission.optString("default_app_image", "")).into(holder.imgMission);
            else
                Picasso.get().load(mission.optString("campus_app_image","")).into(holder.imgMission);
        }
        
        // The listener captures the position at bind time. openDialog then looks the mission up
        // again in filteredMissions at that index.
        holder.lyBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
                openDialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return missionsFragment.filteredMissions.length();
    }

    /**
     * Caches the row's child views so that binding avoids repeated findViewById calls.
     */
    public class MissionsHolder extends RecyclerView.ViewHolder {
        public CustomFontTextView lblMissionHeadline;
        public CustomFontTextView lblMissionProgress;
        public CustomFontTextView lblMissionExpiration;
        public CustomFontTextView lblMissionDescription;
        public LinearLayout lyItem;
        public RelativeLayout lyStatus;
        public LinearLayout lyBase;
        public CustomFontTextView lblComplete;
        public CustomFontTextView lblExpired;
        public ImageView imgMission;
        public ImageView imgProgress;
        ClipDrawable progress;


        public MissionsHolder(View itemView) {
            super(itemView);
            lblMissionHeadline = itemView.findViewById(R.id.lbl_mission_headline);
            lblMissionProgress = itemView.findViewById(R.id.lbl_mission_progress);
            lblMissionExpiration = itemView.findViewById(R.id.lbl_mission_expiration);
            lblMissionDescription = itemView.findViewById(R.id.lbl_mission_description);
            lyItem = itemView.findViewById(R.id.ly_mission_item);
            lyStatus = itemView.findViewById(R.id.ly_status);
            lyBase = itemView.findViewById(R.id.ly_base);
            lblComplete = itemView.findViewById(R.id.lbl_complete);
            lblExpired = itemView.findViewById(R.id.lbl_expired);
            imgMission = itemView.findViewById(R.id.img_mission);
            imgProgress = itemView.findViewById(R.id.img_progress);
            // The img_progress view must hold a ClipDrawable, or this cast throws when the holder
            // is created.
            progress = (ClipDrawable) imgProgress.getDrawable();
        }
    }

    /**
     * Any dialog still registered under the same tag is removed in the same transaction that shows
     * the new one, so only one detail dialog exists at a time. The transaction is also added to
     * the back stack, so Back pops it. Any exception from creating or showing the dialog is only
     * printed.
     */
    public void openDialog(int index) {
        FragmentManager fm = missionsFragment.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag("MissionDetailDialog");
        if(prev != null) {
            ft.remove(prev);
        }

        ft.addToBackStack(null);
        MissionDetailDialog missionDetailDialog = null;

        try {
            missionDetailDialog = MissionDetailDialog.newInstance(missionsFragment.filteredMissions.optJSONObject(index));
            missionDetailDialog.show(ft, "MissionDetailDialog");
        }catch (Exception e) {
            e.printStackTrace();
        }

    }
}
