package com.dormedex.client.request;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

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
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			assertEquals("abc", new Starter("u", "p").getWsDormeDexID());
		} finally {
			server.stop(0);
		}
	}
}
