/*
 * Looks up handles to hidden platform members of Activity and android.app.ActivityThread once,
 * when the class loads, and keeps each one as a static field. The static initializers run in the
 * order they are written: the handler first, then the ActivityThread class, then two Activity
 * fields, then methods on that class. method and relaunch both read a, so a must be assigned
 * before them. Any failure is caught and leaves that handle null, so callers must check each
 * handle before using it.
 */
package q0;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The reflective handles androidx.activity.m_2 (kind 3, recreating an activity below API 28) uses,
 * looked up once as core's ActivityRecreator does: b = Activity.mMainThread, c = Activity.mToken,
 * d / e = ActivityThread.performStopActivity with 2 / 3 parameters, f = requestRelaunchActivity
 * (API 26 and 27 only), g = the main-thread handler. A handle that can't be found is null.
 */
public final class j_2 {
    public static final Handler g = new Handler(Looper.getMainLooper());
    /**
     * This is declared before d, e and f because static initializers run in text order, and
     * method() and relaunch() return null while a is still null.
     */
    public static final Class<?> a = activityThread();
    public static final Field b = field("mMainThread");
    public static final Field c = field("mToken");
    public static final Method d = method("performStopActivity", android.os.IBinder.class, boolean.class);
    public static final Method e = method("performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method f = relaunch();

    private j_2() {
    }

    private static Class<?> activityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            // setAccessible lets get and set reach the private field; if it throws, the catch
            // returns null just as it does for a missing field.
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class<?>... types) {
        if (a == null) return null;
        try {
            Method method = a.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method relaunch() {
        // On any other API level, for example 28, this returns null without searching the class at
        // all.
        if (a == null || (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27)) return null;
        try {
            Method method = a.getDeclaredMethod("requestRelaunchActivity", android.os.IBinder.class, java.util.List.class,
                    java.util.List.class, int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
