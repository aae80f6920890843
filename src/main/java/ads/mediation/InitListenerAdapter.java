/*
 * Bridges the init callbacks of TradPlusSdk and AudienceNetworkAds onto one InitCallback. TradPlus
 * success is forwarded directly. An Audience Network result goes to onInitSuccess when isSuccess
 * is true, with any exception from that call printed and swallowed; otherwise it goes to onError
 * with the result's message.
 */
package ads.mediation;

import com.facebook.ads.AudienceNetworkAds;
import com.tradplus.ads.open.TradPlusSdk;

public final class InitListenerAdapter implements TradPlusSdk.TradPlusInitListener, AudienceNetworkAds.InitListener {
    public final InitCallback listener;


    public InitListenerAdapter(InitCallback initCallback) {
        this.listener = initCallback;
    }

    @Override
    public void onInitSuccess() {
        this.listener.onInitSuccess();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        boolean isSuccess = initResult.isSuccess();
        InitCallback initCallback = this.listener;
        if (isSuccess) {
            try {
                initCallback.onInitSuccess();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else {
            initCallback.onError(initResult.getMessage());
        }
    }
}
