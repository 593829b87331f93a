// Stand-in for the gusavila92 WebSocket client, which cannot be had here: the same members, over
// OkHttp's WebSocket. Callbacks run on OkHttp's threads; OkHttp answers pings itself, so
// onPingReceived and onPongReceived are never called.
package tech.gusavila92.websocketclient;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public abstract class WebSocketClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final URI uri;
    // In milliseconds; 0 is no timeout.
    private int connectTimeout;
    private int readTimeout;
    // In milliseconds; -1 is no reconnection.
    private long reconnectDelay = -1;
    private volatile boolean closed;
    private volatile WebSocket webSocket;

    public WebSocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived();

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    // After a failed connection, connects again once this many milliseconds have passed, until
    // close() is called.
    public void enableAutomaticReconnection(long waitTimeBeforeReconnection) {
        this.reconnectDelay = waitTimeBeforeReconnection;
    }

    public void connect() {
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .build();
        webSocket = client.newWebSocket(new Request.Builder().url(uri.toString()).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                WebSocketClient.this.onOpen();
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                onTextReceived(text);
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                onBinaryReceived(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                onCloseReceived();
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                onException(t instanceof Exception ? (Exception) t : new Exception(t));
                if (reconnectDelay >= 0 && !closed) {
                    Thread reconnect = new Thread(() -> {
                        try {
                            Thread.sleep(reconnectDelay);
                        } catch (InterruptedException e) {
                            return;
                        }
                        if (!closed) {
                            connect();
                        }
                    });
                    reconnect.setDaemon(true);
                    reconnect.start();
                }
            }
        });
    }

    public void send(String message) {
        webSocket.send(message);
    }

    public void close() {
        closed = true;
        webSocket.close(1000, null);
    }
}
