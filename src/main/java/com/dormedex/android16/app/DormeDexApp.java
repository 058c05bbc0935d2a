/*
 * Application subclass that holds process-wide state used by screens and adapters: the data
 * container, the current selection, the image list, a shared inflater, settings, a wsid string and
 * a QuadActivity kept for later.
 */
package com.dormedex.android16.app;

import android.app.Application;
import android.view.LayoutInflater;

import com.dormedex.android16.utils.QuadActivity;
import com.dormedex.android16.utils.WsResimList;

public class DormeDexApp extends Application {

    public Container container;
    public Secim secim;
    public WsResimList liste;
    public LayoutInflater inflater;

    private SettingsManager settings;

    private String wsid;

    public String getWsid() {
	return wsid;
    }

    public void setWsid(String wsid) {
	this.wsid = wsid;
    }

    public SettingsManager getSettings() {
	return settings;
    }

    public void setSettings(SettingsManager settings) {
	this.settings = settings;
	// Copies the saved city into the selection, so secim must already be assigned before this is
	// called.
	secim.city_id = settings.getSehir();
    }

    private QuadActivity runAfterReg;

    public QuadActivity getRunAfterReg() {
	return runAfterReg;
    }

    public void setRunAfterReg(QuadActivity runAfterReg) {
	this.runAfterReg = runAfterReg;
    }

}
