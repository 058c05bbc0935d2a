/*
 * Search screen: the user types into the search box and presses the button or the keyboard's
 * search, done or enter key, which starts a SearchTask behind a cancelable progress dialog. The
 * retain counter lets only one task start until loseInterest lowers it again, and cancelling the
 * dialog closes the activity. The events, places and state fields are plain holders read and
 * written through their accessors.
 */
package com.dormedex.android16;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dormedex.android16.tasks.SearchTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.search.SearchEvent;
import com.dormedex.client.search.SearchPlace;

public class SearchActivity extends QuadActivity implements TextView.OnEditorActionListener,DialogInterface.OnCancelListener {
    private SearchEvent[] events=null;
    private SearchPlace[] places=null;
    /**
     * Count of searches in flight; passSearch starts a task only when this is zero.
     */
    private int retain=0;
    private boolean state;

    public ListView getListView() {
	return (ListView) findViewById(R.id.list_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	dialog.dismiss();
	setContentView(R.layout.search_list);
	EditText searchbox = (EditText)findViewById(R.id.search_box);
	searchbox.setOnEditorActionListener(this);
	TextView empty = (TextView)findViewById(R.id.sonucsuz);
	empty.setVisibility(View.GONE);
	ImageButton im = (ImageButton)findViewById(R.id.do_search_button);
	im.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
		    passSearch();
		}
	    });
    }

    /**
     * After each resume the search box takes focus and the soft keyboard is asked to stay shown.
     */
    public void onPostResume() {
	super.onPostResume();
	EditText searchbox = (EditText)findViewById(R.id.search_box);
	searchbox.requestFocus();
	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    // Search kontrolleri
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
	    actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null &&
	     event.getAction() == KeyEvent.ACTION_DOWN &&
	     event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
	    passSearch();
        }
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
    
    public void passSearch() {
	EditText searchbox = (EditText)findViewById(R.id.search_box);
	// An empty box starts nothing.
	if(searchbox.getText().length() >= 1) {
	    if(retain==0) {
		retain++;
		// Indeterminate and cancelable, with this activity as the cancel listener, so backing out
		// of the dialog calls onCancel.
		dialog = ProgressDialog.show(this, "", "Arıyor..", true, true, this);
		SearchTask task = new SearchTask();
		task.execute(this);
	    }
	}
    }

    public void loseInterest() {
	retain--;
    }
    
    public void onCancel(DialogInterface dialog) {
	finish();
    }

    public SearchPlace[] getPlaces() {
	return places;
    }

    public void setPlaces(SearchPlace[] places) {
	this.places = places;
    }

    public SearchEvent[] getEvents() {
	return events;
    }

    public void setEvents(SearchEvent[] events) {
	this.events = events;
    }

    public boolean isState() {
	return state;
    }

    public void setState(boolean state) {
	this.state = state;
    }
}
