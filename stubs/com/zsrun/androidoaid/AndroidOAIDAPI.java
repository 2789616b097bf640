// Stand-in for the maker's OAID library, which is not served. The OAID comes from a phone
// maker's system service; a device without one, like this one, has no OAID, so it answers "".
package com.zsrun.androidoaid;

import android.app.Application;

public class AndroidOAIDAPI {
    private static final AndroidOAIDAPI INSTANCE = new AndroidOAIDAPI();

    public static AndroidOAIDAPI getInstance() {
        return INSTANCE;
    }

    public void initApplication(Application application) {
    }

    public String getOAID() {
        return "";
    }
}
