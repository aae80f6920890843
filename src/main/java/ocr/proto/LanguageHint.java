/*
 * Holds a flags word and a name that starts empty, with one shared default built and registered
 * through zbD in the static block.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class LanguageHint extends zbuf implements zbvn {
    private static final LanguageHint DEFAULT_INSTANCE;
    private int flags;
    private String name = "";

    static {
        LanguageHint instance = new LanguageHint();
        DEFAULT_INSTANCE = instance;
        zbuf.zbD(LanguageHint.class, instance);
    }

    public static LanguageHint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Code 5 returns RecognitionRequest(1), the constructor branch that selects LanguageHint's
        // default rather than ConfigWrapper's; codes 1, 3, 4 and 6 give the marker byte, the zbA
        // result, a fresh instance and the default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new LanguageHint();
            case 4:
                return new RecognitionRequest(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
