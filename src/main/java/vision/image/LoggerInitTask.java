/*
 * A stateless Callable shared through INSTANCE, whose call reads one static field and always
 * returns null.
 */
package vision.image;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class LoggerInitTask implements Callable {
    public static final LoggerInitTask INSTANCE = new LoggerInitTask();

    @Override
    public final Object call() {
        // Reading the logger makes sure MobileVisionBase is initialized.
        GmsLogger gmsLogger = MobileVisionBase.x;
        return null;
    }
}
