/*
 * Stand-in for TopOn / AnyThink (com.anythink), not the real SDK: only the members the app calls.
 * The auction every stand-in placement runs. The sources of a placement come from the local
 * strategy: the asset <path>/<placementId>.json, path as given to ATSDK.setLocalStrategyAssetPath,
 * of the form {"sources":[{"network_firm_id":2,"unit_id":"...","ecpm":1.5},
 * {"adapter_class":"com.example.MyAdapter","unit_id":"..."}]}. A network source fills after the
 * short delay at its eCPM. A source with adapter_class is a custom network: its class is loaded by
 * name and asked for a client-side bid through startBiddingRequest, with {"unit_id": ...} as the
 * server extra; an answer that does not come within BIDDING_TIMEOUT_MS counts as no bid. Each
 * custom network it loads is logged (tag "TopOn"). The filled source with the highest price wins.
 */
package com.anythink.core.api;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandInAds;

public final class StandInAuction {
    public static final long BIDDING_TIMEOUT_MS = 1500L;
    /** Firm id the stand-in gives to custom networks. */
    public static final int CUSTOM_FIRM_ID = -1;

    public interface Callback {
        void onFilled(ATAdInfo winner, Object winnerAdapter);

        void onFailed(AdError error);
    }

    static final class Source {
        int firmId;
        String adapterClass;
        String unitId;
        double ecpm;
    }

    private StandInAuction() {
    }

    public static Context context() {
        return ATSDK.context;
    }

    static List<Source> strategy(Context context, String placementId) {
        List<Source> out = new ArrayList<>();
        if (context == null || placementId == null) return out;
        String dir = ATSDK.strategyAssetPath;
        String name = (dir.isEmpty() ? "" : dir + "/") + placementId + ".json";
        try (InputStream in = context.getAssets().open(name)) {
            byte[] bytes = new byte[in.available()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) break;
                n += r;
            }
            JSONArray arr = new JSONObject(new String(bytes, 0, n, StandardCharsets.UTF_8)).optJSONArray("sources");
            if (arr == null) return out;
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                Source s = new Source();
                s.adapterClass = o.optString("adapter_class", "");
                s.firmId = o.optInt("network_firm_id", s.adapterClass.isEmpty() ? 0 : CUSTOM_FIRM_ID);
                s.unitId = o.optString("unit_id", "");
                s.ecpm = o.optDouble("ecpm", 0.0);
                out.add(s);
            }
        } catch (Exception e) {
            // no strategy for this placement
        }
        return out;
    }

    /** Runs the auction of placementId; format picks the network adapter type ("banner", "interstitial", "native", "rewardvideo", "splash"). */
    public static void run(final String placementId, final String format, final Map<String, Object> localExtra,
                           final ATAdSourceStatusListener status, final Callback callback) {
        final Context context = ATSDK.context;
        final List<Source> sources = strategy(context, placementId);
        if (context == null) {
            StandInAds.post(() -> callback.onFailed(new AdError("2001", "SDK not initialized")));
            return;
        }
        if (sources.isEmpty()) {
            StandInAds.post(() -> callback.onFailed(new AdError("4001", "no ad source for placement " + placementId)));
            return;
        }
        new Run(context, placementId, format, localExtra, status, callback, sources).start();
    }

    private static final class Run {
        final Context context;
        final String placementId;
        final String format;
        final Map<String, Object> localExtra;
        final ATAdSourceStatusListener status;
        final Callback callback;
        final List<Source> sources;
        final Object[] adapters;
        final ATAdInfo[] filled;
        final boolean[] answered;
        int pending;
        boolean done;

        Run(Context context, String placementId, String format, Map<String, Object> localExtra,
            ATAdSourceStatusListener status, Callback callback, List<Source> sources) {
            this.context = context;
            this.placementId = placementId;
            this.format = format;
            this.localExtra = localExtra != null ? localExtra : new HashMap<>();
            this.status = status;
            this.callback = callback;
            this.sources = sources;
            this.adapters = new Object[sources.size()];
            this.filled = new ATAdInfo[sources.size()];
            this.answered = new boolean[sources.size()];
            this.pending = sources.size();
        }

        void start() {
            for (int i = 0; i < sources.size(); i++) {
                final int index = i;
                final Source s = sources.get(i);
                if (!s.adapterClass.isEmpty()) {
                    startCustom(index, s);
                } else {
                    final Object adapter = networkAdapter(s);
                    adapters[index] = adapter;
                    final ATAdInfo info = new ATAdInfo(adapter, s.firmId, s.ecpm, placementId, s.unitId, null);
                    if (status != null) status.onAdSourceBiddingAttempt(info);
                    StandInAds.later(() -> {
                        if (status != null) status.onAdSourceBiddingFilled(info);
                        answer(index, info);
                    });
                }
            }
            android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
            h.postDelayed(this::finish, BIDDING_TIMEOUT_MS);
        }

        void startCustom(final int index, final Source s) {
            final ATBaseAdAdapter adapter;
            try {
                Object o = Class.forName(s.adapterClass).getDeclaredConstructor().newInstance();
                adapter = (ATBaseAdAdapter) o;
            } catch (Throwable t) {
                StandInAds.post(() -> answer(index, null));
                return;
            }
            android.util.Log.i("TopOn", "custom network " + s.adapterClass + " bids for " + s.unitId);
            adapters[index] = adapter;
            final ATAdInfo attempt = new ATAdInfo(adapter, CUSTOM_FIRM_ID, 0.0, placementId, s.unitId, adapter.getNetworkInfoMap());
            if (status != null) status.onAdSourceBiddingAttempt(attempt);
            Map<String, Object> serverExtra = new HashMap<>();
            serverExtra.put("unit_id", s.unitId);
            adapter.startBiddingRequest(context, serverExtra, localExtra, (result, baseAd) -> {
                if (answered[index] || done) return;
                if (result != null && result.isSuccess) {
                    ATAdInfo info = new ATAdInfo(adapter, CUSTOM_FIRM_ID, result.price, placementId, s.unitId,
                            adapter.getNetworkInfoMap());
                    if (status != null) status.onAdSourceBiddingFilled(info);
                    answer(index, info);
                } else {
                    if (status != null) {
                        status.onAdSourceBiddingFail(attempt, new AdError("2006", result != null ? result.errorMsg : "bid failed"));
                    }
                    answer(index, null);
                }
            });
        }

        Object networkAdapter(Source s) {
            if (s.firmId != 2) return null;
            switch (format) {
                case "banner":
                    return new com.anythink.network.admob.AdmobATBannerAdapter(s.ecpm);
                case "interstitial":
                    return new com.anythink.network.admob.AdmobATInterstitialAdapter(s.ecpm);
                case "rewardvideo":
                    return new com.anythink.network.admob.AdmobATRewardedVideoAdapter(s.ecpm);
                case "splash":
                    return new com.anythink.network.admob.AdmobATSplashAdapter(s.ecpm);
                default:
                    return null;
            }
        }

        void answer(int index, ATAdInfo info) {
            if (answered[index] || done) return;
            answered[index] = true;
            filled[index] = info;
            if (info != null && status != null) status.onAdSourceLoadFilled(info);
            pending--;
            if (pending == 0) finish();
        }

        void finish() {
            if (done) return;
            done = true;
            int best = -1;
            for (int i = 0; i < filled.length; i++) {
                if (filled[i] != null && (best < 0 || filled[i].getEcpm() > filled[best].getEcpm())) best = i;
            }
            if (best < 0) {
                callback.onFailed(new AdError("4001", "no fill"));
            } else {
                callback.onFilled(filled[best], adapters[best]);
            }
        }
    }
}
