/*
 * Records the chosen showtime and its section in the app's shared selection, then opens the stage
 * screen for picking seats.
 */
package com.dormedex.android16.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;

import com.dormedex.android16.StageActivity;
import com.dormedex.android16.adapters.SeanslarAdapter;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.client.event.SectionShowtime;

public class SeansClickListener implements OnChildClickListener {
    private SeanslarAdapter sa = null;

    public SeansClickListener(SeanslarAdapter sa) {
        this.sa = sa;
    }

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
            long id) {

        SectionShowtime stime = sa.getChild(groupPosition, childPosition);

        DormeDexApp app = sa.getApp();

        app.secim.section_showtime = stime;
        // The section id is a string and must parse as an integer, or parseInt throws.
        app.secim.section_id = Integer.parseInt(sa.getGroup(groupPosition).getSectionInfo().getSectionId());
        // Side and level are reset so that a previous section's choice does not carry into the new
        // stage screen.
        app.secim.side_id = null;
        app.secim.level_id = null;

        Intent seansIntent = new Intent().setClass(v.getContext(), StageActivity.class);
        v.getContext().startActivity(seansIntent);
        // Returning false leaves the click unhandled, so the list's default handling still runs.
        return false;
    }
}
