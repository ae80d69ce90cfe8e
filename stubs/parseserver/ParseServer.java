/*
 * Stand-in for the Parse server, at the manifest's com.parse.SERVER_URL. It keeps and prints each
 * installation saved, and answers GET config with the params in a JSON file, read at each request.
 * By hand: java stubs/parseserver/ParseServer.java stubs/parse-config.json
 */
package parseserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ParseServer {

    public final List<String> installations = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public ParseServer(Path config) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", 1337), 0);
        server.createContext("/parse/", exchange -> {
            String request = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(7);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            String answer;
            if (request.equals("POST classes/_Installation")) {
                // Parse Server makes 10-character alphanumeric ids; these are the first 10
                // characters of a random UUID, so they hold hex digits and a dash.
                String objectId = UUID.randomUUID().toString().substring(0, 10);
                installations.add(body);
                System.out.println("Parse server: installation " + objectId + " saved: " + body);
                answer = String.format("{\"objectId\":\"%s\",\"createdAt\":\"%2$tFT%2$tT.%2$tLZ\"}", objectId, ZonedDateTime.now(ZoneOffset.UTC));
                status = 201;
            } else if (request.equals("GET config")) {
                answer = "{\"params\":" + Files.readString(config) + "}";
            } else {
                answer = "{\"code\":1,\"error\":\"not served\"}";
                status = 404;
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new ParseServer(Paths.get(args[0]));
        System.out.println("Parse server stand-in on http://localhost:1337/parse/");
    }
}
