package com.dortatra.shiftalarm;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that is handed none, such as ShiftUtils.
 */
public class MyApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getAppContext() {
		return context;
	}

}
