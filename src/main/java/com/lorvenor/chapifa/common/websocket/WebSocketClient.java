package com.lorvenor.chapifa.common.websocket;

import android.os.Handler;
import android.os.Looper;

import com.lorvenor.chapifa.common.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket connection on OkHttp's WebSocket, made through the app's HTTP client (so the
 * chapifa.server setting redirects it too). Its listener is called on the main thread.
 */
public class WebSocketClient {

    /** Connection events, delivered on the main thread. */
    public interface Listener {
        void onOpen();

        void onMessage(String text);

        void onClosed(int code, String reason);

        void onFailure(Throwable t);
    }

    private static final int NORMAL_CLOSURE = 1000;

    private final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private WebSocket webSocket;
    private volatile boolean connected;

    public WebSocketClient(String url) {
        this.url = url;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Opens the connection; does nothing while one is open or opening. */
    public synchronized void connect() {
        if (webSocket != null) {
            return;
        }
        // The app's client (with its host redirect), without a read timeout and with keep-alive pings.
        OkHttpClient client = ApiService.getOkHttpClient().newBuilder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url(url).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                connected = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onOpen();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, final String text) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onMessage(text);
                    }
                });
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                onMessage(socket, bytes.utf8());
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                socket.close(code == 1005 ? NORMAL_CLOSURE : code, reason);
            }

            @Override
            public void onClosed(WebSocket socket, final int code, final String reason) {
                ended(socket);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onClosed(code, reason);
                    }
                });
            }

            @Override
            public void onFailure(WebSocket socket, final Throwable t, Response response) {
                ended(socket);
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onFailure(t);
                    }
                });
            }
        });
    }

    /** Queues a text message; false when there is no open connection or the queue is full. */
    public synchronized boolean send(String text) {
        return webSocket != null && connected && webSocket.send(text);
    }

    public boolean isConnected() {
        return connected;
    }

    /** Closes the connection normally; the listener hears onClosed when it is done. */
    public synchronized void close() {
        if (webSocket != null) {
            webSocket.close(NORMAL_CLOSURE, null);
        }
    }

    private synchronized void ended(WebSocket socket) {
        if (webSocket == socket) {
            webSocket = null;
            connected = false;
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
