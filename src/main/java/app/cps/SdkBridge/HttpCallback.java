package app.cps.SdkBridge;

/**
 * Result of one HttpClient request. Both methods run on the request's own thread, not on the
 * main thread.
 */
public interface HttpCallback {

    /**
     * A 2xx reply; the body is the response text.
     */
    void onSuccess(String url, Object body);

    /**
     * A non-2xx reply or an I/O error.
     */
    void onFailure(String url, Throwable tr);
}
