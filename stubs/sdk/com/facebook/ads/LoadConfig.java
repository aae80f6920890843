/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. The load configuration every ad type builds with buildLoadAdConfig(). */
package com.facebook.ads;

public final class LoadConfig {
    final String bid;
    final AdListener listener;
    final boolean failOnCacheFailure;

    LoadConfig(Builder b) {
        this.bid = b.bid;
        this.listener = b.listener;
        this.failOnCacheFailure = b.failOnCacheFailure;
    }

    public static final class Builder {
        String bid;
        AdListener listener;
        boolean failOnCacheFailure;

        Builder() {
        }

        public Builder withBid(String bid) {
            this.bid = bid;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withFailOnCacheFailureEnabled(boolean enabled) {
            this.failOnCacheFailure = enabled;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(this);
        }
    }
}
