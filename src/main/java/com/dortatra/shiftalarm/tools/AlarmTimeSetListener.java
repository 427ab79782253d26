/*
 * Saves a time chosen in the picker for the row's alarm key, keeps the adapter's cached time in
 * step, shows it formatted and switches the alarm on.
 */
package com.dortatra.shiftalarm.tools;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.dortatra.shiftalarm.ShiftUtils;

class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {

	final AlarmTimeClickListener parent;
	final View view;

	AlarmTimeSetListener(AlarmTimeClickListener parent, View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		
		String tag = this.view.getTag().toString();
		// Stored without zero padding, so 7:05 becomes "7:5", a form both formatTime and
		// AlarmTimeClickListener accept.
		String alarmTimeString = Integer.toString(hourOfDay) + ":" + Integer.toString(minute);
		ShiftUtils.saveAlarmTime(tag, alarmTimeString);
		parent.adapter.times.set(parent.adapter.getPosition(tag), alarmTimeString);
		alarmTimeString = parent.adapter.formatTime(alarmTimeString);
		parent.textView.setText(alarmTimeString);
		// Turning an off switch on fires AlarmSwitchListener, which saves the enabled flag and
		// shows its toast.
		parent.switchView.setChecked(true);
		
	}

}
