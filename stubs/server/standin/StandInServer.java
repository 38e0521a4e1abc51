package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's servers, which can't be had here (a plain replacement, not a rebuild): one
 * HTTP server on this machine that answers every host the app calls. start() sets the app's one
 * server setting, the system property renreria.server, so the clients send their requests here with
 * the host they were meant for in the Host header; each host is handed to its stand-in:
 * account.example to AccountStandIn, cloud.example to StorageStandIn (storage/), ConversionStandIn
 * (v1/exports/conversion/), InkToTextStandIn (v1/exports/ink-to-text/), EntityStandIn
 * (v1/exports/ner/) and VersionStandIn (version-config), cloud.vendor.example to the storage's
 * downloads, and *.wikipedia.org to WikipediaStandIn.
 */
public final class StandInServer {
    public static final Gson GSON = new Gson();

    public final AccountStandIn account = new AccountStandIn();
    public final StorageStandIn storage = new StorageStandIn(account);
    public final VersionStandIn version = new VersionStandIn();
    public final ConversionStandIn conversion = new ConversionStandIn(account, storage);
    public final InkToTextStandIn inkToText = new InkToTextStandIn(account, storage);
    public final EntityStandIn entities = new EntityStandIn(account);
    public final WikipediaStandIn wikipedia = new WikipediaStandIn();
    /** Every request received, in order. */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;

    /** One request as the stand-ins see it: the path is relative to the stand-in's root. */
    public static final class Call {
        public final String method;
        public final String host;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String authorization;
        public final String contentType;
        public final byte[] body;

        Call(HttpExchange exchange, byte[] body) {
            method = exchange.getRequestMethod();
            host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            path = exchange.getRequestURI().getRawPath().substring(1);
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            authorization = exchange.getRequestHeaders().getFirst("Authorization");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public <T> T json(Class<T> type) {
            return GSON.fromJson(text(), type);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** An answer: a status, a content type and the bytes of the body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object value) {
            return new Reply(status, "application/json", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply json(Object value) {
            return json(200, value);
        }

        public static Reply status(int status) {
            return new Reply(status, "text/plain", new byte[0]);
        }

        /** The error body the account server gives, as account.AuthErrorResponse reads it. */
        public static Reply error(int status, String title) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", status);
            error.put("title", title);
            return json(status, error);
        }
    }

    /** A stand-in for one host or path root. */
    public interface Handler {
        Reply handle(Call call) throws IOException;
    }

    private StandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on a free local port and points the app's clients at it. */
    public static StandInServer start() {
        try {
            StandInServer standIn = new StandInServer();
            System.setProperty("renreria.server", standIn.url());
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Stops the server and gives the app its own hosts back. */
    public void stop() {
        if (url().equals(System.getProperty("renreria.server"))) {
            System.clearProperty("renreria.server");
        }
        server.stop(0);
    }

    /** The calls received whose path (relative to its stand-in) starts with the prefix. */
    public List<Call> callsTo(String pathPrefix) {
        List<Call> found = new ArrayList<>();
        synchronized (calls) {
            for (Call call : calls) {
                if (call.path.startsWith(pathPrefix)) {
                    found.add(call);
                }
            }
        }
        return found;
    }

    /** Picks the stand-in for the call's host and path, and makes the path relative to it. */
    private Handler route(Call call) {
        if (call.host.equals("account.example")) {
            return account;
        }
        if (call.host.endsWith("wikipedia.org")) {
            return wikipedia;
        }
        Map<String, Handler> roots = new LinkedHashMap<>();
        roots.put("storage/", storage);
        roots.put("v1/exports/conversion/", conversion);
        roots.put("v1/exports/ink-to-text/", inkToText);
        roots.put("v1/exports/ner/", entities);
        roots.put("", version);
        for (Map.Entry<String, Handler> root : roots.entrySet()) {
            if (call.path.startsWith(root.getKey())) {
                call.path = call.path.substring(root.getKey().length());
                return root.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            Call call = new Call(exchange, readAll(in));
            Handler handler = route(call);
            calls.add(call);
            reply = handler == null ? Reply.status(404) : handler.handle(call);
        } catch (RuntimeException e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
