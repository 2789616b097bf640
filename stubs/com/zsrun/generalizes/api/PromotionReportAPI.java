// Stand-in for the maker's promotion (ad-attribution) report library, which is not served:
// written from the SDK's calls; each event and its values are written to the log, in order.
package com.zsrun.generalizes.api;

import android.util.Log;

public class PromotionReportAPI {
    private static final PromotionReportAPI INSTANCE = new PromotionReportAPI();

    public static PromotionReportAPI getInstance() {
        return INSTANCE;
    }

    private void report(String event, Object... values) {
        StringBuilder line = new StringBuilder(event);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        Log.i("PromotionReportAPI", line.toString());
    }

    public void register(String type, boolean isTestDevice) {
        report("register", type, isTestDevice);
    }

    public void login(String loginType) {
        report("login", loginType);
    }

    public void upgrade(String level, int levelType) {
        report("upgrade", level, levelType);
    }

    public void pay(String orderNo, String eventType, String productName, int goldNum, String rmb,
                    String payType, boolean success, int payPointType) {
        report("pay", orderNo, eventType, productName, goldNum, rmb, payType, success, payPointType);
    }
}
