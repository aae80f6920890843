// A stand-in for ML Kit's DownloadConditions, not the real SDK: whether a model download waits for
// Wi-Fi or charging (the stand-in's "download" needs neither).
package com.google.mlkit.common.model;

public class DownloadConditions {
    private final boolean wifiRequired;
    private final boolean chargingRequired;

    private DownloadConditions(boolean chargingRequired, boolean wifiRequired) {
        this.chargingRequired = chargingRequired;
        this.wifiRequired = wifiRequired;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public boolean isChargingRequired() {
        return chargingRequired;
    }

    public static class Builder {
        private boolean wifiRequired;
        private boolean chargingRequired;

        public Builder requireWifi() {
            wifiRequired = true;
            return this;
        }

        public Builder requireCharging() {
            chargingRequired = true;
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions(chargingRequired, wifiRequired);
        }
    }
}
