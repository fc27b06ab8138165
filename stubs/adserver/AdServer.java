// Stand-in for the ad server, which cannot be had here (see README): not the real code.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the ad server, which is not rebuilt: it answers the splash screen's register
 * request (/ads/register.php) with the ad settings it was started with, a JSON object whose keys
 * are the columns of the app's adview table.
 */
public class AdServer {

    public static HttpServer start(int port, String settingsJson) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        byte[] body = settingsJson.getBytes(StandardCharsets.UTF_8);
        server.createContext("/ads/register.php", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
