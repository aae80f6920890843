package callback;

import app.adinfo.AdInfo;

/** Told when a placement had nothing to show (code -20007). */
public interface ShowCallback {
    void onShowFailed(AdInfo adInfo, com.google.gson.internal.f_2 error);
}
