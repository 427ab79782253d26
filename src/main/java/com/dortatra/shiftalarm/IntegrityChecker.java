package com.dortatra.shiftalarm;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The pro purchase check: after a purchase, a key bound to this device is stored, and only that
 * key counts as the pro version.
 */
public class IntegrityChecker {

	public static String getAppTag() {
		return "shiftalarm_pro";
	}

	/**
	 * The app's Google Play licence key is not part of this source: a marked placeholder stands in
	 * its place, so no purchase can be verified until the real key is set here.
	 */
	public static String getPublicKey() {
		return "PLACEHOLDER-GOOGLE-PLAY-LICENCE-KEY";
	}

	/**
	 * Handed to BillingProcessor as the merchant id; likewise not part of this source.
	 */
	public static String getPlaceholder() {
		return "PLACEHOLDER-MERCHANT-ID";
	}

	private static String deviceKey(Context context) {
		String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest((device + getAppTag()).getBytes());
			return new BigInteger(1, hash).toString(16);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void storeDeviceKey(Activity activity) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
			.putString("pro_key", deviceKey(activity)).apply();
	}

	public static boolean hasStoredKey(Context context) {
		return deviceKey(context).equals(PreferenceManager.getDefaultSharedPreferences(context).getString("pro_key", null));
	}

}
