package com.dortatra.shiftalarm;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.dortatra.shiftalarm.tools.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The schedule, its start binding, the alarms and the alarm tone, all kept in the default shared
 * preferences. Shift keys index the labels and icons below.
 */
public class ShiftUtils {

	private static final List<String> SHIFTS = Arrays.asList("SH_MORNING", "SH_DAY", "SH_NIGHT", "SH_DAY_OFF");
	private static final int[] LABELS = {R.string.sh_morning, R.string.sh_day, R.string.sh_night, R.string.sh_day_off};
	private static final int[] ICONS = {R.drawable.sh_morning, R.drawable.sh_day, R.drawable.sh_night, R.drawable.sh_day_off};
	private static final String DEFAULT_ALARM_TIME = "6:0";

	private static PreferenceStore store() {
		return new PreferenceStore(MyApplication.getAppContext());
	}

	public static ArrayList<String> getSchedule() {
		return store().getStringList("schedule");
	}

	public static void addShift(String key) {
		ArrayList<String> schedule = getSchedule();
		schedule.add(key);
		store().putStringList("schedule", schedule);
		PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext())
			.edit().putBoolean("first_start", false).apply();
	}

	public static ArrayList<String> toLabels(ArrayList<String> keys) {
		ArrayList<String> labels = new ArrayList<>();
		for (String key : keys)
			labels.add(MyApplication.getAppContext().getString(LABELS[SHIFTS.indexOf(key)]));
		return labels;
	}

	public static ArrayList<Drawable> toIcons(ArrayList<String> keys) {
		ArrayList<Drawable> icons = new ArrayList<>();
		for (String key : keys)
			icons.add(ContextCompat.getDrawable(MyApplication.getAppContext(), ICONS[SHIFTS.indexOf(key)]));
		return icons;
	}

	/**
	 * Whole calendar days since 1970-01-01 in the device's time zone.
	 */
	private static int today() {
		Calendar now = Calendar.getInstance();
		long local = now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
		return (int) TimeUnit.MILLISECONDS.toDays(local);
	}

	/**
	 * Binds the schedule entry at position to today.
	 */
	public static void saveShiftBind(int position) {
		store().putInt("shift_bind_position", position);
		store().putInt("shift_bind_day", today());
	}

	public static boolean hasShiftBind() {
		return store().getInt("shift_bind_day", -1) >= 0;
	}

	public static int getCurrentShiftIndex(ArrayList<String> schedule) {
		if (schedule.isEmpty())
			return 0;
		int days = today() - store().getInt("shift_bind_day", today());
		return (store().getInt("shift_bind_position", 0) + days) % schedule.size();
	}

	public static void clearUnusedAlarms() {
		ArrayList<String> schedule = getSchedule();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit();
		for (String key : SHIFTS) {
			if (!schedule.contains(key))
				editor.remove("alarm_time_" + key).remove("alarm_set_" + key);
		}
		editor.apply();
	}

	/**
	 * The stored "H:m" text of the shift's alarm, else the default time.
	 */
	public static String getAlarmTime(String key) {
		String time = store().getString("alarm_time_" + key);
		return time.isEmpty() ? DEFAULT_ALARM_TIME : time;
	}

	public static ArrayList<String> getAlarmTimes(ArrayList<String> keys) {
		ArrayList<String> times = new ArrayList<>();
		for (String key : keys)
			times.add(getAlarmTime(key));
		return times;
	}

	public static void saveAlarmTime(String key, String time) {
		store().putString("alarm_time_" + key, time);
	}

	public static ArrayList<Boolean> getAlarmSetFlags(ArrayList<String> keys) {
		ArrayList<Boolean> flags = new ArrayList<>();
		for (String key : keys)
			flags.add(store().getInt("alarm_set_" + key, 0) == 1);
		return flags;
	}

	public static void saveAlarmSet(String key, boolean on) {
		store().putInt("alarm_set_" + key, on ? 1 : 0);
	}

	public static Uri getRingtone() {
		String ringtone = store().getString("ringtone");
		return ringtone.isEmpty() ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(ringtone);
	}

	public static void saveRingtone(Uri ringtone, Context context) {
		new PreferenceStore(context).putString("ringtone", ringtone.toString());
	}

}
