// The bank backend replacement (stubs/backend): the real bank's servers can't be had here, so
// this small HTTP server on loopback does the work of each endpoint that the SDK's ApiServices
// names. It knows the partners (partners.json), opens and checks the request envelope with the
// partner's AES key, issues keys, tokens and reference numbers, keeps what a later call needs,
// and answers {"result": {...}} in the fields that the SDK reads.
// Start it alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BankBackend
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BankBackend {
    /** The port of the base-URL string resource bs_sdk_yes_bank_baseurl. */
    public static final int PORT = 18443;
    public static final String PREFIX = "/system/v2/sdk/mobile/";
    public static final String SERVICE = "TPT_BANKING_SERVICES_CONSENT";

    /** One endpoint: the request, opened, to the result object (without api_status "00"). */
    public interface Endpoint {
        JsonObject handle(Request request) throws Exception;
    }

    /** An answer with a status other than "00". */
    public static class Refused extends Exception {
        final String status;

        public Refused(String status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A request as the endpoint sees it: the partner, the inner JSON and the headers. */
    public static class Request {
        public String partnerKey;
        public JsonObject inner;
        public HttpExchange exchange;

        public String get(String field) throws Refused {
            JsonElement e = inner.get(field);
            if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) {
                throw new Refused("P006", "Please provide " + field);
            }
            return e.getAsString();
        }
    }

    final Map<String, byte[]> partners = new HashMap<>();
    final Map<String, Endpoint> endpoints = new HashMap<>();
    final Map<String, Boolean> plain = new HashMap<>();
    public final JsonObject consents;
    /** Device tokens issued by get-token, with what they were issued for. */
    public final Map<String, JsonObject> deviceTokens = new ConcurrentHashMap<>();
    /** Partner metadata that the bank sealed: reference → {AES key, GCM nonce}. */
    public final Map<String, byte[][]> sealed = new ConcurrentHashMap<>();
    /** The last request that each endpoint opened, by path. */
    public final Map<String, JsonObject> received = new ConcurrentHashMap<>();
    /** get-hash-key sessions and the keys they were issued with (SessionEndpoints). */
    public final SessionEndpoints sessions;
    HttpServer server;

    public BankBackend() {
        for (JsonElement p : JsonParser.parseReader(resource("partners.json")).getAsJsonArray()) {
            JsonObject o = p.getAsJsonObject();
            partners.put(o.get("key").getAsString(), Crypto.unb64(o.get("encryptionKey").getAsString()));
        }
        consents = JsonParser.parseReader(resource("consents.json")).getAsJsonObject();
        CustomerEndpoints.register(this);
        DecipherEndpoints.register(this);
        SetPinEndpoints.register(this);
        sessions = SessionEndpoints.register(this);
        EtbEndpoints.register(this);
        CardEndpoints.register(this);
        AadhaarEndpoints.register(this);
        AccountEndpoints.register(this);
    }

    static Reader resource(String name) {
        return new InputStreamReader(BankBackend.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    /** Registers an endpoint whose body is the encrypted envelope. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Registers an endpoint whose body is plain {"key": partner key}. */
    public void onPlain(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        plain.put(path, true);
    }

    public BankBackend start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PREFIX, this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The partner's AES key: the encryptionkey that the host hands the SDK. */
    public String partnerEncryptionKey(String partnerKey) {
        return Crypto.b64(partners.get(partnerKey));
    }

    /**
     * The bank's own side, outside ApiServices: it seals data for a partner (the yppMetadata or
     * encrypted_payload that the host passes on) under a fresh AES key and nonce, kept under a new
     * reference. Returns {"decRefNumber", "yppMetadata"}.
     */
    public JsonObject seal(String plaintext) throws Exception {
        byte[] key = Crypto.random(32);
        byte[] iv = Crypto.random(12);
        String ref = "REF" + alphanumeric(16);
        sealed.put(ref, new byte[][]{key, iv});
        JsonObject out = new JsonObject();
        out.addProperty("decRefNumber", ref);
        out.addProperty("yppMetadata", Crypto.sealGcm(key, iv, plaintext));
        return out;
    }

    /** The result fields "key" and "random" that open what was sealed under ref. */
    public JsonObject sealedKey(String ref) throws Refused {
        byte[][] keyAndIv = ref == null ? null : sealed.get(ref);
        if (keyAndIv == null) {
            throw new Refused("DB033", "Unknown reference number");
        }
        JsonObject result = new JsonObject();
        result.addProperty("key", Crypto.b64(keyAndIv[0]));
        result.addProperty("random", Crypto.b64(keyAndIv[1]));
        return result;
    }

    /** The language entries of one consent kind as the JSON text that the SDK parses again. */
    public String consentText(String kind) {
        JsonArray texts = consents.getAsJsonArray(kind);
        if (texts == null) {
            throw new IllegalArgumentException("no consent texts of kind " + kind);
        }
        return texts.toString();
    }

    /** yyyy-MM-dd'T'HH:mm:ss in local time, minutes from now: how the SDK reads expiry times. */
    public static String expiry(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60_000L));
    }

    public static String alphanumeric(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(Crypto.RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }

    void serve(HttpExchange exchange) {
        JsonObject result;
        try {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            Request request = open(body, plain.containsKey(path), exchange);
            received.put(path, request.inner);
            result = endpoint.handle(request);
            result.addProperty("api_status", "00");
            result.addProperty("api_status_message", "Success");
        } catch (Refused r) {
            result = new JsonObject();
            result.addProperty("api_status", r.status);
            result.addProperty("api_status_message", r.getMessage());
        } catch (Exception e) {
            result = new JsonObject();
            result.addProperty("api_status", "DB011");
            result.addProperty("api_status_message", "Unable to process: " + e);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        answer.add("pagination", null);
        answer.add("exception", null);
        try {
            byte[] out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception ignored) {
            exchange.close();
        }
    }

    /** Checks the partner and, unless the endpoint is plain, decrypts and checks the envelope. */
    Request open(JsonObject body, boolean plainBody, HttpExchange exchange) throws Exception {
        Request request = new Request();
        request.exchange = exchange;
        request.partnerKey = body.has("key") ? body.get("key").getAsString() : null;
        byte[] aes = request.partnerKey == null ? null : partners.get(request.partnerKey);
        if (aes == null) {
            throw new Refused("P001", "Partner not registered");
        }
        if (plainBody) {
            request.inner = body;
            return request;
        }
        if (!body.has("iv") || !body.has("body") || !SERVICE.equals(body.get("serviceName").getAsString())) {
            throw new Refused("P006", "Invalid request envelope");
        }
        try {
            String inner = Crypto.openGcm(aes, Crypto.unb64(body.get("iv").getAsString()), body.get("body").getAsString());
            request.inner = JsonParser.parseString(inner).getAsJsonObject();
        } catch (javax.crypto.AEADBadTagException e) {
            throw new Refused("P002", "Request not sealed with the partner's key");
        }
        return request;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        new BankBackend().start(port);
        System.out.println("bank backend replacement on 127.0.0.1:" + port);
    }
}
