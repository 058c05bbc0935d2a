/*
 * Shows the registration form: it fills the city and mobile-code spinners from arrays in the app
 * container, preselects the city matching the saved setting, and hands the submit button to a
 * SubmitClickListener bound to this activity.
 */
package com.dormedex.android16;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dormedex.android16.listeners.SubmitClickListener;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.city.ListCity;
import com.dormedex.client.city.MobileCode;

public class RegisterActivity extends QuadActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Dismisses the inherited dialog before the form's layout replaces the content.
	dialog.dismiss();
	setContentView(R.layout.register_dialog);
	
	ListCity[] cities = app.container.cities;
	MobileCode[] mobilecodes = app.container.mobilecodes;
	
	Spinner sp = (Spinner)findViewById(R.id.city);
	// Spinner rows show the toString text of each ListCity.
	ArrayAdapter<ListCity> spinner_adapter = new ArrayAdapter<ListCity>(this, android.R.layout.simple_spinner_item, cities);
	spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	sp.setAdapter(spinner_adapter);
		
	Spinner sp1 = (Spinner)findViewById(R.id.mobilearea);
	ArrayAdapter<MobileCode> mobile_adapter = new ArrayAdapter<MobileCode>(this, android.R.layout.simple_spinner_item, mobilecodes);
	mobile_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	sp1.setAdapter(mobile_adapter);
		
	int secili = app.getSettings().getSehir();
	int secili_index = -1;
	// Linear scan for the saved city id; if ids repeat, the last match wins, and with no match
	// secili_index stays -1.
	for(int i=0;i<cities.length;i++) {
	    if(cities[i].getId() == secili) {
		secili_index=i;
	    }
	}
	sp.setSelection(secili_index);
	
	Button submit = (Button) findViewById(R.id.button_submit);
	submit.setOnClickListener(new SubmitClickListener(this));
    }
}
