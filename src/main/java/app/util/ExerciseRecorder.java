package app.util;

import app.config.Settings;

import java.applet.Applet;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Envia a sessão respondida e sua nota ao servidor de exercícios: o que serviu a página, quando
 * embutido, ou o da configuração (Settings.server) na versão local.
 */
public class ExerciseRecorder {

	/**
	 * Envia document por POST a "exercicio?nota=score", relativo ao endereço do servidor, e mostra
	 * a nota e a resposta do servidor na linha de estado; sem servidor, mostra só a nota.
	 */
	public static void record(Applet applet, String document, int score) {
		String status = "Nota: " + score;
		String server = new Settings().server;
		try {
			URL base = applet.isActive() ? applet.getCodeBase() : server != null ? new URL(server) : null;
			if (base != null) {
				HttpURLConnection c = (HttpURLConnection) new URL(base, "exercicio?nota=" + score).openConnection();
				c.setConnectTimeout(5000);
				c.setReadTimeout(10000);
				c.setDoOutput(true);
				c.setRequestMethod("POST");
				c.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
				OutputStream out = c.getOutputStream();
				out.write(document.getBytes("UTF-8"));
				out.close();
				if (c.getResponseCode() != HttpURLConnection.HTTP_OK)
					throw new java.io.IOException("HTTP " + c.getResponseCode());
				InputStream in = c.getInputStream();
				status = status + ". Servidor: " + new String(in.readAllBytes(), "UTF-8").trim();
				in.close();
			}
		} catch (Exception e) {
			status = status + ". Resposta n\u00e3o enviada ao servidor (" + e + ")";
		}
		applet.showStatus(status);
	}
}
