// Stands in for Pusher (the live-event service the app's PushManager listens to): a websocket
// server speaking the Pusher protocol messages that pusher-java-client 1.8.2 expects, at
// ws://<host>:<port>/app/<key>.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Accepts any app key in the request path and never checks it, unlike the Pusher service, which
 * refuses an unknown key with error 4001.
 */
final class PusherServer extends WebSocketServer {

    /** Channels each connection subscribed to. */
    private final Map<WebSocket, Set<String>> mChannels = new HashMap<>();
    private long mSocketCount;

    PusherServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
    }

    /** Starts the server and waits until it has its port. */
    void startAndWait() throws InterruptedException {
        start();
        for (int i = 0; i < 100 && getPort() == 0; i++) {
            Thread.sleep(20);
        }
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String socketId;
        synchronized (this) {
            mChannels.put(conn, new HashSet<>());
            socketId = (++mSocketCount) + "." + (System.nanoTime() % 1_000_000);
        }
        JsonObject data = new JsonObject();
        data.addProperty("socket_id", socketId);
        data.addProperty("activity_timeout", 120);
        conn.send(message("pusher:connection_established", null, data.toString()));
        Log.info("pusher: connected " + handshake.getResourceDescriptor());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject msg = JsonParser.parseString(text).getAsJsonObject();
        String event = Json.str(msg, "event");
        JsonObject data = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        // The auth field of the subscribe message is ignored, so private and presence channels are
        // joined with no signature check, unlike Pusher, which refuses a subscription whose auth
        // does not match.
        if ("pusher:subscribe".equals(event)) {
            String channel = Json.str(data, "channel");
            synchronized (this) {
                mChannels.get(conn).add(channel);
            }
            conn.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
            Log.info("pusher: subscribed to " + channel);
        } else if ("pusher:unsubscribe".equals(event)) {
            synchronized (this) {
                mChannels.get(conn).remove(Json.str(data, "channel"));
            }
        } else if ("pusher:ping".equals(event)) {
            conn.send(message("pusher:pong", null, "{}"));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (this) {
            mChannels.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        Log.info("pusher: " + ex);
    }

    /** Whether an open connection is subscribed to the channel. */
    synchronized boolean hasSubscriber(String channel) {
        for (Map.Entry<WebSocket, Set<String>> entry : mChannels.entrySet()) {
            if (entry.getValue().contains(channel) && entry.getKey().isOpen()) {
                return true;
            }
        }
        return false;
    }

    /** Sends an event to every connection subscribed to the channel. */
    void send(String channel, String event, String data) {
        String text = message(event, channel, data);
        int sent = 0;
        synchronized (this) {
            for (Map.Entry<WebSocket, Set<String>> entry : mChannels.entrySet()) {
                if (entry.getValue().contains(channel) && entry.getKey().isOpen()) {
                    entry.getKey().send(text);
                    sent++;
                }
            }
        }
        Log.info("pusher: event " + event + " on " + channel + " to " + sent + " connection(s)");
    }

    /** A Pusher message; its data is a JSON-encoded string. */
    private static String message(String event, String channel, String data) {
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        if (channel != null) {
            msg.addProperty("channel", channel);
        }
        msg.addProperty("data", data);
        return msg.toString();
    }
}
