package app.gif;

/**
 * One frame of a GIF as GifHeaderParser reads it: its rectangle, local colour table, where its
 * image data starts in the buffer, and its graphic control values (disposal, transparency, delay
 * in ms).
 */
public final class GifFrame {
    public int left;
    public int top;
    public int width;
    public int height;
    public boolean interlace;
    public int[] localColorTable;
    public int bufferPosition;
    public int disposalMethod;
    public boolean hasTransparency;
    public int delay;
    public int transparentColorIndex;
}
