/*
 * Runs an authentication exchange over a WebSocket and keeps the returned credentials in
 * AppConfig. connect skips the work when all four credential values are set and the last success
 * was under two hours ago. Otherwise it builds a client for the server URI stored in the database
 * configuration and sends the message on open. On a reply containing "register" it stores the
 * credentials and the start time, then closes. The static webSocket holds the latest client, and
 * each connect that gets past the URI step replaces it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.es.trailersvcine.AppConfig;

import app.db.DatabaseHelper;
import tech.gusavila92.websocketclient.WebSocketClient;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONObject;

public class WebSocketAuthenticator {

    private static WebSocketClient webSocket = null;

    public static WebSocketClient getWebSocket() {
        return webSocket;
    }

    public static void connect(Context context,String message) {
        // The timestamp is taken here, so the saved time is when connect started, not when the
        // reply arrived.
        long seconds = System.currentTimeMillis() / 1000;
        SharedPreferences pref = context.getSharedPreferences("push", Context.MODE_PRIVATE);
        if(AppConfig.cdnSn.length()>0&&
        AppConfig.cdnSnToken.length()>0&&
        AppConfig.cdnUserToken.length()>0&&
        AppConfig.cdnUserId.length()>0
        ) {
            // 7200 seconds is two hours: a saved time of 1000 with now at 8000 gives 7000 and
            // returns, while 8300 gives 7300 and connects. If any credential is empty, this check
            // is skipped and connect always proceeds.
            if(seconds - pref.getLong("last_time_authentication_cdn",0)<7200) {
                return;
            }
        }

        URI uri = null;
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(context);
            // An unparsable URI ends connect with no new client, so webSocket keeps any earlier
            // one.
            uri = new URI(databaseHelper.getConfiguration().getCdnConfig().getCdnWebSocketServer());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }

      webSocket = new WebSocketClient(uri) {
            @Override
            public void onOpen() {
                Log.i("WebSocket", "Session is starting");
               WebSocketAuthenticator.getWebSocket().send(message);
            }

            @Override
        public void onTextReceived(String reply) {
            Log.i("WebSocket", "Message received: " + reply);
            if(reply.contains("register")){
                try {
                    // The JSON is the text after the first '|'; a reply without it throws, the
                    // exception is caught below, and the socket is still closed.
                    JSONObject obj = new JSONObject(reply.split("\\|")[1]);
                    AppConfig.cdnSn  = obj.getString("sn");
                    AppConfig.cdnSnToken  = obj.getString("snToken");
                    AppConfig.cdnUserId  = obj.getString("userId");
                    AppConfig.cdnUserToken  = obj.getString("userToken");
                    Log.e("Auth","Authenticação completa");


                    SharedPreferences pref = context.getSharedPreferences("push", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putLong("last_time_authentication_cdn",seconds);
                    editor.apply();
                    editor.commit();
                } catch (Exception e){ e.printStackTrace(); }
                WebSocketAuthenticator.getWebSocket().close();
            }
        }

        @Override
        public void onCloseReceived() {
            Log.i("WebSocket", "Closed ");

        }

        @Override
        public void onBinaryReceived(byte[] data) {


        }
        @Override
        public void onPingReceived(byte[] data) {
        }

        @Override
        public void onPongReceived(byte[] data) {
        }

        @Override
        public void onException(Exception ex) {
            System.out.println(ex.getMessage());
        }
    };

        webSocket.setConnectTimeout(10000);
        webSocket.setReadTimeout(60000);
        webSocket.enableAutomaticReconnection(5000L);
        webSocket.connect();
    }
}
