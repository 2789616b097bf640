/*
 * Runs each POST on a new thread, reads a 2xx reply body as UTF-8 text, and reports either that
 * text or the exception to the HttpCallback from that same thread. The two post overloads differ
 * only in whether a form body is written.
 */
package app.cps.SdkBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POST requests over HttpURLConnection, each on a new thread; the callback runs on that thread.
 */
public class HttpClient {

    /**
     * Form POST (application/x-www-form-urlencoded) of the params.
     */
    public static void post(String url, Map<String, Object> params, HttpCallback cb) {
        // ParamsEncoder output starts with "?", which is dropped here: {a=1} gives "?a=1" and so
        // the body "a=1". An empty map gives "", and an empty form body is still sent.
        String body = ParamsEncoder.encode(params).substring(1);
        new Thread(() -> request(url, body, cb)).start();
    }

    /**
     * POST with no body, for a URL that already carries its params.
     */
    public static void post(String url, HttpCallback cb) {
        new Thread(() -> request(url, null, cb)).start();
    }

    private static void request(String url, String body, HttpCallback cb) {
        String text;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int code = conn.getResponseCode();
                // Non-2xx codes are thrown so they reach onFailure through the same catch as I/O
                // errors.
                if (code < 200 || code >= 300) {
                    throw new IOException("HTTP " + code + " from " + url);
                }
                try (InputStream in = conn.getInputStream()) {
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int n;
                    while ((n = in.read(chunk)) != -1) {
                        buf.write(chunk, 0, n);
                    }
                    text = buf.toString("UTF-8");
                }
            } finally {
                // Runs on success and failure alike.
                conn.disconnect();
            }
        } catch (Exception e) {
            cb.onFailure(url, e);
            return;
        }
        // Sits outside the try, so an exception thrown by onSuccess is not turned into an
        // onFailure call.
        cb.onSuccess(url, text);
    }
}
