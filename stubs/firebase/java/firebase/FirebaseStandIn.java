// A plain stand-in for the SDK's Firebase project (stubs/firebase), which can't be had here: an
// HTTP server on loopback that issues a token to an app that asks (POST token {"appId"}) and
// records each error event uploaded with a token it issued (POST events, "Authorization: Bearer
// <token>"). It does nothing with the events but keep them.
// Start it alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=firebase.FirebaseStandIn
package firebase;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseStandIn {
    /** The port of the string resource firebase_base_url. */
    public static final int PORT = 18444;

    /** Tokens issued, with the app each was issued to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The events received, in order. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();
    HttpServer server;

    public FirebaseStandIn start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/token", e -> answer(e, token(body(e))));
        server.createContext("/events", e -> {
            String auth = e.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.containsKey(auth.substring(7))) {
                e.sendResponseHeaders(401, -1);
                e.close();
                return;
            }
            events.add(body(e));
            JsonObject ok = new JsonObject();
            ok.addProperty("name", "events/" + events.size());
            answer(e, ok);
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    JsonObject token(JsonObject request) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, request.get("appId").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }

    static JsonObject body(HttpExchange e) {
        return JsonParser.parseReader(new InputStreamReader(e.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static void answer(HttpExchange e, JsonObject json) throws java.io.IOException {
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().add("Content-Type", "application/json");
        e.sendResponseHeaders(200, out.length);
        try (OutputStream os = e.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws Exception {
        new FirebaseStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Firebase stand-in on 127.0.0.1:" + PORT);
    }
}
