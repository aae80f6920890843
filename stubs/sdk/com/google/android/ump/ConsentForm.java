// Stand-in for Google's User Messaging Platform (UMP) consent SDK, which is not served here: only
// the members the app calls. Not the real SDK.
package com.google.android.ump;

/** The consent form's callback. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
