/*
 * Checks the CDN sign-in that WebSocketAuthenticator.connect performs. connect reads the WebSocket
 * address from the stored configuration, sends its message, and copies the four values of the
 * register reply into AppConfig's static CDN fields before the socket closes. It also stores the
 * time of that sign-in in preferences, and a second call soon after makes no new connection. A
 * MockWebServer upgrade answers the socket, and its listener records each message and close in a
 * blocking queue, so the test waits for events in order. tearDown shuts the server down and resets
 * the static fields, which outlive the test.
 */
package com.es.trailersvcine;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.es.trailersvcine.network.model.config.Configuration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import app.db.DatabaseHelper;
import app.ui.WebSocketAuthenticator;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import tech.gusavila92.websocketclient.WebSocketClient;

/** CDN authentication over a WebSocket against a CDN server of the test's own on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CdnAuthenticationTest {
    /**
     * A fresh server for each test; tearDown shuts it down.
     */
    private final MockWebServer cdn = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        cdn.shutdown();
        // The chained assignment resets all four static fields together, so another test never
        // sees this test's credentials.
        AppConfig.cdnSn = AppConfig.cdnSnToken = AppConfig.cdnUserId = AppConfig.cdnUserToken = "";
    }

    @Test
    public void theRegisterReplyFillsTheCredentialsForTwoHours() throws Exception {
        // What the CDN hears: the app's message, then its close.
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        cdn.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                heard.add(text);
                // The reply is the register prefix followed by JSON whose four keys fill the four
                // AppConfig fields checked below.
                socket.send("register|{\"sn\":\"SN-7\",\"snToken\":\"snt\",\"userId\":\"42\",\"userToken\":\"ut\"}");
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                heard.add("close " + code);
                // Answers the app's close with the normal closure code 1000, which ends the socket
                // on both sides.
                socket.close(1000, null);
            }
        }));
        // Port 0 lets the system choose a free port on loopback; the configured address is built
        // from getPort after start.
        cdn.start(InetAddress.getByName("127.0.0.1"), 0);
        Context app = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration();
        // The configuration is stored with id 1.
        configuration.setId(1);
        configuration.getCdnConfig().setCdnWebSocketServer("ws://127.0.0.1:" + cdn.getPort() + "/");
        new DatabaseHelper(app).insertConfiguration(configuration);

        WebSocketAuthenticator.connect(app, "auth|device-1");
        // poll gives null after ten seconds without a message, which fails the equality.
        assertEquals("auth|device-1", heard.poll(10, SECONDS));
        // The app closed the socket with code 1000 after reading the reply.
        assertEquals("close 1000", heard.poll(10, SECONDS));
        assertEquals("SN-7", AppConfig.cdnSn);
        assertEquals("snt", AppConfig.cdnSnToken);
        assertEquals("42", AppConfig.cdnUserId);
        assertEquals("ut", AppConfig.cdnUserToken);
        // The sign-in time is written under last_time_authentication_cdn in the push preferences,
        // so a value above 0 shows it was recorded.
        assertTrue(app.getSharedPreferences("push", 0).getLong("last_time_authentication_cdn", 0) > 0);

        // Within two hours a second call keeps the credentials and does not connect.
        WebSocketClient socket = WebSocketAuthenticator.getWebSocket();
        WebSocketAuthenticator.connect(app, "auth|device-1");
        assertSame(socket, WebSocketAuthenticator.getWebSocket());
        // The server has seen one request in all, so the second connect did not connect again.
        assertEquals(1, cdn.getRequestCount());
    }
}
