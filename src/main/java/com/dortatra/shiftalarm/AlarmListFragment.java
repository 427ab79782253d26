package com.dortatra.shiftalarm;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dortatra.shiftalarm.tools.AlarmAdapter;

import java.util.ArrayList;

/**
 * One alarm per shift type in the schedule, in the order each first appears; days off get none.
 */
public class AlarmListFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_alarms, container, false);
	}

	@Override
	public void onStart() {
		super.onStart();

		ArrayList<String> alarms = new ArrayList<>();
		for (String shift : ShiftUtils.getSchedule()) {
			if (!shift.equals("SH_DAY_OFF") && !alarms.contains(shift))
				alarms.add(shift);
		}
		ListView listView = (ListView) getActivity().findViewById(R.id.alarmListView);
		listView.setAdapter(new AlarmAdapter(getActivity(), alarms));
	}

}
