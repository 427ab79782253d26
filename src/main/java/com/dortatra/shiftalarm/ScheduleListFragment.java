/*
 * Shows the stored shift schedule as a list and lets four floating buttons append shifts to it.
 * onStart fills the list and wires every button to one ScheduleClickListener, which calls
 * refreshList after each addition so the new entry appears. Views are looked up through the
 * attached activity rather than the fragment's own view, so the layout must already be on screen.
 * Leaving the screen with an empty schedule resets the first-start flag and clears unused alarms.
 */
package com.dortatra.shiftalarm;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortatra.shiftalarm.tools.ScheduleAdapter;
import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;

public class ScheduleListFragment extends Fragment {
	
	/**
	 * One listener serves all four buttons and tells them apart by view id.
	 */
	private View.OnClickListener clickListener;
	ListView listView;
	Activity activity;
	
	public ScheduleListFragment() {
		this.clickListener = new ScheduleClickListener(this);
	}
		
	/**
	 * Rebuilds the adapter from scratch on each call; labels and icons come from the same shift
	 * list, so their indexes line up.
	 */
	public void refreshList() {
		
		listView = (ListView) activity.findViewById(R.id.listView);
		TextView listEmptyTextView = (TextView) activity.findViewById(R.id.textView4);
		ArrayList<String> shifts = ShiftUtils.getSchedule();
		ArrayList<String> labels = ShiftUtils.toLabels(shifts);
    	ArrayList<Drawable> icons = ShiftUtils.toIcons(shifts);
    	ArrayAdapter<String> adapter = new ScheduleAdapter(activity, labels, icons);
		listView.setAdapter(adapter);
		
		// An empty schedule shows the empty-list message with 20 pixels of top padding; otherwise
		// the message is blanked and its padding removed.
		if (labels.size() > 0) {
			listEmptyTextView.setPadding(0, 0, 0, 0);
			listEmptyTextView.setText("");
		} else {
			listEmptyTextView.setPadding(0, 20, 0, 0);
			listEmptyTextView.setText(getResources().getString(R.string.sh_list_null));
		}

	}
	
	/**
	 * Both onAttach overloads store the activity, because Android versions differ in which of the
	 * two they call.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);		
		this.activity = activity;
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof Activity){
			this.activity=(Activity) context;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_set_shedule, container, false);
	}
	
	@Override
	public void onDestroy() {
		if (ShiftUtils.getSchedule().size() == 0) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor spe = sp.edit();
			spe.putBoolean("first_start", true);
			// commit writes synchronously, so first_start is stored before the fragment goes away.
			spe.commit();
			ShiftUtils.clearUnusedAlarms();
		}
		super.onDestroy();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		refreshList();

		FloatingActionButton fab1 = (FloatingActionButton) activity.findViewById(R.id.fab1);
		fab1.setOnClickListener(clickListener);
		FloatingActionButton fab2 = (FloatingActionButton) activity.findViewById(R.id.fab2);
		fab2.setOnClickListener(clickListener);
		FloatingActionButton fab3 = (FloatingActionButton) activity.findViewById(R.id.fab3);
		fab3.setOnClickListener(clickListener);
		FloatingActionButton fab4 = (FloatingActionButton) activity.findViewById(R.id.fab4);
		fab4.setOnClickListener(clickListener);
	}
	
}
