/*
 * Lets the platform rebuild NumberPickerDialogPreference.SavedState from a parcel through its
 * parcel constructor and allocate typed arrays of it during state restore.
 */
package com.dortatra.shiftalarm.tools;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<NumberPickerDialogPreference.SavedState> {

	@Override
	public NumberPickerDialogPreference.SavedState createFromParcel(
			Parcel source) {
		return new NumberPickerDialogPreference.SavedState(source);
	}

	@Override
	public NumberPickerDialogPreference.SavedState[] newArray(int size) {
		return new NumberPickerDialogPreference.SavedState[size];
	}
	
}
