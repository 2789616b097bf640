// Stand-in for the ad SDK's TTAdConfig, written from the SDK's callers (CsjAdLoader). The
// stand-in serves no ads from a server, so none of these settings changes what it answers.
package com.bytedance.sdk.openadsdk;

/**
 * The settings given to TTAdSdk.init.
 */
public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        /**
         * Every setting is dropped here; the SDK's own builder keeps each one in the config.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
