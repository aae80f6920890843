/* Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), not the real SDK: only the members the app calls. Finds the activity a full-screen ad is shown over: the given context or the resumed activity. */
package com.facebook.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

final class StandInActivities {
    private static Activity resumed;
    private static boolean registered;

    private StandInActivities() {
    }

    static void watch(Context context) {
        if (registered || context == null) return;
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) return;
        registered = true;
        ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) resumed = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    static Activity current(Context context) {
        if (context instanceof Activity) return (Activity) context;
        return resumed;
    }
}
