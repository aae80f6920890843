/*
 * Builds a line of recognized text whose children are the source's child items mapped by a
 * TextNodeMapper in mode 3. An empty list is used when the source returns none.
 */
package vision.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;

import java.util.ArrayList;
import java.util.List;

import mapping.TextNodeMapper;

public final class TextLine extends TextEntity {

    public final List children;

    /**
     * The children are stored as given, with no mapping or copying, unlike the source-based
     * constructor.
     */
    public TextLine(Matrix matrix, Rect rect, String text, String owner, List points, zzbk children) {
        super(text, rect, points, owner, matrix);
        this.children = children;
    }

    public TextLine(zzvb source, Matrix matrix) {
        super(source.zze(), source.zzc(), source.zzf(), source.zzd(), matrix);
        source.zzb();
        source.zza();
        List list = source.zzg();
        // A null child list from the source is replaced here, so zzbu.zza always receives a list.
        if (list == null) {
            list = new ArrayList();
        }
        this.children = zzbu.zza(list, new TextNodeMapper(3, matrix));
    }
}
