/*
 * Holds a flags word, an int count and a text string, with one shared default that the static
 * block builds and registers through zbD.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ScriptInfo extends zbuf implements zbvn {
    private static final ScriptInfo DEFAULT_INSTANCE;
    private int flags;
    private int count;
    private String text = "";

    static {
        ScriptInfo instance = new ScriptInfo();
        DEFAULT_INSTANCE = instance;
        zbuf.zbD(ScriptInfo.class, instance);
    }

    public static ScriptInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        // Code 5 returns the builder below and code 4 a fresh ScriptInfo.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ScriptInfo();
            case 4:
                // Casting null to Object selects MessageBuilder's Object-parameter constructor
                // rather than another reference-typed overload such as the MessageTag one.
                return new MessageBuilder((Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
