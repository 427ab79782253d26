package com.dortatra.shiftalarm;

import static com.dortatra.shiftalarm.MainActivityTest.open;
import static com.dortatra.shiftalarm.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	static String rowText(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.schedule_name)).getText().toString();
	}

	@Test
	public void buttonsAddShiftsToTheList() {
		MainActivity activity = start();
		open(activity, R.id.menu_schedule);
		activity.findViewById(R.id.fab1).performClick();
		activity.findViewById(R.id.fab3).performClick();

		ListView list = (ListView) activity.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(activity.getString(R.string.sh_morning), rowText(list, 0));
		assertEquals(activity.getString(R.string.sh_night), rowText(list, 1));
		assertEquals("", ((TextView) activity.findViewById(R.id.textView4)).getText().toString());
	}

	@Test
	public void emptyScheduleShowsHintAndLeavingItRestoresFirstStart() {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
		preferences.edit().putBoolean("first_start", false).commit();
		ShiftUtils.saveAlarmTime("SH_MORNING", "8:0");
		MainActivity activity = start();
		open(activity, R.id.menu_schedule);
		assertEquals(activity.getString(R.string.sh_list_null), ((TextView) activity.findViewById(R.id.textView4)).getText());

		open(activity, R.id.menu_alarms);
		assertTrue(preferences.getBoolean("first_start", false));
		assertEquals(ShiftUtils.getAlarmTime("SH_DAY"), ShiftUtils.getAlarmTime("SH_MORNING"));
	}

	@Test
	public void tappedStartDateIsSelectedWhenTheScreenOpensAgain() {
		ShiftUtils.addShift("SH_MORNING");
		ShiftUtils.addShift("SH_DAY");
		ShiftUtils.addShift("SH_NIGHT");
		MainActivity activity = start();
		open(activity, R.id.menu_startdate);
		ListView list = (ListView) activity.findViewById(R.id.startdateListView);
		assertFalse(ShiftUtils.hasShiftBind());
		shadowOf(list).performItemClick(1);
		assertTrue(list.getChildAt(1).isSelected());

		open(activity, R.id.menu_alarms);
		open(activity, R.id.menu_startdate);
		list = (ListView) activity.findViewById(R.id.startdateListView);
		assertEquals(1, list.getSelectedItemPosition());
	}

	@Test
	public void currentShiftMovesOnByDaysPassedAndWraps() {
		ArrayList<String> schedule = new ArrayList<>();
		assertEquals(0, ShiftUtils.getCurrentShiftIndex(schedule));
		schedule.add("SH_MORNING");
		schedule.add("SH_DAY");
		schedule.add("SH_NIGHT");
		ShiftUtils.saveShiftBind(2);
		assertEquals(2, ShiftUtils.getCurrentShiftIndex(schedule));

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
		preferences.edit().putInt("shift_bind_day", preferences.getInt("shift_bind_day", 0) - 4).commit();
		assertEquals(0, ShiftUtils.getCurrentShiftIndex(schedule));
	}

}
