package com.lanrenia.smsdk.api.params;

/**
 * The parameters a game passes to SMGameAPI.onApplicationCreate.
 */
public class SMGParams {
    /**
     * Both ExampleActivity and CpsTest fill this with a new CommonAppInitParams.
     */
    public CommonAppInitParams commonAppInitParams;
}
