/*
 * Adds the quad_list layout and the title-bar setup to QuadActivity's onCreate. Subclasses must
 * call super.onCreate before getListView, because the layout is set here.
 */
package com.dormedex.android16.utils;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dormedex.android16.R;

/**
 * A QuadActivity showing a list under the title bar.
 */
public class QuadListActivity extends QuadActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quad_list);
		MyUtils.setupTitlebar(this);
	}

	public ListView getListView() {
		return (ListView) findViewById(android.R.id.list);
	}

	protected void hideTitleBar() {
		findViewById(R.id.window_titlebar).setVisibility(View.GONE);
	}
}
