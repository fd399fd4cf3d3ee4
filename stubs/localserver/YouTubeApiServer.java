// Stand-in for the YouTube Data API server: a local server on 127.0.0.1 for tests and the start command.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;

/**
 * Stands in for the YouTube Data API v3 server: a small HTTP server on 127.0.0.1 serving
 * search, playlistItems and videos responses from the JSON files in stubs/localserver/youtube/
 * (search_&lt;channelId&gt;.json, playlistItems_&lt;playlistId&gt;.json, videos_&lt;id&gt;.json; a
 * pageToken adds "_&lt;token&gt;"). The app reaches it through its root URL setting
 * (string yt_data_api_root_url, given to YouTube.Builder.setRootUrl).
 * It also serves the thumbnails the JSON names: /img/&lt;name&gt;.png from youtube/img/.
 */
public final class YouTubeApiServer {

    private static final File DIR = new File("stubs/localserver/youtube");

    public final HttpServer server;

    private YouTubeApiServer(HttpServer server) {
        this.server = server;
    }

    public static YouTubeApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/youtube/v3/", YouTubeApiServer::handle);
        http.createContext("/img/", exchange -> GraphApiServer.picture(exchange, DIR));
        http.start();
        return new YouTubeApiServer(http);
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String resource = exchange.getRequestURI().getPath().substring("/youtube/v3/".length());
        String query = exchange.getRequestURI().getRawQuery();
        String id = param(query, "search".equals(resource) ? "channelId"
                : "playlistItems".equals(resource) ? "playlistId" : "id");
        String pageToken = param(query, "pageToken");
        File file = new File(DIR, resource + "_" + id + (pageToken != null ? "_" + pageToken : "") + ".json");
        int code = 200;
        byte[] bytes;
        if (id != null && !file.getName().contains("..") && file.isFile()) {
            bytes = Files.readAllBytes(file.toPath());
        } else {
            code = 404;
            bytes = "{\"error\":{\"code\":404,\"message\":\"Not Found\",\"errors\":[{\"reason\":\"notFound\"}]}}"
                    .getBytes("UTF-8");
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String query, String key) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && key.equals(pair.substring(0, eq))) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }
}
