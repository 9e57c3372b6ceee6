/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The HTTP side: binds 127.0.0.1:port, sends /Json/&lt;Name&gt; to the handler registered under that
 * name (names and parameter names are matched case-insensitively) and /fcm/send to the push recorder.
 */
public class Server {

    /** Answers one request; the result is written as JSON, or as is when it is a {@link Raw}. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A body written without JSON encoding (bare digits). */
    public static final class Raw {
        final String text;

        public Raw(String text) {
            this.text = text;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();

    private Server(int port) throws IOException {
        store = Store.load();
        new UserApi(store).register(this);
        new SyncApi(store).register(this);
        new TourPlanApi(store).register(this);
        new DcrApi(store).register(this);
        new EditPanelApi(store).register(this);
        new StockApi(store).register(this);
        new BillApi(store).register(this);
        new FortnightApi(store).register(this);
        new ReportApi(store).register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with a fresh copy of the seed data. */
    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException("server replacement could not start on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    /** The push messages sent to /fcm/send, oldest first. */
    public List<Map<String, Object>> pushes() {
        synchronized (store) {
            return new ArrayList<>(store.pushes);
        }
    }

    /** The data behind the answers (for tests). */
    public Store store() {
        return store;
    }

    /** The staff member with that login id, or null (for tests: read or change what the server holds). */
    public Store.Staff staff(String loginId) {
        synchronized (store) {
            return store.byLogin(loginId);
        }
    }

    /** Sets the server clock (epoch ms) used for "today" and GetDateTimeMilliseconds; null = real time. */
    public void setNow(Long millis) {
        synchronized (store) {
            store.fixedNow = millis;
        }
    }

    void on(String name, Handler handler) {
        handlers.put(name.toLowerCase(), handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = readBody(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Req req = new Req(path, ex.getRequestURI().getRawQuery(), body, contentType);
        Object result;
        int code = 200;
        try {
            synchronized (store) {
                if (path.toLowerCase().endsWith("/fcm/send") || path.equalsIgnoreCase("/send")) {
                    result = store.recordPush(req.body);
                } else {
                    String name = path.replaceFirst("^/+", "");
                    if (name.regionMatches(true, 0, "Json/", 0, 5)) {
                        name = name.substring(5);
                    }
                    Handler handler = handlers.get(name.toLowerCase());
                    if (handler == null) {
                        code = 404;
                        result = Out.fail("Unknown service " + path);
                    } else {
                        result = handler.handle(req);
                    }
                }
            }
        } catch (Api.Refused e) {
            result = Out.fail(e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            result = Out.fail("Server error: " + e);
        }
        String text = result instanceof Raw ? ((Raw) result).text : GSON.toJson(result);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Reads the port from the app's setting server_url (src/main/res/values/settings.xml), starts and blocks. */
    public static void main(String[] args) throws Exception {
        Path settings = Paths.get("src/main/res/values/settings.xml");
        String xml = new String(Files.readAllBytes(settings), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"server_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
        if (!m.find()) {
            throw new IllegalStateException("no port in the server_url setting of " + settings);
        }
        int port = Integer.parseInt(m.group(1));
        start(port);
        System.out.println("Server replacement listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }
}
