// Stand-in for the update server, on this machine: GET /?package=NAME answers the newest version code
// it was given for that package, as plain text, or 404 when it knows none.
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UpdateServer {
	private final Map<String, Integer> mVersionCodes = new ConcurrentHashMap<String, Integer>();
	private final HttpServer mServer;

	public UpdateServer(int port) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getRawQuery();
				String name = query != null && query.startsWith("package=")
						? URLDecoder.decode(query.substring(8), StandardCharsets.UTF_8) : "";
				Integer code = mVersionCodes.get(name);
				byte[] body = (code == null ? "unknown package" : code.toString()).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(code == null ? 404 : 200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		mServer.start();
	}

	public void setVersionCode(String packageName, int versionCode) {
		mVersionCodes.put(packageName, versionCode);
	}

	public void stop() {
		mServer.stop(0);
	}
}
