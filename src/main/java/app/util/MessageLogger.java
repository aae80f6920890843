/*
 * Keeps a process-wide record of messages in the set a_2.a, adding each distinct message once.
 * Both log methods treat the set the same way.
 */
package app.util;

import java.util.HashSet;

import app.util.a_2;

public abstract class MessageLogger {
    public static final a_2 helper = new a_2();

    public static void reset() {
        helper.getClass();
    }

    // Only records the message once; nothing is printed here.
    public static void logOnce(String message) {
        helper.getClass();
        // A static set shared by all callers, with no locking around the check and add.
        HashSet loggedMessages = a_2.a;
        if (!loggedMessages.contains(message)) {
            loggedMessages.add(message);
        }
    }

    public static void logOnceWithError(String message, Throwable error) {
        helper.getClass();
        HashSet loggedMessages = a_2.a;
        if (!loggedMessages.contains(message)) {
            loggedMessages.add(message);
        }
    }
}
