/*
 * Stand-in for the SDK server and the DJ server, which cannot be had here (test class path only).
 * It listens on 127.0.0.1:18630, the port that assets/channel_config.json and
 * assets/dj_config.json name:
 *   /sdk/login       echoes the posted data's uid and url with a new token; is_register is 1 the
 *                    first time a uid is seen
 *   /dj/login        CREATE_USER with a user id and token made from the channel user, or code 1
 *                    when the channel user id is empty
 *   /dj/pay          CREATE_ORDER with an order id made from the game's order
 *   /sdk/real_name and /sdk/pay_return answer code 0
 * A test may give its own answer for a path with answer(); clearAnswers() drops them.
 */
package com.calvevia.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    public static final int PORT = 18630;
    private static HttpServer sServer;
    private static final Set<String> sKnownUids = ConcurrentHashMap.newKeySet();
    private static final Map<String, Object[]> sAnswers = new ConcurrentHashMap<>();
    private static final Map<String, String> sLastBodies = new ConcurrentHashMap<>();

    public static synchronized void start() throws IOException {
        if (sServer != null) return;
        sServer = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        sServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                respond(exchange);
            }
        });
        sServer.start();
    }

    /** Answers path with this status and body until clearAnswers. */
    public static void answer(String path, int status, String body) {
        sAnswers.put(path, new Object[]{status, body});
    }

    public static void clearAnswers() {
        sAnswers.clear();
        sLastBodies.clear();
    }

    /** The form body last posted to path, or null. */
    public static String lastBody(String path) {
        return sLastBodies.get(path);
    }

    private static void respond(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        sLastBodies.put(path, body);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        int status = 200;
        JSONObject answer = new JSONObject();
        String text;
        try {
            Object[] given = sAnswers.get(path);
            if (given != null) {
                status = (Integer) given[0];
                text = (String) given[1];
            } else {
                switch (path) {
                    case "/sdk/login":
                        JSONObject data = new JSONObject(String.valueOf(form.get("data")));
                        answer.put("data", new JSONObject().put("uid", data.opt("uid")).put("url", data.opt("url"))
                                .put("token", UUID.randomUUID().toString())
                                .put("is_register", sKnownUids.add(String.valueOf(data.opt("uid"))) ? 1 : 0));
                        break;
                    case "/dj/login":
                        String channelUserId = form.get("ChannelUserId");
                        answer.put("transType", "CREATE_USER");
                        if (channelUserId == null || channelUserId.isEmpty()) {
                            answer.put("code", 1).put("msg", "channel user id is empty");
                        } else {
                            answer.put("userId", "dj_" + channelUserId).put("token", UUID.randomUUID().toString());
                        }
                        break;
                    case "/dj/pay":
                        answer.put("transType", "CREATE_ORDER").put("orderId", "DJ" + form.get("AppOrderId"));
                        break;
                    case "/sdk/real_name":
                    case "/sdk/pay_return":
                        break;
                    default:
                        status = 404;
                }
                if (!answer.has("code")) answer.put("code", status == 200 ? 0 : status).put("msg", status == 200 ? "success" : "not found");
                text = answer.toString();
            }
        } catch (JSONException e) {
            status = 400;
            text = "{\"code\":400,\"msg\":" + JSONObject.quote(e.getMessage()) + "}";
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
