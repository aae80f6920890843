/*
 * Collects the full text and top-level blocks of a recognition result, with blocks mapped from the
 * source by a TextNodeMapper in mode 2 and no matrix.
 */
package vision.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import java.util.ArrayList;

import mapping.TextNodeMapper;

public final class TextResult {

    public final ArrayList blocks = new ArrayList();
    public final String    text;

    public TextResult(zzvf source) {
        this.text = source.zza();
        this.blocks.addAll(zzbu.zza(source.zzb(), new TextNodeMapper(2, null)));
    }

    public TextResult(String text, zzbk items) {
        // Items are copied into the list created at declaration, so the result keeps its own list
        // apart from the one passed in.
        this.blocks.addAll(items);
        this.text = text;
    }
}
