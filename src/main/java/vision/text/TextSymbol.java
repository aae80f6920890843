/*
 * Builds one recognized symbol from the source, mapped through matrix, with its owner always set
 * to an empty string.
 */
package vision.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;

public final class TextSymbol extends TextEntity {

    public TextSymbol(zzvj source, Matrix matrix) {
        super(source.zzd(), source.zzc(), source.zze(), "", matrix);
        source.zzb();
        source.zza();
    }
}
