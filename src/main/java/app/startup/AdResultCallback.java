package app.startup;

import com.google.android.ump.FormError;

/**
 * Receives a FormError result, and triggers a show separately.
 */
public interface AdResultCallback {
    void onResult(FormError ad);

    void show();
}
