/*
 * Action of the storage rationale snackbar: asks again for read access to external storage, tagged
 * with SettingsFragment.requestCode, the code that SettingsFragment.onRequestPermissionsResult
 * matches before opening the ringtone picker.
 */
package com.dortatra.shiftalarm;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionClickListener implements View.OnClickListener {

	final SettingsFragment fragment;
	
	PermissionClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		ActivityCompat.requestPermissions(
				fragment.getActivity(),
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
				SettingsFragment.requestCode)
		;
	}

}
