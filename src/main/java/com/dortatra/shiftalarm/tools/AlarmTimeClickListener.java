/*
 * Opens a time picker for one alarm row, starting at the saved time for the key in the clicked
 * view's tag and following the system 24-hour setting; AlarmTimeSetListener then saves the choice
 * and updates this row's text and switch.
 */
package com.dortatra.shiftalarm.tools;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dortatra.shiftalarm.MyApplication;
import com.dortatra.shiftalarm.ShiftUtils;

class AlarmTimeClickListener implements View.OnClickListener {

	final AlarmAdapter adapter;
	final TextView textView;
	final Switch switchView;

	AlarmTimeClickListener(AlarmAdapter adapter, TextView textView, Switch switchView) {
		this.adapter = adapter;
		this.textView = textView;
		this.switchView = switchView;
	}

	@Override
	public void onClick(final View view) {
		
		String tag = view.getTag().toString();
		String time = ShiftUtils.getAlarmTime(tag);
		// The saved time must read hour, colon, minute, such as "7:5", which gives h = 7 and m =
		// 5.
		String[] timeArray = time.split(":");
		int h = Integer.parseInt(timeArray[0]);
		int m = Integer.parseInt(timeArray[1]);
		
		TimePickerDialog timePickerDialog = new TimePickerDialog(
			adapter.activity,
			new AlarmTimeSetListener(this, view),
			h, m,
			android.text.format.DateFormat.is24HourFormat(MyApplication.getAppContext())
		);
		
		timePickerDialog.show();
		
	}

}
