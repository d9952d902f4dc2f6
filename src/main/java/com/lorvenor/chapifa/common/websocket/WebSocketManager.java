package com.lorvenor.chapifa.common.websocket;

/**
 * Holds the app's one shared WebSocketClient.
 */
public final class WebSocketManager {

    private static WebSocketClient client;

    private WebSocketManager() {
    }

    /** The shared client, or null when none was started. */
    public static synchronized WebSocketClient getClient() {
        return client;
    }

    /**
     * Starts the shared client for the URL with the listener, closing an earlier one, and returns
     * it.
     */
    public static synchronized WebSocketClient connect(String url, WebSocketClient.Listener listener) {
        if (client != null) {
            client.setListener(null);
            client.close();
        }
        client = new WebSocketClient(url);
        client.setListener(listener);
        client.connect();
        return client;
    }
}
