package com.dortatra.shiftalarm;

import static com.dortatra.shiftalarm.MainActivityTest.open;
import static com.dortatra.shiftalarm.MainActivityTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
	MainActivity activity;
	SettingsFragment settings;

	@Before
	public void openSettings() {
		activity = start();
		settings = (SettingsFragment) open(activity, R.id.menu_settings);
	}

	void click(int position) {
		shadowOf((ListView) settings.getView().findViewById(android.R.id.list)).performItemClick(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ringtoneAsksForPermissionThenPicksAndSavesTone() {
		click(0);
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(SettingsFragment.requestCode, request.requestCode);
		assertArrayEquals(new String[] {STORAGE}, request.requestedPermissions);
		assertNotEquals(RingtoneManager.ACTION_RINGTONE_PICKER, shadowOf(activity).getNextStartedActivity().getAction());

		activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		Intent picker = shadowOf(activity).getNextStartedActivity();
		assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
		Uri defaultTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
		assertEquals(defaultTone, picker.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI));

		Uri tone = Uri.parse("content://media/internal/audio/media/7");
		Intent picked = new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone);
		shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, picked);
		assertEquals(defaultTone, ShiftUtils.getRingtone());
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
		assertEquals(tone, ShiftUtils.getRingtone());
	}

	@Test
	public void afterADenialTheRationaleShowsInstead() {
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
		click(0);
		assertNull(shadowOf(activity).getLastRequestedPermission());
		TextView text = (TextView) activity.findViewById(R.id.snackbar_text);
		assertEquals(activity.getString(R.string.permission_storage_rationale), text.getText().toString());
	}

	@Test
	public void buyingWithoutGooglePlaySaysBillingIsUnavailable() {
		click(1);
		assertEquals("In-app billing service is unavailable, please upgrade Google Play to version >= 3.9.16", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchaseDisablesBuyEntryAndErrorsShowProblem() {
		BillingHandler handler = new BillingHandler(settings);
		handler.onBillingError(1, null);
		assertEquals(activity.getString(R.string.buy_pro_problem), ShadowToast.getTextOfLatestToast());

		handler.onProductPurchased(IntegrityChecker.getAppTag(), null);
		settings = (SettingsFragment) open(activity, R.id.menu_settings);
		assertFalse(settings.findPreference(activity.getString(R.string.settings_plus_buy_key)).isEnabled());
	}

}
