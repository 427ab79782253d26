/*
 * Receives the in-app billing library's callbacks for the settings screen, thanking the user and
 * recording the device key through IntegrityChecker after a purchase and showing a problem toast
 * on any billing error.
 */
package com.dortatra.shiftalarm;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

class BillingHandler implements BillingProcessor.IBillingHandler {

	final SettingsFragment settingsFragment;

	BillingHandler(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onProductPurchased(String productId, final TransactionDetails details) {
		settingsFragment.showToast(settingsFragment.getResources().getString(R.string.buy_pro_thanks));
		IntegrityChecker.storeDeviceKey(settingsFragment.getActivity());
	}

	@Override
	public void onBillingError(final int errorCode, final Throwable error) {
		settingsFragment.showToast(settingsFragment.getResources().getString(R.string.buy_pro_problem));
	}

	@Override
	public void onBillingInitialized() {
		// Set once billing setup completes; until then PurchaseClickListener shows the
		// buy_pro_billing toast instead of starting a purchase.
		settingsFragment.purchased = true;
	}
	
	@Override
	public void onPurchaseHistoryRestored() {
		for (String productId : settingsFragment.billing.listOwnedProducts()) {}
	}

}
