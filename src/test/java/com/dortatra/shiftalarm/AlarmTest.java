package com.dortatra.shiftalarm;

import static com.dortatra.shiftalarm.MainActivityTest.open;
import static com.dortatra.shiftalarm.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dortatra.shiftalarm.tools.AlarmAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	MainActivity activity;
	ListView list;

	@Before
	public void openAlarms() {
		for (String shift : new String[] {"SH_MORNING", "SH_NIGHT", "SH_MORNING", "SH_DAY_OFF"})
			ShiftUtils.addShift(shift);
		ShiftUtils.saveAlarmTime("SH_NIGHT", "21:45");
		activity = start();
		list = (ListView) activity.findViewById(R.id.alarmListView);
	}

	// A row scrolled off screen and back is built again.
	View rebuilt(int position, int id) {
		return list.getAdapter().getView(position, null, list).findViewById(id);
	}

	@Test
	public void eachShiftTypeButDayOffHasOneRow() {
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.sh_night), ScheduleTest.rowText(list, 1));
	}

	@Test
	public void switchSavesFlagAndToasts() {
		((Switch) list.getChildAt(0).findViewById(R.id.switchAlarm)).setChecked(true);
		assertEquals(Arrays.asList(true, false), ShiftUtils.getAlarmSetFlags(new ArrayList<>(Arrays.asList("SH_MORNING", "SH_NIGHT"))));
		assertEquals(activity.getString(R.string.toast_alarm_on), ShadowToast.getTextOfLatestToast());
		assertTrue(((Switch) rebuilt(0, R.id.switchAlarm)).isChecked());
	}

	@Test
	public void pickedTimeIsSavedShownAndTurnsAlarmOn() {
		TextView time = (TextView) list.getChildAt(1).findViewById(R.id.textViewAlarm);
		time.performClick();
		TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
		assertEquals(21, shadowOf(dialog).getHourOfDay());
		assertEquals(45, shadowOf(dialog).getMinute());

		dialog.updateTime(7, 5);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("7:5", ShiftUtils.getAlarmTime("SH_NIGHT"));
		assertTrue(time.getText().toString().startsWith("07:05"));
		assertTrue(((Switch) list.getChildAt(1).findViewById(R.id.switchAlarm)).isChecked());
		assertTrue(((TextView) rebuilt(1, R.id.textViewAlarm)).getText().toString().startsWith("07:05"));
	}

	@Test
	public void onlyAOneDigitLeadingHourIsPadded() {
		AlarmAdapter adapter = (AlarmAdapter) list.getAdapter();
		Locale.setDefault(Locale.KOREA);
		assertEquals("\uC624\uC804 7:05", adapter.formatTime("7:5"));
		Locale.setDefault(Locale.GERMANY);
		assertEquals("07:05", adapter.formatTime("7:5"));
	}

}
