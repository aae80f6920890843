/*
 * TimerTask that ends a pending ad operation of a BaseAd with a timeout error when it fires.
 */
package ads.mediation;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    // 0 = load timeout, anything else = show timeout
    public final int kind;
    public final BaseAd host;

    public TimeoutTask(BaseAd host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        BaseAd host = this.host;
        switch (kind) {
            case 0:
                // A load timeout is reported only while omState is still OM_PENDING; a show
                // timeout calls onError with -20013 whatever the state.
                if (host.omState == OmState.OM_PENDING) {
                    host.reportFailure(-10004, "ERROR_LOAD_TIME_OUT");
                }
                break;
            default:
                host.onError(-20013, "ERROR_AD_SHOW_TIME_OUT");
                break;
        }
    }
}
