package com.lanrenia.smsdk.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example under Robolectric and takes it through its lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {

    @Test
    public void run() {
        // setup() runs create through resume, then pause, stop and destroy follow in order.
        // onActivityResult is never reached.
        Robolectric.buildActivity(ExampleActivity.class).setup().pause().stop().destroy();
    }
}
