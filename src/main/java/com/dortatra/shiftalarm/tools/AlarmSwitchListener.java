/*
 * Persists a flipped alarm switch for the key in its tag, mirrors the new state into the adapter's
 * cached flags so rebuilt rows match, and toasts whether the alarm is now on or off.
 */
package com.dortatra.shiftalarm.tools;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.dortatra.shiftalarm.R;
import com.dortatra.shiftalarm.ShiftUtils;

class AlarmSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final AlarmAdapter adapter;

	AlarmSwitchListener(AlarmAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton switchButton, boolean switchState) {
		String tag = switchButton.getTag().toString();
		String toastText;
		ShiftUtils.saveAlarmSet(tag, switchState);
		// getPosition returns the first row whose key equals the tag.
		adapter.enabledStates.set(adapter.getPosition(tag), switchState);
		
		//toast text
		if (switchState)
			toastText = adapter.activity.getResources().getString(R.string.toast_alarm_on);
		else
			toastText = adapter.activity.getResources().getString(R.string.toast_alarm_off);
		
		Toast.makeText(adapter.activity, toastText, Toast.LENGTH_SHORT).show();
	}

}
