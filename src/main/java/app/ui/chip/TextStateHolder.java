/*
 * Holds text paint, appearance, measured width and an enabled flag for a DrawableStateProvider,
 * which is kept only weakly so the holder does not keep it alive.
 */
package app.ui.chip;

import android.text.TextPaint;

import callback.TextCallback;

import java.lang.ref.WeakReference;

import com.google.android.material.resources.TextAppearance;

public final class TextStateHolder {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint textPaint = new TextPaint(1);
    public final TextCallback callback = new TextCallback(this, 1);
    public TextAppearance appearance;
    public WeakReference stateOwner;
    public float textWidth;
    public boolean enabled = true;

    public TextStateHolder(DrawableStateProvider drawableStateProvider) {
        this.stateOwner = new WeakReference(null);
        this.stateOwner = new WeakReference(drawableStateProvider);
    }
}
