package app.cps.SdkBridge;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Turns params into a query string.
 */
public class ParamsEncoder {

    /**
     * "?k=v&k2=v2" with keys and values URL-encoded as UTF-8, ready to append right after a URL.
     * HttpClient sends the same text, less the "?", as a form body.
     */
    public static String encode(Map<String, Object> params) {
        // Starts with "?" even for an empty map, so the result is never empty.
        StringBuilder sb = new StringBuilder("?");
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // A length above 1 means a pair is already there and needs a separator.
                if (sb.length() > 1) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
