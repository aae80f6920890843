/*
 * Passes the shared RequestDefaults default to zbua and adds no state.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbua;

public final class ModelBuilder extends zbua {
    public ModelBuilder() {
        super(RequestDefaults.getDefaultInstance());
    }
}
