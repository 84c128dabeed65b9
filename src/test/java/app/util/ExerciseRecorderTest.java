/*
 * Starts an HTTP server on a free loopback port. Its /exercicio handler stores the query and body
 * as "query|body" and answers "ok". The tests check that ExerciseRecorder.record sends nota=score
 * as the query and the session text as the body. In the first test the request goes to the address
 * in the pribevex.server property; in the second it goes to the code base of an applet stub.
 */
package app.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExerciseRecorderTest {
	HttpServer server;
	String received;
	String status;
	String address;

	@BeforeEach
	void startServer() throws Exception {
		// Port 0 lets the system choose a free port, and backlog 0 uses the default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/exercicio", e -> {
			received = e.getRequestURI().getQuery() + "|" + new String(e.getRequestBody().readAllBytes(), "UTF-8");
			// The length of 2 matches the "ok" body written next.
			e.sendResponseHeaders(200, 2);
			e.getResponseBody().write("ok".getBytes());
			e.close();
		});
		server.start();
		// The base address ends in a slash; requests still reach /exercicio, so the recorder adds
		// that path itself.
		address = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
	}

	@AfterEach
	void stopServer() {
		server.stop(0);
		// Clears the property so a later test does not send to this stopped server.
		System.clearProperty("pribevex.server");
	}

	Applet applet() {
		return new Applet() {
			// Captures the status text, which joins the score and the server's reply.
			public void showStatus(String msg) {
				status = msg;
			}
		};
	}

	@Test
	void desktopSendsToTheSettingsServer() {
		System.setProperty("pribevex.server", address);
		ExerciseRecorder.record(applet(), "{03, D, x^2}", 75);
		assertEquals("nota=75|{03, D, x^2}", received);
		assertEquals("Nota: 75. Servidor: ok", status);
	}

	@Test
	void embeddedSendsToTheCodeBase() throws Exception {
		final URL codeBase = new URL(address);
		Applet applet = applet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) {}
		});
		ExerciseRecorder.record(applet, "{600, H, 0}", 0);
		assertEquals("nota=0|{600, H, 0}", received);
	}
}
