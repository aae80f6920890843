package app.gif;

import java.util.ArrayList;
import java.util.List;

/**
 * What GifHeaderParser reads from a GIF: the logical screen size, the global colour table and the
 * frames. status is nonzero once a format error was found.
 */
public final class GifHeader {
    public int status;
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int backgroundColorIndex;
    public int[] globalColorTable;
    public int backgroundColor;
    public int frameCount;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
}
