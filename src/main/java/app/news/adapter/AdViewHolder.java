/*
 * Holds a long set at construction and a view that starts as null.
 */
package app.news.adapter;

import android.view.View;

public final class AdViewHolder {
    public final long createdAt;
    public View view = null;

    public AdViewHolder(long j) {
        this.createdAt = j;
    }
}
