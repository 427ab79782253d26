/*
 * Routes a click on the ringtone preference either to a storage permission request or, once read
 * access is granted, straight to the alarm ringtone picker.
 */
package com.dortatra.shiftalarm;

import android.preference.Preference;

class RingtoneClickListener implements Preference.OnPreferenceClickListener {

	final SettingsFragment fragment;
	
	RingtoneClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
    public boolean onPreferenceClick(Preference preference) {

        if (!fragment.hasStoragePermission()) {
            fragment.requestStoragePermission();
        } else {
            fragment.pickRingtone();
        }

        return false;

    }
	
}
