/*
 * ThreadLocal that gives each thread its own instance of the type chosen by kind, created lazily
 * on that thread's first get. Objects are reused within a thread, and objects that must not be
 * shared across threads, such as SimpleDateFormat, stay confined to one thread.
 */
package app.util;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

// Kind selects the per-thread object: 0 PathMeasure, 1-2 Path, 3 float[4], 4 HashMap, otherwise a GMT date format.
public final class PerThreadObjects extends ThreadLocal {
    public final int kind;
    public PerThreadObjects(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new PathMeasure();
            case 1:
                // Both inner branches build a plain Path, so kinds 1 and 2 differ only in being
                // separate ThreadLocals.
                switch (kind) {
                    case 1:
                        return new Path();
                    default:
                        return new Path();
                }
            case 2:
                switch (kind) {
                    case 1:
                        return new Path();
                    default:
                        return new Path();
                }
            case 3:
                return new float[4];
            case 4:
                return new HashMap();
            default:
                // Locale.US keeps the day and month names in English whatever the device locale
                // is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields, such as day 32, instead of rolling
                // them into the next month.
                simpleDateFormat.setLenient(false);
                // Formats in UTC, so the literal GMT suffix matches the printed time.
                simpleDateFormat.setTimeZone(okhttp3.internal.Util.UTC);
                return simpleDateFormat;
        }
    }
}
