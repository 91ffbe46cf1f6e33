/*
 * Stand-in for the two servers the installer downloads from, downloads.example and auth.keyservice.example:
 * an HTTPS file server on 127.0.0.1:443 that answers GET /NAME with the file NAME from the folder it is given
 * (the query is ignored) and 404 for anything else. Its certificate comes from -Djavax.net.ssl.keyStore.
 */
package stubserver;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public class FileServer {

	public static HttpsServer start(String folder) throws Exception {
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				exchange.sendResponseHeaders(200, file.length());
				Files.copy(file.toPath(), exchange.getResponseBody());
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args[0]);
	}
}
