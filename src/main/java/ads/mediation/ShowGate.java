/*
 * Decides, for an incoming code, whether to start the ready step of an AdSession2 on the main
 * dispatcher.
 */
package ads.mediation;

import app.coroutines.AppDispatchers;
import app.coroutines.BackgroundDispatchers;
import app.launcher.CoroutineLauncher;
import app.coroutines.internal.DispatchersMain;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ShowGate {
    public final AdSession2 adState;

    public ShowGate(AdSession2 adState) {
        this.adState = adState;
    }

    public final boolean onCodeReceived(int code) {
        AdSession2 session = this.adState;
        boolean isLoading = session.loading;
        // Returns false without launching anything unless the session is both loading and ready
        // and the code is not 22; for example, loading and ready with code 5 launches
        // ReadyCoroutine and returns true.
        if (!isLoading || !session.ready || code == 22) {
            return false;
        }
        AppDispatchers appDispatchers = AppDispatchers.INSTANCE;
        CoroutineDispatcher ioDispatcher = BackgroundDispatchers.background;
        CoroutineLauncher.launch(appDispatchers, DispatchersMain.dispatcher, 0, new ReadyCoroutine(this.adState, null), 2);
        return true;
    }
}
