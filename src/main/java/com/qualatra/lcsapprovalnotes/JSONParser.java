package com.qualatra.lcsapprovalnotes;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends form-encoded parameters to a server script and parses its JSON reply.
 */
public class JSONParser {

    /**
     * Sends params with the given method ("POST" in the body, otherwise in the query string) and
     * returns the reply as a JSONObject. A failed request or a reply that is not JSON gives an
     * empty object, so the caller's read of "error" throws JSONException.
     */
    public JSONObject makeHttpRequest(String url, String method, HashMap<String, String> params) {
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (query.length() > 0) query.append('&');
                query.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
            }
            boolean post = method.equals("POST");
            HttpURLConnection conn = (HttpURLConnection) new URL(post || query.length() == 0
                    ? url : url + "?" + query).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.toString().getBytes("UTF-8"));
                }
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream()) {
                byte[] buf = new byte[4096];
                for (int n; in != null && (n = in.read(buf)) > 0; ) reply.write(buf, 0, n);
            }
            return new JSONObject(reply.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", "Request to " + url + " failed: " + e);
            return new JSONObject();
        }
    }
}
