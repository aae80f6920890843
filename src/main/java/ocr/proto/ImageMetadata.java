/*
 * Holds a flags word, a format that starts at 2, a label and a width, with one shared default
 * registered through zbD in the static block. Callers get builders from newBuilder and can set the
 * width directly through setWidth, which also marks it in flags.
 */
package ocr.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvn;

public final class ImageMetadata extends zbuf implements zbvn {
    private static final ImageMetadata DEFAULT_INSTANCE;
    private int flags;
    private int format = 2;
    private String label = "";
    private int width;

    static {
        ImageMetadata instance = new ImageMetadata();
        DEFAULT_INSTANCE = instance;
        zbuf.zbD(ImageMetadata.class, instance);
    }

    public static MetadataBuilder newBuilder() {
        return (MetadataBuilder) DEFAULT_INSTANCE.zbq();
    }

    public static ImageMetadata getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores one less than the given width and sets bit 0 of flags, so setWidth(m, 5) stores 4;
     * width 0 stores -1, and Integer.MIN_VALUE wraps to Integer.MAX_VALUE. It changes whichever
     * instance is passed in.
     */
    public static void setWidth(ImageMetadata metadata, int width) {
        metadata.width = width - 1;
        metadata.flags |=  1;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return zbuf.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", FormatConstants.DEFAULT, "", ""});
            case 3:
                return new ImageMetadata();
            case 4:
                return new MetadataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
