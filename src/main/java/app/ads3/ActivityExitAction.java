/*
 * A no-argument callback bound to a MainActivity whose result depends on mode. Mode 0 finishes the
 * activity, then calls AdConfig.c() and returns Unit. Any other mode leaves the activity open and
 * returns a new LoadingDialog built on it.
 */
package app.ads3;

import com.ai.language.open.translate.app.BaseApplication;
import com.ai.language.open.translate.ui.main.MainActivity;

import app.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityExitAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int mode;
    public final MainActivity activity;

    public ActivityExitAction(final MainActivity mainActivity, int mode) {
        super(0);
        this.mode = mode;
        activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        final int mode = this.mode;
        final MainActivity mainActivity = activity;
        // Only mode 0 is tested; every other value, negative ones included, takes the dialog
        // branch.
        switch (mode) {
            case 0:
                mainActivity.finish();
                final app.config.AdConfig dispatchPool = BaseApplication.dispatchPool;
                app.config.AdConfig.c();
                return Unit.INSTANCE;
            default:
                return new LoadingDialog(mainActivity);
        }
    }
}
