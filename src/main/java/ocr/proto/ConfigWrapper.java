/*
 * Holds a flags int and a LanguageHint, and keeps one shared default instance that the static
 * block builds and registers through zbD before any accessor can return it.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ConfigWrapper extends zbuf implements zbvn {
    private static final ConfigWrapper DEFAULT_INSTANCE;
    private int flags;
    private LanguageHint hint;

    static {
        ConfigWrapper instance = new ConfigWrapper();
        DEFAULT_INSTANCE = instance;
        zbuf.zbD(ConfigWrapper.class, instance);
    }

    public static ConfigWrapper getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Shifts i down by one, so i=4 gives a new ConfigWrapper, i=5 gives RecognitionRequest(0),
        // which binds ConfigWrapper's own default, and i=2 or any unlisted code gives null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ConfigWrapper();
            case 4:
                return new RecognitionRequest(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
