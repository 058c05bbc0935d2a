package com.dormedex.android16;

import android.os.Bundle;

import com.dormedex.android16.tasks.HesapDetailTask;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.member.Info;

public class HesabimActivity extends QuadActivity {
	
	private Info info = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Null is passed as the follow-up task, unlike the list screens that hand HesapDetailTask
		// another task.
		HesapDetailTask task = new HesapDetailTask(null);
		task.execute(this);
	}

	public Info getInfo() {
		return info;
	}

	public void setInfo(Info info) {
		this.info = info;
	}
	
	
}
