/*
 * Adapts a DiskLruCache to a key-to-file interface: o looks up the file stored for a key, and d
 * writes one under a per-key lock. Both methods turn the key into a string through the object in
 * safeKeyGenerator. Both also open the cache lazily inside synchronized(this), so concurrent
 * callers share a single instance. The same class serves as the snapshot type returned by
 * DiskLruCache.get, and in that role its fields carry different values.
 */
package app.diskcache;

import android.util.Log;

import androidx.appcompat.widget.z_2;

import com.bumptech.glide.l_2;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

import v5.j_2;
import v5.n_2;

import x5.k_2;

public final class DiskLruCacheWrapper implements z5.a_2 {
    private static final String TAG = "DiskLruCacheWrapper";
    public DiskLruCache diskCache;
    public final Serializable directory;
    public final long maxSize;
    public final Object keyLocks;
    public final Object safeKeyGenerator;

    // Used as a snapshot of one cache entry: key, sequence number, its files and their lengths.
    public DiskLruCacheWrapper(DiskLruCache diskLruCache, String str, long j, File[] fileArr, long[] jArr) {
        // In snapshot form, safeKeyGenerator holds the key, maxSize the sequence number, keyLocks
        // the File array and directory the lengths array.
        this.diskCache = diskLruCache;
        this.safeKeyGenerator = str;
        this.maxSize = j;
        this.keyLocks = fileArr;
        this.directory = jArr;
    }

    /**
     * The DiskLruCache is not opened here; the first call to o or d opens it, so a bad directory
     * only surfaces then, as an IOException.
     */
    public DiskLruCacheWrapper(File file, long j) {
        this.keyLocks = new z_2(22, null);
        this.directory = file;
        this.maxSize = j;
        this.safeKeyGenerator = new z_2(24, null);
    }

    @Override
    public File o(j_2 key) {
        String s = ((z_2) this.safeKeyGenerator).s(key);
        if (Log.isLoggable(TAG, 2)) {
            Objects.toString(key);
        }
        try {
            DiskLruCache diskLruCache;
            // Opening under this object's monitor ensures the null check and assignment happen
            // together, so two threads cannot each open a cache.
            synchronized (this) {
                if (this.diskCache == null) {
                    this.diskCache = DiskLruCache.open((File) this.directory, this.maxSize);
                }
                diskLruCache = this.diskCache;
            }
            DiskLruCacheWrapper value = diskLruCache.get(s);
            // A missing entry and an IOException from opening or reading both end in null.
            if (value != null) {
                // first file of the snapshot
                return ((File[]) value.keyLocks)[0];
            }

        } catch (IOException e) {
            if (Log.isLoggable(TAG, 5)) {
            }
        }
        return null;
    }


    @Override
    public void d(j_2 key, k_2 writer) {
        String safeKey;
        safeKey = ((z_2) this.safeKeyGenerator).s(key);
        z_2 keyLocks = (z_2) this.keyLocks;
        z5.b_2 writeLock;
        // Under the keyLocks monitor it finds the lock for safeKey. Failing that, it takes one
        // from the pool queue, or makes a new one, and registers it. Counter b is raised in that
        // same block.
        synchronized (keyLocks) {
            writeLock = (z5.b_2) ((Map) keyLocks.u).get(safeKey);
            if (writeLock == null) {
                d.a_2 pool = (d.a_2) keyLocks.v;
                synchronized (((Queue) pool.u)) {
                    writeLock = (z5.b_2) ((Queue) pool.u).poll();
                }
                if (writeLock == null) {
                    writeLock = new z5.b_2();
                }
                ((Map) keyLocks.u).put(safeKey, writeLock);
            }
            writeLock.b++;
        }
        // The lock is taken after leaving the keyLocks monitor, so a thread waiting here does not
        // stop other keys from being looked up.
        writeLock.a.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Objects.toString(key);
            }
            l_2 editor;
            boolean committed;
            try {
                DiskLruCache diskLruCache;
                synchronized (this) {
                    if (this.diskCache == null) {
                        this.diskCache = DiskLruCache.open((File) this.directory, this.maxSize);
                    }
                    diskLruCache = this.diskCache;
                }
                // An entry already present means nothing is written, but the finally block still
                // releases the key lock.
                if (diskLruCache.get(safeKey) != null) {
                    return;
                }
                editor = diskLruCache.edit(safeKey);
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                }
                try {
                    File b2 = editor.b(); // file the data is written into
                    v5.c_2 c2 = (v5.c_2) writer.a;
                    // The edit is committed only when the writer reports success; n then marks it
                    // committed so the abort paths below skip it.
                    if (c2.g(writer.b, b2, (n_2) writer.c)) {
                        DiskLruCache.completeEdit((DiskLruCache) editor.w, editor, true);
                        editor.n = true;
                    }
                } catch (Throwable e) {
                    // Any throwable from writing aborts an uncommitted edit, ignores an
                    // IOException from that abort, and rethrows the original.
                    if (!editor.n) {
                        try {
                            editor.a();
                        } catch (IOException ignored) {
                        }
                    }
                    throw e;
                }
                committed = editor.n;
            } catch (IOException e) {
                Log.isLoggable("DiskLruCacheWrapper", 5);
                return;
            }
            // A writer that returned false leaves the edit uncommitted, so it is aborted here.
            if (!committed) {
                try {
                    editor.a();
                } catch (IOException ignored) {
                }
            }
        } finally {
            ((z_2) this.keyLocks).A(safeKey);
        }
    }
 }
