/*
 * Guards the buy preference: a click first needs the in-app billing service, then a finished
 * billing setup, and only then starts a purchase of the product named by
 * IntegrityChecker.getAppTag.
 */
package com.dortatra.shiftalarm;

import android.preference.Preference;

import com.anjlab.android.iab.v3.BillingProcessor;

class PurchaseClickListener implements Preference.OnPreferenceClickListener {
	
	final SettingsFragment fragment;
	
	PurchaseClickListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
    public boolean onPreferenceClick(Preference preference) {
		if (!BillingProcessor.isIabServiceAvailable(fragment.getActivity()))
			fragment.showToast("In-app billing service is unavailable, please upgrade Google Play to version >= 3.9.16");
		else if(!fragment.purchased)
			fragment.showToast(fragment.getResources().getString(R.string.buy_pro_billing));
		else
			fragment.billing.purchase(fragment.getActivity(), IntegrityChecker.getAppTag());
		// False leaves the click to the preference's default handling.
		return false;
    }

}
