// Stand-in for the sermon text server: a local server on 127.0.0.1 for tests and the start command.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stands in for the sermon text server: a small HTTP server on 127.0.0.1 serving the markdown
 * and PDF files in stubs/localserver/sermons/ (or another folder set in dir) at
 * {base URL}sermons/zvVV/{mdname or pdfname}. While it runs, the
 * ssca.sermon.baseUrl system property points the app's base URL (SermonConstants.getBaseUrl())
 * at it.
 */
public final class SermonTextServer {

    public static File dir = new File("stubs/localserver/sermons");

    public final HttpServer server;

    private SermonTextServer(HttpServer server) {
        this.server = server;
    }

    public static SermonTextServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/sermons/", SermonTextServer::handle);
        http.start();
        System.setProperty("ssca.sermon.baseUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        return new SermonTextServer(http);
    }

    public void stop() {
        System.clearProperty("ssca.sermon.baseUrl");
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/sermons/".length());
        File file = new File(dir, path);
        int code = 200;
        byte[] bytes;
        if (!path.contains("..") && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        } else {
            code = 404;
            bytes = "Not Found".getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".pdf") ? "application/pdf" : "text/markdown; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
