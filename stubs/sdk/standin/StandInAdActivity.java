/*
 * The full-screen ad of the ad SDK stand-ins in stubs/sdk (not part of any real SDK): as an ad SDK
 * shows its interstitial, app-open, splash and rewarded ads in an activity of its own (merged into
 * the app's manifest, declared there here), this plain activity shows the placeholder ad with its
 * "Close" button, so the app's screen is paused and stopped behind it and resumed after it.
 */
package standin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class StandInAdActivity extends Activity {
    private static final String EXTRA_AD = "standin.ad";

    /** What a shown ad reports back: its colour and the listeners' calls. */
    private static final class Ad {
        final int color;
        final Runnable onShown;
        final Runnable onClick;
        final Runnable onClose;

        Ad(int color, Runnable onShown, Runnable onClick, Runnable onClose) {
            this.color = color;
            this.onShown = onShown;
            this.onClick = onClick;
            this.onClose = onClose;
        }
    }

    private static final SparseArray<Ad> ads = new SparseArray<>();
    private static int nextId;

    private Ad ad;
    private boolean shown;

    /** Starts the ad's activity over the given one (from another context, in a task of its own). */
    static void show(Context from, int color, Runnable onShown, Runnable onClick, Runnable onClose) {
        int id = ++nextId;
        ads.put(id, new Ad(color, onShown, onClick, onClose));
        Intent intent = new Intent(from, StandInAdActivity.class).putExtra(EXTRA_AD, id);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra(EXTRA_AD, 0);
        ad = ads.get(id);
        ads.remove(id);
        if (ad == null) {
            finish();
            return;
        }
        setContentView(StandInAds.closablePlaceholder(this, ad.color, ad.onClick, this::finish));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown once it is on screen for the first time.
        if (ad != null && !shown) {
            shown = true;
            if (ad.onShown != null) StandInAds.post(ad.onShown);
        }
    }

    /** A full-screen ad closes by its "Close" button only. */
    @Override
    public void onBackPressed() {
    }

    /** Closed: reported once the screen behind it is back, as the SDKs report a dismissed ad. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && ad.onClose != null) ad.onClose.run();
    }
}
