/*
 * Serves POST /signup on localhost and keys accounts by lowercased email. With putIfAbsent, the
 * first sender of an address gets status 1 and any later sender gets status 0, always over HTTP
 * 200.
 */
package signup;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's sign-up server, which can't be had here: a small working replacement,
 * written from the app's calls. It serves POST /signup with the JSON body that SignupPostBodyPOJO
 * makes, keeps the accounts it registers in memory by email, and answers as SignupResultPOJO reads:
 * status 1 for a new email, status 0 for one that is already registered.
 * Run: mvn -q test-compile exec:java@signup-stub (port 8089, as the app's base_url setting names).
 */
public class SignupServer {

    public final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public SignupServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/signup", this::signup);
        server.start();
    }

    private void signup(HttpExchange exchange) throws IOException {
        JsonObject account = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String email = account.get("email").getAsString();
        JsonObject answer = new JsonObject();
        if (accounts.putIfAbsent(email.toLowerCase(), account) == null) {
            answer.addProperty("status", 1);
            answer.addProperty("message", "Registered " + account.get("name").getAsString() + " as " + email);
        } else {
            answer.addProperty("status", 0);
            answer.addProperty("message", email + " is already registered");
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new SignupServer(port);
        System.out.println("Sign-up stub listening on http://localhost:" + port + "/signup");
    }
}
