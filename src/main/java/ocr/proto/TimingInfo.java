/*
 * Holds a flags word, a float scale and three long values for start, end and duration, with one
 * shared default registered via zbD; JvmType names this class in its zbA entries.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class TimingInfo extends zbuf implements zbvn {
    private static final TimingInfo DEFAULT_INSTANCE;
    private int flags;
    private float scale;
    private long startTime;
    private long endTime;
    private long duration;

    static {
        TimingInfo instance = new TimingInfo();
        DEFAULT_INSTANCE = instance;
        zbuf.zbD(TimingInfo.class, instance);
    }

    public static TimingInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // zbb(5, ...) returns MessageBuilder(6, 0), the same two-int constructor JvmType calls
        // with 5, and zbb(6, ...) returns the shared default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new TimingInfo();
            case 4:
                return new MessageBuilder(6, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
