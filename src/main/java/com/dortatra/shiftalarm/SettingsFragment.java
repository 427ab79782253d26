/*
 * Settings screen that ties the ringtone and purchase preferences to their listeners. A ringtone
 * click may detour through a storage permission request or a rationale snackbar before
 * pickRingtone launches the system picker with request code 1000; onActivityResult saves the
 * chosen tone under that code and offers every other result to the billing processor. The billing
 * processor is created in onCreate, reports back through BillingHandler, and is released in
 * onDestroy.
 */
package com.dortatra.shiftalarm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;

public class SettingsFragment extends PreferenceFragment {
	
	/**
	 * Request code for the storage permission, shared with PermissionClickListener and matched in
	 * onRequestPermissionsResult.
	 */
	static int requestCode = 51;
	private Snackbar snackbar;
	private View rootView;
	BillingProcessor billing;
	/**
	 * Becomes true only through BillingHandler.onBillingInitialized; PurchaseClickListener checks
	 * it before buying.
	 */
	boolean purchased = false;
	
	Preference.OnPreferenceClickListener purchaseClickListener;
	Preference.OnPreferenceClickListener ringtoneClickListener;
	
	public SettingsFragment() {
		this.purchaseClickListener = new PurchaseClickListener(this);
		this.ringtoneClickListener = new RingtoneClickListener(this);
	}
	
	final void showToast(String message) { Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show(); }
		
	/**
	 * The snackbar stays up until its OK action is pressed or onPause dismisses it, which is why
	 * it is kept in a field.
	 */
	private void showStoragePermissionSnackbar() {
		snackbar = Snackbar
			.make(rootView, R.string.permission_storage_rationale, Snackbar.LENGTH_INDEFINITE)
			.setActionTextColor(ContextCompat.getColor(getActivity(), R.color.primary))
			.setAction(android.R.string.ok, new PermissionClickListener(this));
		
		View snackbarView = snackbar.getView();
		TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
    	snackbarView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.dark_gray));
        textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_gray));
		snackbar.show();
	}
	
	/**
	 * Preselects the saved tone, hides the silent entry and offers the default one; the result
	 * returns to onActivityResult under request code 1000.
	 */
	final void pickRingtone() {
		Uri currentTone = ShiftUtils.getRingtone();
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, currentTone);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
		startActivityForResult(intent, 1000);
	}
	
	public boolean hasStoragePermission() {
		return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}
	
	public void requestStoragePermission() {
		String[] permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE};
		// When the system says a rationale is due, the snackbar explains first and its OK action
		// asks; otherwise the request goes out at once.
		if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[0]))
			showStoragePermissionSnackbar();
		else
			ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
            	DebugLog.log("Ringtone URI is " + data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI));
            	ShiftUtils.saveRingtone(data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI), getActivity());
            }
    	} else {
    		// handleActivityResult returns false for results it does not own, which then fall
    		// through to the default handling.
    		if (!billing.handleActivityResult(requestCode, resultCode, data))
    			super.onActivityResult(requestCode, resultCode, data);
    	}		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		
		PreferenceScreen ringtonePref = (PreferenceScreen)
		        findPreference(getResources().getString(R.string.settings_alarm_ringtone_key));
		ringtonePref.setOnPreferenceClickListener(ringtoneClickListener);
		
		// Anchor view for the snackbar, taken from the activity's layout rather than this
		// fragment's.
		rootView = getActivity().findViewById(R.id.main_layout);
		
		PreferenceScreen billingPref = (PreferenceScreen)
		        findPreference(getResources().getString(R.string.settings_plus_buy_key));
		
		//pro version already unlocked: disable the buy option
		if (IntegrityChecker.hasStoredKey(getActivity())) {
			billingPref.setEnabled(false);
			billingPref.setSummary(R.string.buy_pro_thanks);
		} else
			billingPref.setOnPreferenceClickListener(purchaseClickListener);
		
		// A new processor is built each time the fragment is created; onDestroy releases it.
		billing = new BillingProcessor(
			getActivity(),
			IntegrityChecker.getPublicKey(),
			IntegrityChecker.getPlaceholder(),
			new BillingHandler(this)
		);
		
	}
	
	@Override
	public void onDestroy() {
		if (billing != null)
            billing.release();
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
		super.onPause();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {				
		if (requestCode == SettingsFragment.requestCode) {						
			// Only a single-permission answer is read; a denial or any other result length does
			// nothing.
			if (grantResults.length == 1) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
					pickRingtone();
			}
		} else
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
}
