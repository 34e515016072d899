/* Stand-in for the feed service that the app's fixed feed URLs name (it is gone) and for the hosts of the
 * feeds' images. The app reaches it through the JVM's proxy setting (-Dhttp.proxyHost, -Dhttp.proxyPort).
 * A request whose query has _id=ID gets the file ID.rss of its folder, any other the file named by the
 * last part of its path; 404 when there is no such file. */
package feeds;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class FeedServer implements HttpHandler {

    private final File folder;

    private FeedServer(File folder) {
        this.folder = folder;
    }

    /** Serves the folder on the port of this machine (0: any free one). */
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new FeedServer(folder));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("Feed server: serving " + args[0] + " on port " + args[1]);
    }

    public void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        System.out.println("Feed server: " + exchange.getRequestMethod() + " " + uri);
        String query = "&" + uri.getRawQuery();
        String name = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
        int id = query.indexOf("&_id=");
        if (id != -1) {
            int end = query.indexOf('&', id + 1);
            name = query.substring(id + 5, end == -1 ? query.length() : end) + ".rss";
        }
        File file = new File(folder, name);
        if (name.length() == 0 || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
        exchange.close();
    }
}
