/*
 * Expandable list adapter over an EventShowtime array. Each element is a group for one section,
 * and its getSectionShowtimes array supplies the children, one row of showtime text each. Group
 * ids come from the section id string parsed as an int, child ids are showtime ids, and
 * hasStableIds reports both as stable.
 */
package com.dormedex.android16.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.event.EventShowtime;
import com.dormedex.client.event.SectionShowtime;

public class SeanslarAdapter extends BaseExpandableListAdapter {

	private EventShowtime[] showtimes;
	private Activity act;
	private DormeDexApp app;
	
	public SeanslarAdapter(Activity activity, EventShowtime[] showtimes) {
		this.setAct(activity);
		this.app = (DormeDexApp) activity.getApplication();
		this.showtimes = showtimes;
	}
	
	public DormeDexApp getApp() {
		return app;
	}

	public SectionShowtime getChild(int groupPosition, int childPosition) {
		return showtimes[groupPosition].getSectionShowtimes()[childPosition];
	}

	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are taken directly from each SectionShowtime's showtime id.
		return getChild(groupPosition, childPosition).getShowtimeId();
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		LinearLayout li = (LinearLayout) app.inflater.inflate(R.layout.seans_child_item, null);
		TextView tv = (TextView) li.findViewById(R.id.eventtitle);
		tv.setText(getChild(groupPosition, childPosition).getShowtime());
		return li;
	}

	public int getChildrenCount(int groupPosition) {
		return showtimes[groupPosition].getSectionShowtimes().length;
	}

	public EventShowtime getGroup(int groupPosition) {
		return showtimes[groupPosition];
	}

	public int getGroupCount() {
		return showtimes.length;
	}

	public long getGroupId(int groupPosition) {
		// Parsing turns a section id of "7" into group id 7, while a non-numeric id throws
		// NumberFormatException.
		return Integer.parseInt(showtimes[groupPosition].getSectionInfo().getSectionId());
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View vi;
        vi = app.inflater.inflate(R.layout.seans_list_item, null);

        TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
        // A section name that is empty or exactly "." is replaced by the fixed label "Salon"; any
        // other name, including one made only of spaces, is shown as is.
        String salon_adi = showtimes[groupPosition].getSectionInfo().getSectionName();
        if (salon_adi.equals(".") || salon_adi.length() == 0) {
        	salon_adi = "Salon";
        }
        tv.setText(salon_adi);
		return vi;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public Activity getAct() {
		return act;
	}

	public void setAct(Activity act) {
		this.act = act;
	}

}
