/*
 * Holds a shared string key whose value repeats its own name.
 */
package com.lanrenia.smsdk.api.data;

public class Constants {

    public static final String CHCHE_7477_BANNER = "CHCHE_7477_BANNER";
}
