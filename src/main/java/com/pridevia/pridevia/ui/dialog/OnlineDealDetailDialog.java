/*
 * Shows one online deal, passed in as JSON, with its logo, title and scrollable details, records
 * the opening with Leanplum, and sends the pay button to the deal's link. newInstance stores the
 * deal as a string in the fragment arguments, and onCreateView parses it back into mDeal. Keys are
 * read with getString, which throws on a missing key. One absent field therefore skips the rest of
 * the try block, including the tracking call and the pay listener.
 */
package com.pridevia.pridevia.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.leanplum.Leanplum;
import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.model.Mission;
import com.pridevia.pridevia.ui.widgets.CustomFontButton;
import com.pridevia.pridevia.ui.widgets.CustomFontTextView;
import com.squareup.picasso.Picasso;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineDealDetailDialog extends DialogFragment {

  public static final String TAG = "OnlineDealDetailDialog";

  private Mission mMission;

  private Button mAskSportsRdButton;

  private View mCancelButton;

  public JSONObject mDeal;

  public OnlineDealDetailDialog() {
  }

  public static OnlineDealDetailDialog newInstance(JSONObject deal) {
    OnlineDealDetailDialog dialog = new OnlineDealDetailDialog();
    Bundle bundle = new Bundle();

    // With a null deal no key is stored, so onCreateView gets null from
    // getArguments().getString("deal").
    if (deal != null) {
      bundle.putString("deal", deal.toString());
    }
    dialog.setArguments(bundle);

    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    try {
      mDeal = new JSONObject(getArguments().getString("deal"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Dialog dialog = getDialog();

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    View v = inflater.inflate(R.layout.fragment_dialog_online_deal, container, false);

    CustomFontTextView lblTitle = (CustomFontTextView) v.findViewById(R.id.txt_title);
    CustomFontTextView lblDescription = (CustomFontTextView) v.findViewById(R.id.txt_description);
    CustomFontButton btnPay = (CustomFontButton) v.findViewById(R.id.btn_pay);

    ImageView imgLogo = (ImageView) v.findViewById(R.id.img_logo);

    try {
      // The image value is appended to a fixed base URL. fit and centerInside scale the logo to
      // fit inside the view without cropping.
      Picasso.get().load("https://cdn.example/logos/"+mDeal.getString("image")).fit()
          .centerInside().into(imgLogo);
      lblTitle.setText(mDeal.getString("short_description"));
      lblDescription.setText(mDeal.getString("details"));
      // ScrollingMovementMethod lets long details scroll inside the text view.
      lblDescription.setMovementMethod(new ScrollingMovementMethod());
      btnPay.setText(mDeal.getString("action_text"));

      // Tracked each time the view is created, with the deal id, merchant, deal name and the
      // current local time.
      Map<String, Object> dealArgs = new HashMap<>();
      dealArgs.put("online_deal_id", mDeal.getString("id"));
      dealArgs.put("date_time", DateFormat.format("yyyy-MM-dd hh:mm:ss", new Date()).toString());
      dealArgs.put("merchant_name", mDeal.getString("brand_name"));
      dealArgs.put("deal_name", mDeal.getString("short_description"));
      Leanplum.track("OpensOnlineDealPageWithId", dealArgs);

      btnPay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          try {
            // The googlechrome scheme asks Chrome to navigate to the action link, which is
            // appended as is.
            Uri uri = Uri.parse("googlechrome://navigate?url=" + mDeal.getString("action_link"));
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            // Fall back to the plain link when Chrome is not installed
            if (i.resolveActivity(getActivity().getPackageManager()) == null) {
              // Only the data is replaced; the same ACTION_VIEW intent then goes to whatever app
              // handles the plain link.
              i.setData(Uri.parse(mDeal.getString("action_link")));
            }
            getActivity().startActivity(i);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }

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
