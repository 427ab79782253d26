package com.dortatra.shiftalarm.tools;

import static com.dortatra.shiftalarm.MainActivityTest.open;
import static com.dortatra.shiftalarm.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import com.dortatra.shiftalarm.MainActivity;
import com.dortatra.shiftalarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberPickerDialogPreferenceTest {

	@Test
	public void openDialogKeepsItsNumberThroughSaveAndRestore() {
		MainActivity activity = start();
		PreferenceFragment settings = (PreferenceFragment) open(activity, R.id.menu_settings);
		NumberPickerDialogPreference preference = new NumberPickerDialogPreference(activity, null);
		preference.setKey("number");
		settings.getPreferenceScreen().addPreference(preference);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf((ListView) settings.getView().findViewById(android.R.id.list)).performItemClick(2);
		preference.picker.setValue(42);

		Bundle saved = new Bundle();
		settings.getPreferenceScreen().saveHierarchyState(saved);
		preference.getDialog().dismiss();
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Bundle restored = parcel.readBundle(NumberPickerDialogPreference.class.getClassLoader());

		settings.getPreferenceScreen().restoreHierarchyState(restored);
		assertTrue(preference.getDialog().isShowing());
		assertEquals(42, preference.picker.getValue());
	}

}
