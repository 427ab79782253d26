/*
 * Maps each of the four floating buttons to one shift type appended to the stored schedule, then
 * rebuilds the fragment's list; a view with any other id adds nothing but still triggers a
 * refresh.
 */
package com.dortatra.shiftalarm;

import android.view.View;

class ScheduleClickListener implements View.OnClickListener {

	final ScheduleListFragment fragment;
	
	ScheduleClickListener(ScheduleListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fab1:
			ShiftUtils.addShift("SH_MORNING");
			break;
		case R.id.fab2:
			ShiftUtils.addShift("SH_DAY");
			break;
		case R.id.fab3:
			ShiftUtils.addShift("SH_NIGHT");
			break;
		case R.id.fab4:
			ShiftUtils.addShift("SH_DAY_OFF");
			break;
		}
		fragment.refreshList();
	}

}
