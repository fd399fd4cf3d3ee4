// Stand-in for the Facebook Graph API server: a local server on 127.0.0.1 for tests and the start command.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for the Facebook Graph API server: a small HTTPS server on 127.0.0.1 serving page
 * profiles and post pages from the JSON files in stubs/localserver/graph/ (&lt;id&gt;.json,
 * &lt;id&gt;_posts.json, &lt;id&gt;_posts_&lt;after&gt;.json; "{base}" in a file becomes this server's URL).
 * It answers the SDK's batch POSTs and single GETs (next-page URLs). The SDK always speaks
 * https, so the server uses the self-signed certificate in graph/local-graph.p12, which start()
 * makes this process trust. The app reaches it through the SDK's domain setting:
 * FacebookSdk.setFacebookDomain(server.domain).
 * It also serves the pictures the JSON names: /img/&lt;name&gt;.png from graph/img/.
 */
public final class GraphApiServer {

    private static final File DIR = new File("stubs/localserver/graph");

    public final HttpsServer server;
    /** The SDK builds "https://graph." + domain; the part before '@' is only user info. */
    public final String domain;
    public final String base;

    private GraphApiServer(HttpsServer server) {
        this.server = server;
        int port = server.getAddress().getPort();
        domain = "facebook.com@127.0.0.1:" + port;
        base = "https://127.0.0.1:" + port;
    }

    public static GraphApiServer start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "local-graph.p12"))) {
            keyStore.load(in, "localgraph".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "localgraph".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(context));
        GraphApiServer graph = new GraphApiServer(https);
        https.createContext("/", graph::handle);
        https.createContext("/img/", exchange -> picture(exchange, DIR));
        https.start();
        return graph;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        int code = 200;
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                // A batch: form field "batch" holds [{"relative_url": ...}, ...]
                InputStream in = exchange.getRequestBody();
                if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                    in = new GZIPInputStream(in);
                }
                JSONArray batch = new JSONArray(formField(read(in), "batch"));
                JSONArray results = new JSONArray();
                for (int i = 0; i < batch.length(); i++) {
                    String body = lookup(batch.getJSONObject(i).getString("relative_url"));
                    results.put(new JSONObject()
                            .put("code", body != null ? 200 : 404)
                            .put("body", body != null ? body : notFound()));
                }
                answer = results.toString();
            } else {
                String uri = exchange.getRequestURI().toString();
                answer = lookup(uri.substring(1));
                if (answer == null) {
                    code = 404;
                    answer = notFound();
                }
            }
        } catch (JSONException | RuntimeException e) {
            // Anything that is not a page, posts or batch request (e.g. the SDK's own settings calls)
            code = 400;
            answer = notFound();
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * "v3.2/{id}?fields=..." (or "v3.2//{id}") gives {id}.json; "v3.2/{id}/posts?...&after=2" gives
     * {id}_posts_2.json. Null when there is no such file.
     */
    private String lookup(String relativeUrl) throws IOException {
        int q = relativeUrl.indexOf('?');
        String path = q < 0 ? relativeUrl : relativeUrl.substring(0, q);
        String after = q < 0 ? null : formField(relativeUrl.substring(q + 1), "after");
        String name = path.replaceFirst("^/*(v\\d+\\.\\d+/+)?", "").replace('/', '_');
        File file = new File(DIR, name + (after != null ? "_" + after : "") + ".json");
        if (name.contains("..") || !file.isFile()) {
            return null;
        }
        return new String(Files.readAllBytes(file.toPath()), "UTF-8").replace("{base}", base);
    }

    /** Answers /img/&lt;name&gt;.png with the PNG of that name in dir/img/, or 404. */
    static void picture(HttpExchange exchange, File dir) throws IOException {
        File file = new File(dir, exchange.getRequestURI().getPath());
        byte[] bytes = file.getPath().contains("..") || !file.isFile() ? null : Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes != null ? 200 : 404, bytes != null ? bytes.length : -1);
        exchange.getResponseBody().write(bytes != null ? bytes : new byte[0]);
        exchange.close();
    }

    private static String notFound() {
        return "{\"error\":{\"message\":\"Unsupported get request.\",\"type\":\"GraphMethodException\",\"code\":100}}";
    }

    private static String formField(String form, String key) throws IOException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && key.equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
