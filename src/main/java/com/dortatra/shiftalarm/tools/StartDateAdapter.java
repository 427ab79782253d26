/*
 * Draws the start-date list's rows from index-aligned label and icon lists using the
 * list_startdate layout; the labels handed to ArrayAdapter fix the row count, so a row's position
 * is its index into both lists.
 */
package com.dortatra.shiftalarm.tools;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dortatra.shiftalarm.R;

import java.util.ArrayList;

/**
 *
 * Class to display the rotating shifts in a list view
 *
 */
public class StartDateAdapter extends ArrayAdapter<String> {
	
	private final Activity activity;
	private final ArrayList names;
	private final ArrayList icons;

	/**
	 * icons needs at least as many entries as names, or getView throws IndexOutOfBoundsException.
	 */
	public StartDateAdapter(Activity activity, ArrayList names, ArrayList icons) {
		super(activity, R.layout.list_startdate, names);
		this.activity = activity;
		this.names = names;
		this.icons = icons;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		LayoutInflater inflater = activity.getLayoutInflater();
		// Each call inflates a new row; the recycled view argument is left unused.
		View rowView = inflater.inflate(R.layout.list_startdate, null, true);
		TextView nameTextView = (TextView) rowView.findViewById(R.id.schedule_name);
		View iconView = rowView.findViewById(R.id.circle);	//setBackground() needs API 16
		
		nameTextView.setText((CharSequence) names.get(position));
		
		// Below that API level the deprecated setBackgroundDrawable sets the same drawable as the
		// circle's background.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				Drawable drawable = (Drawable) icons.get(position);
				iconView.setBackgroundDrawable(drawable);
            } else {
                Drawable drawable = (Drawable) icons.get(position);
                iconView.setBackground(drawable);
            }
		
		return rowView;
		
	}
	
}
