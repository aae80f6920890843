/*
 * Holds a flags word, an enabled boolean and a tag string, and keeps one shared default instance
 * built and registered through zbD in the static block.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ViewAccessibilityCompat extends zbuf implements zbvn {
    private static final ViewAccessibilityCompat DEFAULT_INSTANCE;
    private int flags;
    private boolean enabled;
    private String tag = "";

    static {
        ViewAccessibilityCompat instance = new ViewAccessibilityCompat();
        DEFAULT_INSTANCE = instance;
        zbuf.zbD(ViewAccessibilityCompat.class, instance);
    }

    public static ViewAccessibilityCompat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // After subtracting one, i=1 yields the byte marker 1 and i=2 falls through to null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ViewAccessibilityCompat();
            case 4:
                // The MessageTag cast on null picks that constructor overload of MessageBuilder,
                // where ScriptInfo's Object cast picks a different one.
                return new MessageBuilder((MessageTag) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
