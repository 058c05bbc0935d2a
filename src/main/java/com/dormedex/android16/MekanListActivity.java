/*
 * Shows a list of places with a distance range and a GPS choice kept in the shared selection.
 * onCreate wires the range bar, the checkbox and the row click, then loads the list once right
 * away with whatever position is stored. A refresh either loads at once when GPS is off, or asks
 * the GPS provider for updates and waits behind a progress dialog. The first fix better than 1000
 * m stores the coordinates, stops updates and reloads the list, and a disabled provider leads to a
 * prompt that opens the location settings.
 */
package com.dormedex.android16;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.dormedex.android16.app.Const;
import com.dormedex.android16.tasks.MekanListTask;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.client.place.ListPlace;

/**
 * Mekan listesi, konum seçenekleri
 * 
 */
public class MekanListActivity extends QuadActivity implements LocationListener {
	/**
	 * Set only in refreshPlaces; the progress dialog whose cancel stops updates is shown only
	 * after this is set, and onDestroy checks it for null.
	 */
	protected LocationManager manager;

	private ListView lv = null;
	/**
	 * Returns the place_list view found in onCreate, and null before that.
	 */
	public ListView getListView() {
		return lv;
	}

	private ProgressDialog locdialog;
	private ListPlace[] places = null;
	/**
	 * Lets the anonymous listeners pass this activity as the location listener and as the task
	 * argument.
	 */
	private MekanListActivity act = this;

	public ListPlace[] getPlaces() {
		return places;
	}

	public void setPlaces(ListPlace[] places) {
		this.places = places;
	}

	/**
	 * Flips the nearest_top panel between visible and gone on each call.
	 */
	public void toggleTop(View v) {
		LinearLayout ll = (LinearLayout)findViewById(R.id.nearest_top);
		if (ll.getVisibility() == View.GONE) {
			ll.setVisibility(View.VISIBLE);
		} else {
			ll.setVisibility(View.GONE);
		}
	}

	/**
	 * True while a GPS fix is awaited or asked for by a refresh; the disabled-provider prompt is
	 * shown only then.
	 */
	private boolean needPosition = true;

	public void refreshPlaces(View v) {

		manager = (LocationManager) getSystemService(
				Context.LOCATION_SERVICE);
		// Three cases: GPS wanted but the provider off shows the prompt; GPS wanted and on waits
		// for a fix; GPS not wanted loads at once from the stored settings.
		if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) &&
				app.secim.useGps
				) {
			needPosition = true;
			onProviderDisabled(LocationManager.GPS_PROVIDER);
		} else {
			if (app.secim.useGps) {
				needPosition = true;
				// Updates arrive at most every 1000 ms or after 2 m of movement, and keep coming
				// until a good fix or a cancel removes them.
				manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						1000L, 2.0f, act);
				locdialog.show();
			} else {
				dialog.show();
				MekanListTask task = new MekanListTask();
				task.execute(act);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.places);
		lv = (ListView)findViewById(R.id.place_list);
		
		locdialog = new ProgressDialog(this);
		locdialog.setMessage("Konum bekleniyor...");
		// Cancelling the wait stops the location updates, so no reload follows from a later fix.
		locdialog.setOnCancelListener(new OnCancelListener() {			
			@Override
			public void onCancel(DialogInterface dialog) {
				manager.removeUpdates(act);
			}
		});
		
		TextView tv = (TextView)
				findViewById(R.id.km);
		tv.setText(app.secim.km + " ");
		SeekBar sb = (SeekBar)
				findViewById(R.id.range_seek);
		sb.setProgress(app.secim.km);
		sb.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// range is at least 1 km
				if (progress==0) {
					progress=1;
					seekBar.setProgress(progress);
				}
				// Stored on every change, so the chosen range stays in the shared selection for
				// the next load.
				app.secim.km = progress;
				TextView tv = (TextView)
						findViewById(R.id.km);
				tv.setText(app.secim.km + " ");
			}
		});
		LinearLayout ll = (LinearLayout)findViewById(R.id.range);
		if (app.secim.useGps) {
			ll.setVisibility(View.VISIBLE);
		} else {
			ll.setVisibility(View.GONE);
		}
		CheckBox cb = (CheckBox)findViewById(R.id.use_gps);
		cb.setChecked(app.secim.useGps);
		cb.setOnCheckedChangeListener(new OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				app.secim.useGps = isChecked;
				LinearLayout ll = (LinearLayout)findViewById(R.id.range);
				if (app.secim.useGps) {
					ll.setVisibility(View.VISIBLE);
				} else {
					ll.setVisibility(View.GONE);
				}
				// Rows loaded for the other mode no longer apply, so the list is emptied until a
				// refresh fills it again.
				getListView().setAdapter(null);
			}
		});
						
		// Loads once with the current settings, without waiting for a GPS fix.
		MekanListTask task = new MekanListTask();
		task.execute(this);

		getListView().setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent it = new Intent(view.getContext(), MekanDetailActivity.class);
				// places must line up with the list rows so that position picks the tapped place;
				// the date index is reset to the first entry.
				app.secim.place_id = places[position].getPlaceId();
				app.secim.event_id=Const.DEFAULT_EVENT_ID;
				app.secim.tarih_index = 0;
				view.getContext().startActivity(it);
				
			}
		});	
	}
	
	@Override
	protected void onDestroy() {
		// a fix still awaited is not asked for any longer
		if (manager != null)
			manager.removeUpdates(act);
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		// Called when a new location is found by the GPS provider.
		if (location.getAccuracy() < 1000.0f) {
			app.secim.gotFix = true;
			needPosition = false;
			locdialog.hide();
			// Removing updates after the first good fix gives one reload per refresh.
			manager.removeUpdates(act);
			dialog.show();
			app.secim.lat = location.getLatitude();
			app.secim.lon = location.getLongitude();
			MekanListTask task = new MekanListTask();
			task.execute(this);
		}
	}


	@Override
	public void onProviderDisabled(String provider) {
		// The wait dialog is closed whether or not the prompt follows.
		locdialog.dismiss();
		// A good fix clears needPosition, so turning GPS off later does not prompt until the next
		// refresh sets it again.
		if (needPosition) {
			MyUtils.zipla(act, "Lütfen GPS seçeneğini aktifleştirip, tekrar yenile tuşuna basınız.", new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
			        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			        startActivity(intent);
				}
			});
		}
	}


	@Override
	public void onProviderEnabled(String provider) {
	}


	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
