/*
 * Substituto do hospedeiro de applets do navegador (que não está disponível): faz só a parte do
 * hospedeiro. Lê o valor de MA_PARAM_Proposition de uma página gravada por Arquivo > Gravar HTML
 * e roda o pribeVex (MainPanel) como applet numa janela, com esse parâmetro e com a base de
 * código no endereço dado (o servidor de exercícios, ou seu substituto ExerciseServer).
 *
 * Uso: java AppletHost <página.html> <endereço do servidor, ex.: http://localhost:8080/>
 */
import pribevex.core.MainPanel;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;

public class AppletHost {
	public static void main(String[] args) throws Exception {
		final File page = new File(args[0]);
		final URL codeBase = new URL(args[1]);
		// Gravar HTML escreve em ISO-8859-1 (PlatformInfo.writeFile)
		String html = new String(Files.readAllBytes(page.toPath()), "ISO-8859-1");
		String mark = "name=\"MA_PARAM_Proposition\" value=\"";
		int start = html.indexOf(mark) + mark.length();
		final String proposition = html.substring(start, html.indexOf("\">", start));

		final Frame window = new Frame("pribeVex");
		final MainPanel applet = new MainPanel();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() {
				try { return page.toURI().toURL(); } catch (Exception e) { return null; }
			}
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) {
				return name.equals("MA_PARAM_Proposition") ? proposition : null;
			}
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { applet.setSize(width, height); }
		});
		window.add(applet);
		applet.init();
		applet.start();
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		window.pack();
		window.setVisible(true);
	}
}
