/*
 * Provides a single shared instance, created in the static initializer right after a GmsLogger
 * tagged MLKitImageUtils is built.
 */
package vision.image;

import com.google.android.gms.common.internal.GmsLogger;

public final class ImageUtils {
    public static final ImageUtils INSTANCE;

    static {
        new GmsLogger("MLKitImageUtils", "");
        INSTANCE = new ImageUtils();
    }
}
