package com.prilavia.hospital;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Another phone's app (a user's, or the counsellor's) talking to the backend stand-in over HTTP in
 * its own session: the cookie a login or registration sets is kept for the calls that follow.
 */
public class Phone {

    private final String url;
    private String cookie;

    public Phone(Backend backend) {
        url = backend.url() + "/index.php?";
    }

    /** Sends the query ("c=...&a=...&..." with its values URL-encoded); the reply must be a success. */
    public JsonObject call(String query) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url + query).openConnection();
        if (cookie != null) {
            http.setRequestProperty("Cookie", cookie);
        }
        JsonObject reply;
        try (InputStream in = http.getInputStream()) {
            reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        if (http.getHeaderField("Set-Cookie") != null) {
            cookie = http.getHeaderField("Set-Cookie").split(";")[0];
        }
        assertEquals(query + ": " + reply, 100000, reply.get("code").getAsInt());
        return reply;
    }
}
