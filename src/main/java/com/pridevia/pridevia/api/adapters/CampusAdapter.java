/*
 * Feeds campus rows from a fixed list to an AdapterView, showing each campus name. When a selected
 * campus id was given, the row whose id matches gets a grey background. Inflated rows keep a
 * ViewHolder in their tag, so the name view is found only once per inflated row.
 */
package com.pridevia.pridevia.api.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridevia.pridevia.R;
import com.pridevia.pridevia.api.services.CampusData;

import java.util.List;

public class CampusAdapter extends BaseAdapter {

	public static final double METERS_PER_MILE = 1609.34;
	
	private Context mContext;
	private LayoutInflater mInflater;
	private List<CampusData> mItems;
	/**
	 * This is the id of the campus to highlight. It is null when the two-argument constructor is
	 * used, and then no row is highlighted.
	 */
	private String mCampusSelected;

	public CampusAdapter(Context context, List<CampusData> list) {
		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mItems = list;
	}
	
	public CampusAdapter(Context context, List<CampusData> list, String campusSelected) {
		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mItems = list;
		mCampusSelected = campusSelected;
	}

	public int getCount() {
		return mItems.size();
	}

	public Object getItem(int position) {
		return mItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
	
	private static class ViewHolder {
		public TextView description;
	}

	/**
	 * A recycled convertView is reused together with its tagged holder. Only a null convertView
	 * causes a new inflation.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View item = convertView;

		final ViewHolder holder;
		if (item == null){
			// Because a root is passed and attachToRoot defaults to true, inflate returns the new
			// LinearLayout with the item layout attached as its child, not the item layout's own
			// root.
			item = mInflater.inflate(R.layout.item_campus, new LinearLayout(mContext));
			holder = new ViewHolder();
			
			holder.description = (TextView) item.findViewById(R.id.lbl_campus);
			
			item.setTag(holder);
		} else {
			holder = (ViewHolder) item.getTag();
		}

		if (this.getItem(position) instanceof CampusData)
		{
			CampusData campus = (CampusData) this.getItem(position);

			String description  = "";
			String name = "";
			// A null campus name is shown as an empty string.
			if (campus.getName() != null)
				name = campus.getName();

			description = name;

			holder.description.setText(description);

			// The match uses String.equals against the campus id, so a null selection or a
			// different id leaves the background unchanged.
			if (mCampusSelected != null && mCampusSelected.equals(campus.getId()))
				item.findViewById(R.id.root).setBackgroundResource(R.drawable.campus_item_selector_gray);
					
		}
		
		return item;
	}

}
