/*
 * Performs one blocking HTTP GET against the web service and buffers the whole body as one string,
 * all inside the constructor. The URL is built from the protocol, the action path and a
 * preformatted query string, and the session id is appended when one is present. The body is read
 * only when the status is 200. Any failure, including a non-200 status, is caught and printed and
 * leaves result null, so callers learn of it only when getResponse throws.
 */
package com.dormedex.client.request;

import com.dormedex.client.DormedexError;


import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class DormedexRequest {

	static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	};
	static final TrustManager[] TRUST_ALL = new TrustManager[] { new X509TrustManager() {
		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) {
		}
	} };

	private HttpURLConnection connection = null;
	private int httpResponseCode = 0;
	private URL url = null;

	private BufferedReader in = null;

	/**
	 * Holds the body lines joined together; null means the request failed, which getResponse turns
	 * into an exception.
	 */
	private StringBuilder result = null;

	@SuppressWarnings("deprecation")
	public DormedexRequest(String userID, String action, String params,
			String protocol) {
		try {
			String uri = protocol + "://ws.tickets.example/" + action + "/?"
					+ params;
			// parameters may carry passwords and session ids, so only the endpoint is logged
			System.out.println("#################\t\t\t" + protocol + "://ws.tickets.example/" + action);
			// The session id is added after params, so an empty params string yields
			// "?&wsDormeDexID=..." with a leading ampersand; a null or empty id adds nothing.
			if (userID != null && !userID.equals(""))
				uri += "&wsDormeDexID=" + userID;

			url = new URL(uri);

			if (protocol
					.equals("https")) {
				HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
				SSLContext sc = SSLContext.getInstance("TLS");
				sc.init(null, TRUST_ALL, null);
				https.setSSLSocketFactory(sc.getSocketFactory());
				https.setHostnameVerifier(DO_NOT_VERIFY);
				connection = https;
			} else {
				connection = (HttpURLConnection) url.openConnection();
			}

			in = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			httpResponseCode = connection.getResponseCode();
			if (httpResponseCode != HttpURLConnection.HTTP_OK) {
				throw new DormedexError("Sunucu bağlantısı sağlanamadı. "+
						httpResponseCode);
			} else {
				result = new StringBuilder();
				String line;
				// readLine drops line terminators, so a multi-line body is joined without newlines
				// before it is parsed as JSON.
				while ((line = in.readLine()) != null) {
					result.append(line);
				}

				if (in != null) {
					in.close();
				}

				if (connection != null) {
					connection.disconnect();
				}

			}
		} catch (Exception e) {
			result = null;
			if (connection != null)
				connection.disconnect();
			System.out.println(e.getMessage());
		}
	}

	/**
	 * Throws when the constructor recorded a failure; otherwise it returns the full body text.
	 */
	public String getResponse() throws DormedexError {
		if (result == null)
			throw new DormedexError(
					"Sunucudan cevap alınamadı veya cevap hatalı.");

		return result.toString();
	}
}
