/*
 * Exposes one public, non-final static URL string that any caller can read or reassign.
 */
package app.cps.config;

public class CpsConfig {
    public static String notifyTokenUrl="https://report.example/apk/notifyToken";
}
