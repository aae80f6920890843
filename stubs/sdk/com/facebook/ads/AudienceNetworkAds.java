/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. Initialisation always succeeds. */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder(context);
    }

    public static final class InitSettingsBuilder {
        private final Context context;
        private InitListener listener;

        InitSettingsBuilder(Context context) {
            this.context = context;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reports success every time, and with no listener does nothing at all, whereas Audience
         * Network still initializes.
         */
        public void initialize() {
            if (listener != null) {
                final InitListener l = listener;
                standin.StandInAds.post(() -> l.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "initialized";
                    }
                }));
            }
        }
    }
}
