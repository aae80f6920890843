/*
 * Builds a block of recognized text whose child list comes from mapping the source's children with
 * a TextNodeMapper in mode 4.
 */
package vision.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

import java.util.List;

import mapping.TextNodeMapper;

public final class TextBlock extends TextEntity {

    public final List children;

    public TextBlock(Matrix matrix, Rect rect, String text, String owner, List points, List children) {
        super(text, rect, points, owner, matrix);
        this.children = children;
    }

    /**
     * In the super call, source.zze, zzc, zzf and zzd fill text, rect, points and owner, all
     * mapped through matrix when it is not null.
     */
    public TextBlock(zzvd source, Matrix matrix) {
        super(source.zze(), source.zzc(), source.zzf(), source.zzd(), matrix);
        this.children = zzbu.zza(source.zzg(), new TextNodeMapper(4, matrix));
    }
}
