/*
 * Walks a GIF stream held in a ByteBuffer and fills a GifHeader with the screen size, the color
 * tables, and each frame's geometry, timing, disposal and image-data position, without decoding
 * any pixels. buffer and header must both be set before parsing. Every read failure sets
 * header.status to 1, and the loops check hasError so that parsing stops early. A graphic control
 * extension starts a new currentFrame, which the following image descriptor fills in and appends
 * to frames.
 */
package app.gif;

import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class GifHeaderParser {
    public ByteBuffer buffer;
    public GifHeader header;

    /**
     * Holds one data sub-block; the size prefix is a single byte of at most 255, so 256 bytes
     * always fit.
     */
    public final byte[] block = new byte[256];
    public int blockSize = 0;

    public final boolean hasError() {
        return this.header.status != 0;
    }

    public final GifHeader parseHeader2() {
        if (this.buffer == null) {
            throw new IllegalStateException("You must call setData() before parseHeader()");
        } else if (!this.hasError()) {
            StringBuilder builder0 = new StringBuilder();

            // Reads the six-byte signature but checks only the "GIF" prefix, so any version suffix
            // is accepted.
            for (int i = 0; i < 6; ++i) {
                builder0.append((char) this.readByte());
            }
            if (!builder0.toString().startsWith("GIF")) {
                this.header.status = 1;
            } else {
                // readShort follows the buffer's byte order, so GIF's little-endian fields read
                // correctly only if the buffer is set to little-endian.
                this.header.width = this.readShort();
                this.header.height = this.readShort();
                int packed = this.readByte();
                GifHeader header0 = this.header;
                header0.hasGlobalColorTable = (packed & 0x80) != 0;
                // The low three bits n give 2^(n+1) entries, so 0 gives 2 entries and 7 gives 256.
                header0.globalColorTableSize = (int) Math.pow(2.0, (packed & 7) + 1);
                this.header.backgroundColorIndex = this.readByte();
                // pixel aspect ratio, read and dropped
                this.readByte();
                if (this.header.hasGlobalColorTable && !this.hasError()) {
                    GifHeader header1 = this.header;
                    header1.globalColorTable = this.readColorTable(header1.globalColorTableSize);
                    if (header1.globalColorTable != null) {
                        header1.backgroundColor = header1.globalColorTable[header1.backgroundColorIndex];
                    }
                }
            }
            if (!this.hasError()) {
                boolean done = false;
                while (!done && !this.hasError() && this.header.frameCount <= Integer.MAX_VALUE) {
                    // Block introducers per the GIF format: 33 starts an extension, 44 an image
                    // descriptor and 59 the trailer; any other byte marks the stream as broken.
                    int code = this.readByte();
                    if (code != 33) {
                        if (code != 44) {
                            if (code != 59) {
                                this.header.status = 1;
                            } else {
                                // trailer
                                done = true;
                            }
                        } else {
                            // image descriptor
                            GifHeader header2 = this.header;
                            // Reuses the frame that a preceding graphic control extension created,
                            // and creates one only when no such extension came first.
                            if (header2.currentFrame == null) {
                                header2.currentFrame = new GifFrame();
                            }
                            header2.currentFrame.left = this.readShort();
                            this.header.currentFrame.top = this.readShort();
                            this.header.currentFrame.width = this.readShort();
                            this.header.currentFrame.height = this.readShort();
                            int flags = this.readByte();
                            boolean hasLocalColorTable = (flags & 0x80) != 0;
                            int localColorTableSize = (int) Math.pow(2.0, (flags & 7) + 1);
                            GifFrame frame0 = this.header.currentFrame;
                            frame0.interlace = (flags & 0x40) != 0;
                            if (hasLocalColorTable) {
                                frame0.localColorTable = this.readColorTable(localColorTableSize);
                            } else {
                                frame0.localColorTable = null;
                            }
                            // Records where the LZW minimum-code-size byte starts so a decoder can
                            // seek back to this frame's data. The next two calls skip that byte
                            // and the data sub-blocks.
                            frame0.bufferPosition = this.buffer.position();
                            this.readByte();
                            this.skipBlocks();
                            if (!this.hasError()) {
                                GifHeader header3 = this.header;
                                header3.frameCount++;
                                header3.frames.add(header3.currentFrame);
                            }
                        }
                    } else {
                        // Extension labels: 1 is plain text, 249 is graphic control, 254 is a
                        // comment and 255 is an application block. Every label other than 249 and
                        // 255 has its sub-blocks skipped.
                        int label = this.readByte();
                        if (label != 1) {
                            if (label != 249) {
                                if (label == 254) {
                                    this.skipBlocks();
                                } else if (label == 255) {
                                    this.readBlock();
                                    StringBuilder builder1 = new StringBuilder();
                                    for (int i = 0; i < 11; ++i) {
                                        builder1.append((char) this.block[i]);
                                    }

                                    // Only the NETSCAPE2.0 application block is walked sub-block
                                    // by sub-block; other application blocks are skipped as a
                                    // whole.
                                    if (!builder1.toString().equals("NETSCAPE2.0")) {
                                        this.skipBlocks();
                                    } else {
                                        do {
                                            this.readBlock();
                                            if (this.block[0] == 1) {
                                                // loop count bytes, not stored
                                                byte b1 = this.block[1];
                                                byte b2 = this.block[2];
                                            }
                                        } while (this.blockSize > 0 && !this.hasError());
                                    }
                                } else {
                                    this.skipBlocks();
                                }
                            } else {
                                // graphic control extension
                                this.header.currentFrame = new GifFrame();
                                // Skips the extension's block-size byte.
                                this.readByte();
                                int packedFields = this.readByte();
                                GifFrame frame1 = this.header.currentFrame;
                                // Disposal sits in bits 2 to 4; an unspecified disposal (0) is
                                // stored as 1.
                                int disposal = (packedFields & 0x1C) >> 2;
                                frame1.disposalMethod = disposal;
                                if (disposal == 0) {
                                    frame1.disposalMethod = 1;
                                }
                                frame1.hasTransparency = (packedFields & 1) != 0;
                                int delay = this.readShort();
                                // The delay is given in hundredths of a second and stored in
                                // milliseconds; values below 2 become 10, giving 100 ms, while 5
                                // becomes 50 ms.
                                if (delay < 2) delay = 10;
                                frame1 = this.header.currentFrame;
                                frame1.delay = delay * 10;
                                frame1.transparentColorIndex = this.readByte();
                                // Consumes the block terminator that ends the extension.
                                this.readByte();
                            }
                        } else {
                            this.skipBlocks();
                        }
                    }
                }
                if (this.header.frameCount < 0) {
                    this.header.status = 1;
                }
            }
            return this.header;
        } else {
            return this.header;
        }
    }

    /**
     * Returns the byte as 0 to 255. On exhaustion it marks the error and returns 0, which ends
     * skipBlocks and counts as an invalid block code.
     */
    public final int readByte() {
        int v;
        try {
            v = this.buffer.get() & 0xFF;
        } catch (Exception e) {
            this.header.status = 1;
            v = 0;
        }

        return v;
    }

    /**
     * Reads a size byte and then that many bytes into block; the whole remainder is requested at
     * once, so the loop finishes after one pass unless the buffer underflows, which marks the
     * error.
     */
    public final void readBlock() {
        int v;
        this.blockSize = this.readByte();

        if ((this.blockSize) > 0) {
            v = 0;
            try {
                do {
                    if (v >= this.blockSize) break;
                    int remaining = this.blockSize - v;
                    this.buffer.get(this.block, v, remaining);
                    v += remaining;
                } while (true);
            } catch (Exception e) {
                Log.isLoggable("GifHeaderParser", 3);
                this.header.status = 1;
            }
        }
    }

    /**
     * Always allocates 256 entries, so any byte-sized index, such as backgroundColorIndex, is in
     * range even for a smaller table. Each RGB triple becomes opaque ARGB, so 255, 0, 0 gives
     * 0xFFFF0000. Returns null if the buffer runs short.
     */
    public final int[] readColorTable(int colorCount) {
        int[] color_table = null;
        byte[] bytes = new byte[colorCount * 3];
        try {
            this.buffer.get(bytes);
            color_table = new int[256];
            int i = 0;
            int j = 0;
            while (i < colorCount) {
                int r = bytes[j++] & 255;
                int g = bytes[j++] & 255;
                int b = bytes[j++] & 255;
                color_table[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
                ++i;
            }
        } catch (BufferUnderflowException bufferUnderflowException) {
            Log.isLoggable("GifHeaderParser", 3);
            this.header.status = 1;
        }
        return color_table;
    }

    public final int readShort() {
        return this.buffer.getShort();
    }

    /**
     * Jumps over sub-blocks by their size bytes, clamping to the limit, until it reaches the
     * zero-size terminator or readByte fails and returns 0.
     */
    public final void skipBlocks() {
        int blockSize;
        do {
            blockSize = this.readByte();
            this.buffer.position(Math.min(this.buffer.position() + blockSize, this.buffer.limit()));
        } while (blockSize > 0);
    }
}
