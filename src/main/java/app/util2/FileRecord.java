/*
 * A plain mutable holder for one row of the translated documents. Each private field is read and
 * written only through its own getter and setter, with no checks or derived values.
 */
package app.util2;

/**
 * One translated document (table fi): a = id, b = sourceUri, c = targetUri, d = displayName,
 * e = size in bytes, f = lastModified.
 */
public class FileRecord {
    /**
     * Strings stay null and the longs stay 0 until set, and no setter checks its value, so a
     * negative size or a null URI is kept as given.
     */
    private long id;
    private String sourceUri;
    private String targetUri;
    private String displayName;
    private long size;
    private long lastModified;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSourceUri() {
        return sourceUri;
    }

    public void setSourceUri(String sourceUri) {
        this.sourceUri = sourceUri;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
