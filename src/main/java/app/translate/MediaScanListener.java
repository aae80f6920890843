/*
 * Scan-completed listener for MediaScannerConnection whose behavior does not depend on the scanned
 * path or Uri. Its int variant, set once in the constructor, picks a switch branch when a scan
 * completes; values other than 0 to 3 fall to the default branch.
 */
package app.translate;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int variant;

    public MediaScanListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // every variant only touches the FileTypes instance
        switch (this.variant) {
            case 0: {
                // Reading the static INSTANCE field runs FileTypes class initialization if it has
                // not already run.
                FileTypes fileTypes = FileTypes.INSTANCE;
                return;
            }
            case 1: {
                FileTypes fileTypes = FileTypes.INSTANCE;
                return;
            }
            case 2: {
                FileTypes fileTypes = FileTypes.INSTANCE;
                return;
            }
            case 3: {
                FileTypes fileTypes = FileTypes.INSTANCE;
                return;
            }
            default: {
                FileTypes fileTypes = FileTypes.INSTANCE;
                return;
            }
        }
    }
}
