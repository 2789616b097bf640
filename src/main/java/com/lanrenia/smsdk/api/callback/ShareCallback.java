/*
 * Share results: success, cancel, or error, each with no details.
 */
package com.lanrenia.smsdk.api.callback;

public interface ShareCallback {

    public void shareCancel();

    public void shareError();

    public void shareSuccess();

}
