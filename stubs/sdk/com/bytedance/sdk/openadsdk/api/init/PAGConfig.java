/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.init;

public final class PAGConfig {
    final String appId;
    final int appIcon;

    PAGConfig(Builder b) {
        this.appId = b.appId;
        this.appIcon = b.appIcon;
    }

    public static final class Builder {
        String appId;
        int appIcon;
        boolean useTextureView;
        boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            this.appIcon = appIcon;
            return this;
        }

        public Builder useTextureView(boolean use) {
            this.useTextureView = use;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        /**
         * Only the app id and icon reach the built config; the texture-view and multi-process
         * flags are dropped here, unlike Pangle, which applies them.
         */
        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
