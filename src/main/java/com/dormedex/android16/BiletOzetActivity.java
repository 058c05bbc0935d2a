/*
 * Runs a BiletOzetTask, passing this activity both to its constructor and to execute. It also
 * holds a dialog and a type string that outside code reads and sets through the accessors.
 */
package com.dormedex.android16;

import android.app.Dialog;
import android.os.Bundle;

import com.dormedex.android16.tasks.BiletOzetTask;
import com.dormedex.android16.utils.QuadActivity;

public class BiletOzetActivity extends QuadActivity {

	private Dialog kkgiris;
	private String type;
	/**
	 * Public and read or written directly, with no accessor; it starts at 0.
	 */
	public int time;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BiletOzetTask task = new BiletOzetTask(this);
		task.execute(this);
	}

	public Dialog getKkgiris() {
		return kkgiris;
	}

	public void setKkgiris(Dialog kkgiris) {
		this.kkgiris = kkgiris;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
