/*
 * Downloads an image from a URL in the background and shows it in the given ImageView. On success
 * the bitmap is rounded if the list asks for it, cached in the list under its URL and set on the
 * view. A bad URL, an I/O error or bytes that cannot be decoded leave the view as it was and add
 * nothing to the cache.
 */
package com.dormedex.android16.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.dormedex.android16.utils.MyUtils;
import com.dormedex.android16.utils.WsResimList;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class WebServisResimDownloaderTask extends AsyncTask<String, Void, Bitmap> {

	private WsResimList liste = null;
	private String url = null;
	private ImageView ii = null;
	/**
	 * The flag is set on the background thread and read in onPostExecute.
	 */
	private boolean failed = false;

	public WebServisResimDownloaderTask(ImageView ii, WsResimList liste) {
		this.liste = liste;
		this.ii = ii;
	}

	@Override
	protected Bitmap doInBackground(String... params) {

		// The URL is kept as the cache key for onPostExecute.
		this.url = params[0];

		URL myFileUrl = null;
		Bitmap bmp = null;

		try {
			myFileUrl = new URL(params[0]);
		} catch (MalformedURLException e) {
			this.failed = true;
		}

		// Geçersiz adreste bağlantı kurulmaz
		if (myFileUrl == null) {
			// With a malformed URL no connection is tried, and a null result ends in onPostExecute
			// as a failure.
			return null;
		}

		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			// decodeStream returns null for data that is not an image, and onPostExecute catches
			// that.
			bmp = BitmapFactory.decodeStream(is);
		} catch (IOException e) {
			this.failed = true;
			Log.d("dormedex", "image downloader i/o | http hatası");
		} finally {
			// The connection is closed in every case, even after an exception.
			if (conn != null)
				conn.disconnect();
		}

		return bmp;
	}

	@Override
	protected void onPostExecute(Bitmap img) {

		// A null bitmap counts as a failure even when no exception occurred.
		if (img == null)
			this.failed = true;

		if (!this.failed) {
			if (this.liste.isRounded()) {
				// The corners are rounded with a radius of 7, and it is the rounded bitmap that is
				// cached.
				img = MyUtils.getRoundedCornerBitmap(img, 7);
			}
			// Only successful loads are cached, so a failed URL is downloaded again the next time
			// it is asked for.
			this.liste.getListe().put(url, img);
			ii.setImageBitmap(img);
		}

	}

}
