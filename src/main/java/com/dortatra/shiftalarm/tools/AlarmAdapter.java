/*
 * Builds the rows of the alarm list, each with a shift label, an icon, an enable switch and a
 * clickable time. Switch and time views are tagged with their alarm key, through which
 * AlarmSwitchListener and AlarmTimeClickListener find the stored alarm and, via getPosition, the
 * cached entry to update. formatTime is shared with AlarmTimeSetListener so a freshly picked time
 * looks like the rest.
 */
package com.dortatra.shiftalarm.tools;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.dortatra.shiftalarm.DebugLog;
import com.dortatra.shiftalarm.R;
import com.dortatra.shiftalarm.ShiftUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One row per alarm key. Names, icons, times and flags are computed once in the constructor,
 * index-aligned with the keys; the switch and time listeners keep times and flags in step with what
 * they save, so a row built again shows the saved state.
 */
public class AlarmAdapter extends ArrayAdapter<String> {
		
	final Activity activity;
	/**
	 * Alarm keys, also handed to ArrayAdapter, which makes getPosition(key) return a row index
	 * into the cached lists.
	 */
	private final ArrayList adapterAlarms;
	private final ArrayList names;
	private final ArrayList icons;
	final ArrayList times;
	final ArrayList enabledStates;
	
	public AlarmAdapter(Activity activity, ArrayList adapterAlarms) {
		super(activity, R.layout.list_alarm, adapterAlarms);
		this.activity = activity;
		this.adapterAlarms = adapterAlarms;
		names = ShiftUtils.toLabels(adapterAlarms);
		icons = ShiftUtils.toIcons(adapterAlarms);
		times = ShiftUtils.getAlarmTimes(adapterAlarms);
		enabledStates = ShiftUtils.getAlarmSetFlags(adapterAlarms);
	}
	
	/**
	 * Parses the stored hour and minute with a fixed 24-hour pattern and locale, so parsing never
	 * depends on the device, then formats them in the device's short time style; for example "7:5"
	 * becomes "7:05 AM" in a US English locale and then "07:05 AM" after padding. An unparsable
	 * string is kept as is and only padded.
	 */
	public String formatTime(String timeString) {
		try {
			SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.GERMANY);
		    Date alarmTimeDate = df.parse(timeString);
		    timeString = DateFormat.getTimeInstance(DateFormat.SHORT).format(alarmTimeDate);
		} catch (ParseException e) {
			DebugLog.log("error parsing time string");
		}
		
		// Only a leading one-digit hour, as in "7:05 AM", is padded; "07:05" and "AM 7:05" stay.
		if (timeString.matches("\\d\\D.*"))
			timeString = "0" + timeString;
		
		return timeString;
		
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		LayoutInflater inflater = activity.getLayoutInflater();
		// A new row is inflated on each call and the recycled view is ignored, so each row gets
		// fresh listeners.
		View rowView = inflater.inflate(R.layout.list_alarm, null, true);
		TextView nameTextView = (TextView) rowView.findViewById(R.id.schedule_name);
		
		nameTextView.setText((CharSequence) names.get(position));
		
		Switch mySwitch = (Switch) rowView.findViewById(R.id.switchAlarm);
		// The state is set before the listener is attached, so filling the row never saves the
		// flag or shows a toast.
		mySwitch.setChecked((Boolean) enabledStates.get(position));
		mySwitch.setTag(adapterAlarms.get(position));
		mySwitch.setOnCheckedChangeListener(new AlarmSwitchListener(this));
		
		TextView timeTextView = (TextView) rowView.findViewById(R.id.textViewAlarm);
		String timeString = (String) times.get(position);
		timeString = formatTime(timeString);
		
		timeTextView.setText(timeString);
		timeTextView.setTag(adapterAlarms.get(position));	
		timeTextView.setOnClickListener(new AlarmTimeClickListener(this, timeTextView, mySwitch));
		
		View iconView = rowView.findViewById(R.id.circle);	//setBackground() needs API 16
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
