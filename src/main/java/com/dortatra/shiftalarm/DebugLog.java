package com.dortatra.shiftalarm;

import android.util.Log;

public class DebugLog {

	public static void log(String message) {
		Log.d("ShiftAlarm", message);
	}

}
