// A stand-in for Firebase Cloud Messaging's FirebaseMessaging, not the real SDK: there is no FCM
// server. The token is made on the device (a random id, kept in shared preferences, so it stays the
// same for the install); when it is first made it is handed to the app's messaging service
// (onNewToken), as FCM does. Topic subscriptions are accepted and kept in the same preferences.
package com.google.firebase.messaging;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static final String PREFS = "com.google.firebase.messaging.standin";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static FirebaseMessaging instance;

    private final Context context;

    private FirebaseMessaging(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging(currentApplication());
        }
        return instance;
    }

    public Task<String> getToken() {
        SharedPreferences prefs = prefs();
        String token;
        boolean created = false;
        synchronized (FirebaseMessaging.class) {
            token = prefs.getString(KEY_TOKEN, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_TOKEN, token).apply();
                created = true;
            }
        }
        if (created) {
            deliverNewToken(token);
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<>(prefs().getStringSet(KEY_TOPICS, new HashSet<>()));
        topics.add(topic);
        prefs().edit().putStringSet(KEY_TOPICS, topics).apply();
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Set<String> topics = new HashSet<>(prefs().getStringSet(KEY_TOPICS, new HashSet<>()));
        topics.remove(topic);
        prefs().edit().putStringSet(KEY_TOPICS, topics).apply();
        return Tasks.forResult(null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void deliverNewToken(String token) {
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                .setClassName(context.getPackageName(), services.get(0).serviceInfo.name)
                .putExtra("token", token);
        context.startService(intent);
    }

    // The real SDK gets the app's context from its own content provider, which this build does not
    // merge; the running application is asked for instead.
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Context currentApplication() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) {
                throw new IllegalStateException("No application is running");
            }
            return app;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
