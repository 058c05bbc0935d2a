/*
 * Immutable holder that pairs display text and an image resource id with an Activity; all values
 * are set in the constructor and only read afterwards.
 */
package com.dormedex.android16.app;

import android.app.Activity;

public class FazlasiItem {

    private CharSequence text;
    private int imgResource;
    private Activity act;

    public FazlasiItem(CharSequence txt, int imgResource, Activity a) {
	this.text = txt;
	this.imgResource = imgResource;
	this.act = a;
    }

    public CharSequence getText() {
	return text;
    }

    public int getImgResource() {
	return imgResource;
    }

    public Activity getAct() {
	return act;
    }

}
