/*
 * Empty parameter holder: it has no fields, only a no-argument constructor.
 */
package com.lanrenia.smsdk.api.params;

public class CommonActivityInitParams {

    public CommonActivityInitParams() {

    }
}
