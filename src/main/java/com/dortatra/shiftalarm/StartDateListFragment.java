/*
 * Lists the stored schedule so the user can tap the shift that the repeating pattern starts from.
 * onStart builds the rows, highlights the currently bound shift when one exists, and hands taps to
 * StartDateItemClickListener. Views are found through the activity stored by whichever onAttach
 * overload the platform calls.
 */
package com.dortatra.shiftalarm;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dortatra.shiftalarm.tools.StartDateAdapter;

import java.util.ArrayList;

public class StartDateListFragment extends Fragment {
	
	Activity activity;
	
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
		return inflater.inflate(R.layout.fragment_set_startdate, container, false);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		final ListView listView = (ListView) activity.findViewById(R.id.startdateListView);
		final ArrayList<String> myshifts = ShiftUtils.getSchedule();
    	ArrayList<String> labels = ShiftUtils.toLabels(myshifts);
    	ArrayList<Drawable> icons = ShiftUtils.toIcons(myshifts);
    	ArrayAdapter<String> adapter = new StartDateAdapter(activity, labels, icons);
		listView.setAdapter(adapter);
    		
    	// Without a saved bind there is no current index, so no row is highlighted.
    	if (ShiftUtils.hasShiftBind()) {
            int currentShiftIndex = ShiftUtils.getCurrentShiftIndex(myshifts);
            // A ListView in touch mode shows no selected row, so focus is taken from touch before
            // setSelection.
            listView.requestFocusFromTouch();
            listView.setSelection(currentShiftIndex);
    	}

        listView.setOnItemClickListener(new StartDateItemClickListener(this));
        
	}
	
}
