/*
 * Shared stateless checker whose zba accepts exactly 0, 1 and 2 and rejects every other int,
 * including negatives.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuj;

public final class VisibilityChecker implements zbuj {
    public static final VisibilityChecker INSTANCE = new VisibilityChecker();

    @Override
    public final boolean zba(int i) {
        return i == 0 || i == 1 || i == 2;
    }
}
