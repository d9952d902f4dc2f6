package stubserver;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's server (the api, image, upload and chat hosts), which can't be had here.
 * It answers each {@code ?action=} with the JSON the run gives it (files NAME.json of a data folder,
 * or {@link #answer}), stores what is PUT (the OSS uploads) and serves it back, and keeps every
 * request so a run can read what was sent; the chat host's web socket keeps what comes and sends
 * what a run gives it. It has no answers of its own: an action nobody gave
 * gets a 404. {@link #start} points the app's settings at it.
 */
public class StubServer {
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final List<String> socketTexts = new CopyOnWriteArrayList<>();

    /** Starts on a free local port and points chapifa.server and chapifa.oss.endpoint at it. */
    public StubServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                return respond(request);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getPort();
        System.setProperty("chapifa.server", base);
        System.setProperty("chapifa.oss.endpoint", base);
        return this;
    }

    public void shutdown() throws IOException {
        System.clearProperty("chapifa.server");
        System.clearProperty("chapifa.oss.endpoint");
        for (WebSocket socket : sockets) {
            socket.close(1001, "server stopped");
        }
        server.shutdown();
    }

    /** Answers every later request for the action with this JSON. */
    public StubServer answer(String action, String json) {
        answers.put(action, json);
        return this;
    }

    /** Takes each NAME.json of the folder as the answer to action NAME. */
    public StubServer answerFrom(File folder) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                answer(file.getName().substring(0, file.getName().length() - 5),
                        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
        }
        return this;
    }

    /** The form fields of the last request for the action, or null when none came. */
    public Map<String, String> lastForm(String action) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            RecordedRequest request = requests.get(i);
            if (action.equals(request.getRequestUrl().queryParameter("action"))) {
                return form(request.getBody().clone().readUtf8());
            }
        }
        return null;
    }

    /** How many requests came for the action. */
    public int count(String action) {
        int n = 0;
        for (RecordedRequest request : requests) {
            if (action.equals(request.getRequestUrl().queryParameter("action"))) n++;
        }
        return n;
    }

    /** The bytes stored under the path by a PUT, or null. */
    public byte[] stored(String path) {
        return stored.get(path);
    }

    public List<String> storedPaths() {
        return new ArrayList<>(stored.keySet());
    }

    /** The texts the app sent over the chat web socket, in order. */
    public List<String> socketTexts() {
        return new ArrayList<>(socketTexts);
    }

    /** Sends the text to every open chat web socket, as the chat host would. */
    public void sendOverSockets(String text) {
        for (WebSocket socket : sockets) {
            socket.send(text);
        }
    }

    private MockResponse respond(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket socket, Response response) {
                    sockets.add(socket);
                }

                @Override
                public void onMessage(WebSocket socket, String text) {
                    socketTexts.add(text);
                }
            });
        }
        if ("PUT".equals(request.getMethod())) {
            stored.put(path, request.getBody().clone().readByteArray());
            return new MockResponse().setHeader("ETag", "\"" + path.hashCode() + "\"");
        }
        String action = request.getRequestUrl().queryParameter("action");
        if (action != null && answers.containsKey(action)) {
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(answers.get(action));
        }
        if (action == null && stored.containsKey(path)) {
            return new MockResponse().setBody(new Buffer().write(stored.get(path)));
        }
        return new MockResponse().setResponseCode(404);
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (body.isEmpty()) return fields;
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            try {
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return fields;
    }
}
