/*
 * Lets the user pick a city in a dialog that lists the app's cities. Confirming stores the picked
 * city and cancelling stores the default setting. Either way, the settings are saved and copied
 * into the shared selection, the title bar is refreshed, and the current screen restarts with its
 * intent.
 */
package com.dormedex.android16.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.dormedex.android16.R;
import com.dormedex.android16.app.Const;
import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.MyUtils;
import com.dormedex.client.city.ListCity;

public class SehirButtonClickListener implements OnClickListener {
    private Dialog dialog = null;
    private Spinner sp = null;
    private DormeDexApp app = null;

    private Activity act = null;

    public SehirButtonClickListener(Activity act) {
        this.act = act;
        app = (DormeDexApp) act.getApplication();
    }

    /**
     * Runs after a button has written the city setting, and the saved value becomes the
     * selection's city id before the screen restarts.
     */
    private void doSelection() {
        app.getSettings().save();
        app.secim.city_id = app.getSettings().getSehir();
        MyUtils.setupTitlebar(act);

        dialog.dismiss();

        Intent intent = act.getIntent();
        act.finish();
        act.startActivity(intent);
    }

    public void onClick(View v) {
        dialog = new Dialog(act);
        dialog.setContentView(R.layout.sehir_sec_dialog);
        dialog.setTitle("Şehir Seçimi");
        dialog.setCancelable(true);

        ListCity[] cities = app.container.cities;

        sp = (Spinner) dialog.findViewById(R.id.sehir_liste);
        ArrayAdapter<ListCity> spinner_adapter = new ArrayAdapter<ListCity>(act,
                android.R.layout.simple_spinner_item, app.container.cities);
        spinner_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(spinner_adapter);

        int secili = app.getSettings().getSehir();
        // The index starts at 1, so with no matching id the second city is shown, and with
        // duplicate ids the last match wins. For example, a saved id 34 at index 5 selects index
        // 5.
        int secili_index = 1;

        for (int i = 0; i < cities.length; i++) {
            if (cities[i].getId() == secili) {
                secili_index = i;
            }
        }

        sp.setSelection(secili_index);

        Button button = (Button) dialog.findViewById(R.id.sehir_buton);
        button.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ListCity city = (ListCity) sp.getSelectedItem();
                app.getSettings().setSehir(city.getId());
                doSelection();
            }
        });

        Button button1 = (Button) dialog.findViewById(R.id.sehir_vazgec);
        button1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The cancel button still saves a city, the default constant, rather than keeping
                // the earlier choice.
                app.getSettings().setSehir(Const.SEHIR_SETTING_DEFAULT);
                doSelection();
            }
        });

        dialog.show();
    }
}
