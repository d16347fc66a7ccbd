// Stand-in for a graph API server: loopback HTTP that keeps what is posted and serves the JSON it was given.
package graph;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GraphServer implements HttpHandler {
    public final HttpServer server;
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    public final Map<String, List<String>> posted = new ConcurrentHashMap<>();
    public final List<String> requested = new CopyOnWriteArrayList<>();

    public GraphServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requested.add(exchange.getRequestMethod() + " " + path);
        String answer = answers.getOrDefault(path, "{}");
        if (exchange.getRequestMethod().equals("POST")) {
            posted.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer = "{\"success\":true}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
