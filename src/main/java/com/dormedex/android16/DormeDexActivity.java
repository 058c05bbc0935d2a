/*
 * Builds the app's home screen as four tabs, each hosting its own activity, and keeps the chosen
 * tab in the shared app container so the same tab comes back when the screen is rebuilt. onCreate
 * adds the tabs in a fixed order, restores the saved index, then registers itself as the change
 * listener, and onTabChanged writes each new index back. setTabTitle supplies the icon-and-label
 * view for every tab, and getScreenOrientation reports orientation from the display size.
 */
package com.dormedex.android16;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dormedex.android16.app.DormeDexApp;
import com.dormedex.android16.utils.MyUtils;

public class DormeDexActivity extends TabActivity implements TabHost.OnTabChangeListener {
    TabHost tabHost = null;
    DormeDexApp app;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        MyUtils.setupTitlebar(this);
        
        this.tabHost = getTabHost();
    	
        app = (DormeDexApp)getApplication();

	/*
	 * Anasayfa altindaki tab'lar icin gereken kodlar.
	 */
        Intent intent = new Intent().setClass(this, HitListActivity.class);
        TabHost.TabSpec spec = tabHost.newTabSpec("home")
                             .setIndicator(setTabTitle("Ana Sayfa",R.drawable.icon_home))
                             .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, HomepageActivity.class);
        spec = tabHost.newTabSpec("kategoriler")
                      .setIndicator(setTabTitle("Kategoriler",R.drawable.icon_events))
                      .setContent(intent);
        tabHost.addTab(spec);
	
        intent = new Intent().setClass(this, MekanListActivity.class);
        spec = tabHost.newTabSpec("mekanlar")
            .setIndicator(setTabTitle("Mekanlar",
                    R.drawable.icon_places))
            .setContent(intent);
        tabHost.addTab(spec);

        intent = new Intent().setClass(this, FazlasiActivity.class);
        spec = tabHost.newTabSpec("fazlasi")
            .setIndicator(setTabTitle("Fazlası",
                    R.drawable.icon_more))
            .setContent(intent);
        tabHost.addTab(spec);

	// The saved value is a position, so it maps to the add order above: 0 home, 1 kategoriler, 2
	// mekanlar, 3 fazlasi.
	tabHost.setCurrentTab(app.container.selected_tab);
        // Registered after the restore, so setting the initial tab does not call onTabChanged.
        tabHost.setOnTabChangedListener(this);
    }

    private View setTabTitle(String stabtitle,int resn) {
	// Inflated with no parent because the TabHost attaches the indicator view itself.
	View tabindicator = getLayoutInflater().inflate(R.layout.tabbg, null);
	TextView tv = (TextView)tabindicator.findViewById(R.id.tabsText);
	ImageView iv = (ImageView)tabindicator.findViewById(R.id.tab_icon);
	tv.setText(stabtitle);
	iv.setImageResource(resn);
	return tabindicator;
    }

    public void onTabChanged(String tabId) {
        app.container.selected_tab = tabHost.getCurrentTab();
    }

    public int getScreenOrientation() {
	Display getOrient = getWindowManager().getDefaultDisplay();
	int orientation;
	
	// Equal sides give square; otherwise the smaller width decides, e.g. 480x800 is portrait and
	// 800x480 is landscape.
	if(getOrient.getWidth() == getOrient.getHeight()) {
	    orientation = Configuration.ORIENTATION_SQUARE;
	} else { 
	    if(getOrient.getWidth() < getOrient.getHeight()) {
		orientation = Configuration.ORIENTATION_PORTRAIT;
	    } else { 
		orientation = Configuration.ORIENTATION_LANDSCAPE;
	    }
	}
	return orientation;
    }
}
