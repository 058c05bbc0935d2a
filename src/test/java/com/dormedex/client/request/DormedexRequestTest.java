/*
 * Tests the client's request classes against local sockets by aiming the JVM's proxy properties at
 * them. One test serves a JSON reply spread over several lines and reads a field back. The other
 * catches the first line the client sends, to check that a request asks by default for a TLS
 * tunnel to the service host on port 443.
 */
package com.dormedex.client.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import com.dormedex.client.DormedexError;

import org.junit.Test;

public class DormedexRequestTest {

	@Test
	public void aReplyOfSeveralLinesIsReadWhole() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = "{\n\"state\": true,\n\"error\": \"\",\n\"wsDormeDexID\": \"abc\"\n}\n"
					.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// With http.proxyHost set, the plain-http request goes to this local server whatever its
		// host, so one context at "/" answers it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			DormedexResponse r = new DormedexResponse("");
			r.setAction("starter");
			r.setParams("user=u");
			r.setProtocol("http");
			r.run();
			assertEquals("abc", r.getJson().get("wsDormeDexID").getAsString());
		} finally {
			server.stop(0);
		}
	}

	/** Without setProtocol a request, the starter's password with it, asks the proxy for a TLS tunnel. */
	@Test
	public void aRequestGoesOverTlsByDefault() throws Exception {
		String[] first = new String[1];
		try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			for (String scheme : new String[] { "http", "https" }) {
				System.setProperty(scheme + ".proxyHost", "127.0.0.1");
				System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getLocalPort()));
			}
			Thread t = new Thread(() -> {
				try (Socket s = proxy.accept()) {
					// Only the request line is read before the sockets close, so the tunnel never
					// opens and Starter throws DormedexError.
					first[0] = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
					proxy.close();
				} catch (IOException e) {
					first[0] = e.toString();
				}
			});
			t.start();
			try {
				new Starter("u", "p");
				fail();
			} catch (DormedexError e) {
				// Joining first ensures the proxy thread has written first[0] before it is
				// compared.
				t.join();
				assertEquals("CONNECT ws.tickets.example:443 HTTP/1.1", first[0]);
			}
		}
	}
}
