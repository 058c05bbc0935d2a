/*
 * Expandable list adapter over seat price options. Each SeatPrices in the list is a group, and
 * each Price in its getPrices array is a child. Group rows summarize the seat's line, label and
 * currently selected price, and child rows show each price's formatted amount and title. Group ids
 * are seat ids and child ids are discount ids, and hasStableIds reports them as stable.
 */
package com.dormedex.android16.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormedex.android16.R;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.prices.Price;
import com.dormedex.client.prices.SeatPrices;

import java.util.ArrayList;

public class PriceAdapter extends BaseExpandableListAdapter {

	private ArrayList<SeatPrices> sp;
	private QuadActivity act;
	private DormeDexApp app;
	
	public PriceAdapter(QuadActivity activity, ArrayList<SeatPrices> prices) {
		this.setAct(activity);
		this.app = (DormeDexApp) activity.getApplication();
		this.sp = prices;
	}
	
	public DormeDexApp getApp() {
		return app;
	}

	public Price getChild(int groupPosition, int childPosition) {
		return sp.get(groupPosition).getPrices()[childPosition];
	}

	public long getChildId(int groupPosition, int childPosition) {
		// A child's id is its discount id, so two prices under one seat with the same discount id
		// get equal ids.
		return getChild(groupPosition, childPosition).getDiscountId();
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		LinearLayout li = (LinearLayout) app.inflater.inflate(R.layout.seans_child_item, null);
		TextView tv = (TextView) li.findViewById(R.id.eventtitle);
		Price p = getChild(groupPosition, childPosition);
		// The child text puts the formatted amount before the title, separated by one space.
		tv.setText(p.getFormatted() + " " + p.getTitle());
		return li;
	}

	public int getChildrenCount(int groupPosition) {
		return sp.get(groupPosition).getPrices().length;
	}

	public SeatPrices getGroup(int groupPosition) {
		return sp.get(groupPosition);
	}

	public int getGroupCount() {
		return sp.size();
	}

	public long getGroupId(int groupPosition) {
		return sp.get(groupPosition).getSeatId();
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View vi;
        vi = app.inflater.inflate(R.layout.seans_list_item, null);

        TextView tv = (TextView) vi.findViewById(R.id.eventtitle);
        SeatPrices s = sp.get(groupPosition);
        // getSelected must be non-null here. For example, line "A", label "12", selected title
        // "Full" and formatted "50,00" give "A 12 - Full 50,00".
        tv.setText(s.getLine() + " " + s.getLabel() + " - " + s.getSelected().getTitle() + " " + s.getSelected().getFormatted());
		return vi;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public QuadActivity getAct() {
		return act;
	}

	public void setAct(QuadActivity act) {
		this.act = act;
	}

}
