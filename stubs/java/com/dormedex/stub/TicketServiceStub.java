/*
 * Test stand-in for the outside world of the app: the ticket web service (ws.tickets.example) and
 * the image hosts (*.example). It is not the real service. It listens on 127.0.0.1 and is reached
 * through the JVM's proxy settings (useAsProxy), so the app's URLs stay as written. Plain http
 * arrives as "GET http://host/path?query"; https arrives as CONNECT host:443, which is answered and
 * then spoken as TLS with a self-signed certificate made by the JDK's keytool.
 * Requests for ws.tickets.example go to TicketService (the actions, computed from
 * stubs/catalog.json and the session state); every other host, and any .jpg/.png path, gets a small
 * solid-colour PNG whose colour depends on the path.
 */
package com.dormedex.stub;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class TicketServiceStub {

	private static final char[] PASS = "changeit".toCharArray();
	private static SSLContext tls = null;

	private final ServerSocket server;
	private final TicketService service;
	private volatile boolean running = true;

	private TicketServiceStub(TicketService service) throws IOException {
		this.service = service;
		server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
	}

	/** Loads stubs/catalog.json, makes the certificate and listens on a free port of 127.0.0.1. */
	public static TicketServiceStub start() throws Exception {
		tls();
		TicketServiceStub stub = new TicketServiceStub(new TicketService(Paths.get("stubs/catalog.json")));
		Thread t = new Thread(stub::accept, "ticket-stub");
		t.setDaemon(true);
		t.start();
		return stub;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Points the JVM's http and https proxy at this stand-in. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(getPort()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(getPort()));
	}

	/** The billing answer: false (the default) refuses card purchases and mobile top-ups. */
	public void setPaid(boolean paid) {
		service.setPaid(paid);
	}

	public void stop() {
		running = false;
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private void accept() {
		while (running) {
			try {
				Socket s = server.accept();
				new Thread(() -> serve(s), "ticket-stub-conn").start();
			} catch (IOException e) {
				// closed by stop()
			}
		}
	}

	private void serve(Socket socket) {
		try (Socket s = socket) {
			String[] head = readHead(s.getInputStream());
			if (head == null)
				return;
			if (head[0].equals("CONNECT")) {
				String host = head[1].substring(0, head[1].lastIndexOf(':'));
				OutputStream out = s.getOutputStream();
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
				ssl.setUseClientMode(false);
				String[] inner = readHead(ssl.getInputStream());
				if (inner != null)
					answer(ssl.getOutputStream(), host, inner[1]);
				ssl.close();
			} else {
				String target = head[1];
				String host = TicketService.WS_HOST;
				if (target.startsWith("http://")) {
					int slash = target.indexOf('/', 7);
					host = target.substring(7, slash < 0 ? target.length() : slash);
					target = slash < 0 ? "/" : target.substring(slash);
				}
				answer(s.getOutputStream(), host, target);
			}
		} catch (Exception e) {
			System.out.println("ticket stub: " + e);
		}
	}

	/** Reads the request line and headers; returns {method, target} (read as UTF-8: the values that the client does not URL-encode arrive as typed). */
	private static String[] readHead(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		int c, last4 = 0;
		while ((c = in.read()) != -1) {
			buf.write(c);
			last4 = (last4 << 8) | c;
			if (last4 == 0x0D0A0D0A)
				break;
		}
		String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
		int eol = text.indexOf("\r\n");
		if (eol < 0)
			return null;
		String line = text.substring(0, eol);
		int first = line.indexOf(' '), last = line.lastIndexOf(' ');
		if (first < 0 || last <= first)
			return null;
		return new String[] { line.substring(0, first), line.substring(first + 1, last) };
	}

	private void answer(OutputStream out, String host, String target) throws IOException {
		int q = target.indexOf('?');
		String path = q < 0 ? target : target.substring(0, q);
		String query = q < 0 ? "" : target.substring(q + 1);
		byte[] body;
		String type;
		if (!host.equals(TicketService.WS_HOST) || path.endsWith(".jpg") || path.endsWith(".png")) {
			body = png(host + path);
			type = "image/png";
		} else {
			String action = path.replaceAll("^/+|/+$", "");
			body = service.handle(action, query).getBytes(StandardCharsets.UTF_8);
			type = "application/json; charset=utf-8";
		}
		out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}

	private static byte[] png(String key) throws IOException {
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(new Color(key.hashCode() & 0xFFFFFF));
		g.fillRect(0, 0, 32, 32);
		g.dispose();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		ImageIO.write(img, "png", buf);
		return buf.toByteArray();
	}

	/** One self-signed certificate per JVM, made by keytool into a temporary PKCS12 file. */
	private static synchronized void tls() throws Exception {
		if (tls != null)
			return;
		File ks = File.createTempFile("ticket-stub", ".p12");
		ks.delete();
		ks.deleteOnExit();
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keyalg", "RSA", "-keysize", "2048", "-alias", "stub", "-dname", "CN=ws.tickets.example",
				"-ext", "SAN=dns:ws.tickets.example", "-validity", "3650", "-storetype", "PKCS12",
				"-keystore", ks.getPath(), "-storepass", "changeit", "-keypass", "changeit")
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		if (p.waitFor() != 0)
			throw new IOException("keytool failed");
		KeyStore store = KeyStore.getInstance("PKCS12", "SUN");
		try (InputStream in = new FileInputStream(ks)) {
			store.load(in, PASS);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		kmf.init(store, PASS);
		SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
		ctx.init(kmf.getKeyManagers(), null, null);
		// The JDK's TLS builds its table of curves once per JVM, and Conscrypt (which Robolectric
		// puts first) refuses some of them: the table is built here without it.
		Provider c = Security.getProvider("Conscrypt");
		if (c != null) {
			int at = Arrays.asList(Security.getProviders()).indexOf(c) + 1;
			Security.removeProvider(c.getName());
			try {
				ctx.createSSLEngine();
			} finally {
				Security.insertProviderAt(c, at);
			}
		}
		tls = ctx;
	}
}
