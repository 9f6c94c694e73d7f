// Stand-in for the maker's ad config server (addmob_admin/api.php), which can't be had here.
// JDK only; run it from the project's folder with: java stubs/configserver/ConfigServer.java [port]
// POST /addmob_admin/api.php with the multipart form field package_name answers the JSON kept for
// that package in this folder (<package_name>.json), or 404 when none is kept.
package configserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Pattern;

public class ConfigServer {
    public static final int DEFAULT_PORT = 8085;

    /** Serves the configs kept in folder on this machine's loopback address. */
    public static HttpServer start(int port, final Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/addmob_admin/api.php", exchange -> {
            try (HttpExchange ex = exchange) {
                int status = 405;
                byte[] reply = null;
                if ("POST".equals(ex.getRequestMethod())) {
                    String name = packageName(ex.getRequestHeaders().getFirst("Content-Type"),
                            ex.getRequestBody().readAllBytes());
                    Path file = name == null || !name.matches("[\\w.]+") ? null : folder.resolve(name + ".json");
                    status = 404;
                    if (file != null && Files.isRegularFile(file)) {
                        status = 200;
                        reply = Files.readAllBytes(file);
                        ex.getResponseHeaders().set("Content-Type", "application/json");
                    }
                }
                ex.sendResponseHeaders(status, reply == null ? -1 : reply.length);
                if (reply != null) {
                    ex.getResponseBody().write(reply);
                }
            }
        });
        server.start();
        return server;
    }

    /** The value of the multipart form field package_name, or null when the body has none. */
    static String packageName(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + "boundary=".length()).replace("\"", "");
        for (String part : new String(body, StandardCharsets.UTF_8).split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("name=\"package_name\"")) {
                String value = part.substring(headersEnd + 4);
                return value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port, Paths.get("stubs", "configserver"));
        System.out.println("Ad config server on http://127.0.0.1:" + port + "/addmob_admin/api.php");
    }
}
