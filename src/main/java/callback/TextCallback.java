package callback;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import app.ui.chip.TextStateHolder;

/**
 * The merged font callback that its callers name {@code callback.TextCallback}; kind says whose
 * text it serves.
 * <ul>
 * <li>1: a chip's TextStateHolder (owner): once its text appearance's font arrives later, or
 * fails to load, the holder's text width has to be measured again (its enabled flag).</li>
 * </ul>
 */
public final class TextCallback extends TextAppearanceFontCallback {
    public final Object owner;
    public final int kind;

    public TextCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (fontResolvedSynchronously) {
            return;
        }
        ((TextStateHolder) this.owner).enabled = true;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        ((TextStateHolder) this.owner).enabled = true;
    }
}
