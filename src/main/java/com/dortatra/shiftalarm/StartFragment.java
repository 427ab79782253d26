/*
 * Screen with no logic of its own: it inflates the fragment_start layout into its container
 * without attaching it and keeps no state.
 */
package com.dortatra.shiftalarm;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class StartFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_start, container, false);
	}

}
