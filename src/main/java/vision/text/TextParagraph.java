/*
 * Builds a paragraph of recognized text whose children are the source's items mapped by a
 * TextNodeMapper in mode 5.
 */
package vision.text;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

import java.util.List;

import mapping.TextNodeMapper;

public final class TextParagraph extends TextEntity {

    public final List children;

    public TextParagraph(zzuz source, Matrix matrix) {
        super(source.zzc(), source.zza(), source.zzd(), source.zzb(), matrix);
        this.children = zzbu.zza(source.zze(), new TextNodeMapper(5, matrix));
    }

    public TextParagraph(String text, Rect rect, List points, String owner, List children) {
        // A null matrix leaves the rect and corner points in the coordinates passed in; they are
        // only copied.
        super(text, rect, points, owner, null);
        this.children = children;
    }
}
