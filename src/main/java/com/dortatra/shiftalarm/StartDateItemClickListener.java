/*
 * Records the tapped row's position as the schedule's shift bind and marks the row selected;
 * StartDateListFragment reads this bind back to highlight a row.
 */
package com.dortatra.shiftalarm;

import android.view.View;
import android.widget.AdapterView;

/**
 *
 * Sets the selected shift as first item of repeating pattern
 *
 */
class StartDateItemClickListener implements AdapterView.OnItemClickListener {

	final StartDateListFragment fragment;

	StartDateItemClickListener(StartDateListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

        view.setSelected(true);
        ShiftUtils.saveShiftBind(position);

	}
	
}
