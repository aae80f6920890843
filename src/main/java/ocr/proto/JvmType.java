/*
 * Holds two zbun lists taken from zby, a flags word, a text string and a long timestamp, plus one
 * shared default registered via zbD. Its zbb passes TimingInfo.class to zbA alongside its other
 * entries and hands out MessageBuilder(5, 0) as its builder.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbun;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class JvmType extends zbuf implements zbvn {
    private static final JvmType DEFAULT_INSTANCE;
    private zbun boxes = zbuf.zby();
    private int flags;
    private zbun items = zbuf.zby();
    private String text = "";
    private long timestamp;

    static {
        JvmType instance = new JvmType();
        DEFAULT_INSTANCE = instance;
        zbuf.zbD(JvmType.class, instance);
    }

    public static JvmType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // With i shifted down by one, zbb(5, ...) returns MessageBuilder(5, 0), zbb(6, ...) the
        // shared default, and i=2 falls through to null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TimingInfo.class, ""});
            case 3:
                return new JvmType();
            case 4:
                return new MessageBuilder(5, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
