/*
 * Caches bitmaps by URL for image views. A hit is shown at once, and a miss starts a
 * WebServisResimDownloaderTask that receives this list, which gives it the map and the rounded
 * flag.
 */
package com.dormedex.android16.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dormedex.android16.tasks.WebServisResimDownloaderTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Image cache keyed by URL; a missing image is downloaded into the view and cached.
 */
public class WsResimList {
	private Map<String, Bitmap> liste = new HashMap<String, Bitmap>();
	private boolean rounded = true;

	public void getBitmap(ImageView iv, String url) {
		// A null URL leaves the view unchanged.
		if (url == null)
			return;
		Bitmap bmp = liste.get(url);
		if (bmp != null)
			iv.setImageBitmap(bmp);
		else
			new WebServisResimDownloaderTask(iv, this).execute(url);
	}

	public boolean isRounded() {
		return rounded;
	}

	public Map<String, Bitmap> getListe() {
		return liste;
	}
}
