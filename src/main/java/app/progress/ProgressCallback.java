/*
 * Listener that keeps the owner's complete flag equal to whether its progress fraction is exactly
 * 1.0f, and invalidates the drawable only when that flag flips.
 */
package app.progress;

import animation.ProgressListener;

public final class ProgressCallback implements ProgressListener {
    public final ProgressDrawable owner;

    public ProgressCallback(ProgressDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress() {
        ProgressDrawable progressDrawable;
        progressDrawable = this.owner;
        float fraction = progressDrawable.progress.getFraction();
        boolean complete = false;
        boolean notEqual;
        if (fraction == 1.0f)  {
            notEqual = true;
        } else {
            notEqual = false;
        }
        // For example, a fraction of 0.5f with complete false changes nothing, then 1.0f sets
        // complete to true and redraws, and a second 1.0f does not redraw.
        if (notEqual != progressDrawable.complete) {
            complete = true;
        }
        if (complete) {
           progressDrawable.complete = notEqual;
           progressDrawable.drawable.invalidateSelf();
        }
    }
}
