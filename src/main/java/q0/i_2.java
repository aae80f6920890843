package q0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The lifecycle callbacks registered while androidx.activity.m_2 (kind 3) relaunches an activity:
 * a is the token of the activity being recreated (set through androidx.appcompat.widget.k_2 kind 1),
 * b the activity; started tells whether it was started again.
 */
public final class i_2 implements Application.ActivityLifecycleCallbacks {
    public Object a;
    public Activity b;
    public boolean started;

    public i_2(Activity activity) {
        this.b = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (b == activity) started = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (b == activity) b = null;
    }
}
