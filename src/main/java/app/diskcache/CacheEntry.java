/*
 * Holds the bookkeeping for one key in a disk cache. For each of the cache's value slots it builds
 * two paths in the cache directory: a committed file and a temporary ".tmp" file. It also keeps a
 * recorded length per slot, and formatLengths renders those lengths as space-prefixed numbers.
 */
package app.diskcache;

import com.bumptech.glide.l_2;

import java.io.File;

public final class CacheEntry {
    public final DiskLruCache cache;
    public final File[] cleanFiles;
    public l_2 editor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public CacheEntry(DiskLruCache diskLruCache, String str) {
        this.cache = diskLruCache;
        this.key = str;
        int i = diskLruCache.valueCount;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        // For key "abc", slot 0 gets clean file "abc.0" and dirty file "abc.0.tmp". Then
        // setLength(length) trims the builder back to "abc." before the next index is appended.
        for (int i2 = 0; i2 < diskLruCache.valueCount; i2++) {
            sb.append(i2);
            String sb2 = sb.toString();
            File file = diskLruCache.directory;
            this.cleanFiles[i2] = new File(file, sb2);
            sb.append(".tmp");
            this.dirtyFiles[i2] = new File(file, sb.toString());
            sb.setLength(length);
        }
    }

    public final String formatLengths() {
        StringBuilder sb = new StringBuilder();
        for (long length : this.lengths) {
            sb.append(' ');
            sb.append(length);
        }
        return sb.toString();
    }
}
