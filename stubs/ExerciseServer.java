/*
 * Substituto do servidor de exercícios do pribeVex (o servidor real não está disponível):
 * recebe por HTTP, em 127.0.0.1, o que app.util.ExerciseRecorder.record envia
 * (POST /exercicio?nota=N com o texto da sessão), grava cada sessão com sua nota num arquivo
 * da pasta dada e responde com o nome do arquivo e a nota.
 *
 * Uso: java ExerciseServer <porta> <pasta>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ExerciseServer {
	public static void main(String[] args) throws IOException {
		final File folder = new File(args[1]);
		folder.mkdirs();
		HttpServer server = HttpServer.create(
			new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/exercicio", exchange -> receive(exchange, folder));
		server.start();
		System.out.println("Servidor de exerc\u00edcios em " + server.getAddress() + ", gravando em " + folder);
	}

	static synchronized void receive(HttpExchange exchange, File folder) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		String reply;
		int status = 200;
		if (!"POST".equals(exchange.getRequestMethod()) || query == null || !query.matches("nota=-?\\d+")) {
			status = 400;
			reply = "Pedido inv\u00e1lido: envie POST /exercicio?nota=N com a sess\u00e3o";
		} else {
			String score = query.substring(5);
			String session = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			int n = 1;
			while (new File(folder, "sessao" + n + ".txt").exists())
				n++;
			File file = new File(folder, "sessao" + n + ".txt");
			Files.write(file.toPath(), ("# nota: " + score + "\r\n" + session).getBytes("UTF-8"));
			reply = "sess\u00e3o gravada em " + file.getName() + " com nota " + score;
			System.out.println(reply);
		}
		byte[] body = reply.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
