package app.cps.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * The "sign" field of the CPS reports.
 */
public class RequestSigner {

    /**
     * MD5, lowercase hex, of the params sorted by key as "k=v" joined by "&", with the key
     * appended right after: md5("a=1&b=2" + key).
     */
    public static String sign(Map<String, Object> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so the caller's map order does not matter. A null
        // key throws.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values are not URL-encoded and go through String.valueOf, so 1 and "1" sign the
            // same.
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The key follows the last value with no separator.
        sb.append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff and %02x give exactly two digits per byte, so the result is always 32
                // chars.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
