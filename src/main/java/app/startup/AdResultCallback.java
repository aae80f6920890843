package app.startup;

import signin.SignInHandlerJob;

/**
 * Receives a SignInHandlerJob result, and triggers a show separately.
 */
public interface AdResultCallback {
    void onResult(SignInHandlerJob ad);

    void show();
}
