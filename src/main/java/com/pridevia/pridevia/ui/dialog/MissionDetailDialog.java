/*
 * Shows the details of one mission passed in as JSON: headline, texts, a progress label, a status
 * or expiry label, and a progress bar drawn by clipping an image. newInstance turns the JSON into
 * a string in the fragment arguments, and onCreateView parses it back before filling the views.
 * Fields are read with the JSONObject opt methods. A missing key therefore gives an empty string,
 * zero, NaN or false instead of an exception.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MissionDetailDialog extends DialogFragment {

  public static final String TAG = "MissionDetailDialog";

  private Button mAskSportsRdButton;

  private View mCancelButton;

  private JSONObject mMission;

  public MissionDetailDialog() {
  }

  public static MissionDetailDialog newInstance(JSONObject mission) {
    MissionDetailDialog dialog = new MissionDetailDialog();
    Bundle bundle = new Bundle();

    // With a null mission no key is stored, so onCreateView gets null from
    // getArguments().getString("mission").
    if (mission != null) {
      bundle.putString("mission", mission.toString());
    }
    dialog.setArguments(bundle);

    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    try {
      mMission = new JSONObject(getArguments().getString("mission"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Dialog dialog = getDialog();

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    View v = inflater.inflate(R.layout.fragment_dialog_mission_details, container, false);

    CustomFontTextView lblHeadline = (CustomFontTextView) v.findViewById(R.id.lbl_mission_headline);
    CustomFontTextView lblSubHeadline = (CustomFontTextView) v.findViewById(R.id.lbl_mission_subheadline);
    CustomFontTextView lblProgress = (CustomFontTextView) v.findViewById(R.id.lbl_mission_progress);
    CustomFontTextView lblExpires = (CustomFontTextView) v.findViewById(R.id.lbl_mission_expiration);
    CustomFontTextView lblDescription= (CustomFontTextView) v.findViewById(R.id.lbl_mission_description);

    ImageView imgProgress = (ImageView) v.findViewById(R.id.img_progress);

    ClipDrawable drawProgress = (ClipDrawable)imgProgress.getDrawable();

    lblHeadline.setText(mMission.optString("headline"));
    lblSubHeadline.setText(mMission.optString("subheadline"));
    lblDescription.setText(mMission.optString("description"));

    // Only the purchase_amount_cashback stat is shown with decimal values. Every other stat,
    // including a missing one, is shown as whole counts through mission_progress.
    if (!mMission.optString("stat").equals("purchase_amount_cashback")) {
      lblProgress
          .setText(getString(R.string.mission_progress, mMission.optInt("progress"), mMission.optInt("action_qty")));
    } else {
      lblProgress.setText(
          getString(R.string.mission_progress_float, mMission.optDouble("progress"), mMission.optDouble("action_qty")));
    }

    Calendar cal = Calendar.getInstance();
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    SimpleDateFormat lblFormat = new SimpleDateFormat("'Exp.' MM/dd", Locale.US);

    try {
      // Inactive missions are labelled complete or expired; active ones are labelled complete or
      // with their end date. A missing is_active reads as false and takes the inactive branch. A
      // completed mission shows "Complete" as progress, or, for the cashback stat, the decimal
      // progress through mission_complete_progress.
      if (!mMission.optBoolean("is_active")) {
        if (mMission.optBoolean("is_completed")){
          lblExpires.setText("Mission Complete!");
          if (!mMission.optString("stat").equals("purchase_amount_cashback")) {
            lblProgress.setText("Complete");
          } else {
            lblProgress.setText(getString(R.string.mission_complete_progress, mMission.optDouble("progress")));
          }
        } else lblExpires.setText("Mission Expired!");
      } else{
        if (mMission.optBoolean("is_completed")) {
          lblExpires.setText("Mission Complete!");
          if (!mMission.optString("stat").equals("purchase_amount_cashback")) {
            lblProgress.setText("Complete");
          } else {
            lblProgress.setText(getString(R.string.mission_complete_progress, mMission.optDouble("progress")));
          }
        } else {
          // Only this branch parses a date. end_date_at_campus must match dateFormat, where T and
          // Z are literal characters, and it is shown as month and day after "Exp.".
          SimpleDateFormat format = dateFormat;
          Date expiringDate = format.parse(mMission.optString("end_date_at_campus"));
          lblExpires.setText(lblFormat.format(expiringDate));
        }
      }

    } catch (ParseException e) {
      // On a parse failure the expiry label keeps its layout text. The progress bar is still set
      // because it comes after the try block.
      e.printStackTrace();
    }

    // ClipDrawable levels run from 0 to 10000, so the ratio is scaled by 10000. For progress 3 of
    // action_qty 4 the level is 7500, and three quarters of the image shows.
    drawProgress.setLevel((int) (mMission.optDouble("progress")/mMission.optDouble("action_qty")*10000));

    mCancelButton = v.findViewById(R.id.dialog_cancel);
    mCancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    return v;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
