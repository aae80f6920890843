/*
 * Flow collector for user-power API responses. On a successful response with VIP info, it compares
 * the server vipFlag with the value saved under a preference key. When they differ, it saves the
 * new flag, launches the register-service task and clears three preference counters for flags 0 or
 * 2. It then either starts and preloads ads for non-VIP users or releases them for VIP users.
 * Unless skipDelay is set, it schedules a delayed refresh on the IO dispatcher in three cases:
 * after a non-VIP change, for an unchanged flag when forceRefresh holds and the stored value is
 * not 1, and for failed or empty responses.
 */
package app.discount2;

import ads.mediation.AdConfigManager;

import app.data2.ApiResponse;
import app.data2.UserPowerResponse;
import app.data2.VipInfo;
import ads.AdPreloadMode;
import app.startup.AdManager;
import app.translate.PrefStore;
import app.translate.ToastUtils;
import app.translate.TranslateHelper;

import com.ai.language.open.translate.app.BaseApplication;

import app.config.AdConfig;

import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.FlowCollector;

public final class VipStatusHandler implements FlowCollector<Object> {
    /**
     * When true, emit never schedules a delayed refresh on any path.
     */
    public final boolean skipDelay;
    /**
     * Passed to each delayed refresh task. It also lets an unchanged flag trigger a refresh when
     * the stored flag is not 1.
     */
    public final boolean forceRefresh;

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        ApiResponse apiResponse = (ApiResponse) obj;
        Objects.toString(apiResponse.getData());
        if (apiResponse.getCode() == 0) {
            UserPowerResponse userPowerResponse = (UserPowerResponse) apiResponse.getData();
            Unit handled;
            if (userPowerResponse != null) {

                VipInfo userPowerInfo = userPowerResponse.getUserPowerInfo();
                if (userPowerInfo != null) {

                    // Last saved flag, 0 when nothing has been stored yet.
                    int temp = PrefStore.getInt("zsgjwlti", 0);
                    Integer vipFlag = userPowerInfo.getVipFlag();

                    boolean isVip = false;

                    // isVip holds only for a non-null flag above 0. A null, zero or negative flag
                    // counts as not VIP, while flag 2 counts as VIP.
                    if (vipFlag != null ? (vipFlag.intValue() > 0 ? isVip = true : false) : false) {
                        isVip = true;
                    }

                    Integer vipFlag2 = userPowerInfo.getVipFlag();
                    // A null server flag always counts as a change. For example, stored 1 with
                    // server 1 skips this branch, but stored 0 with server null enters it.
                    if (vipFlag2 == null || temp != vipFlag2.intValue()) {
                        // VIP state changed: store it and switch the ads on or off
                        PrefStore.put(userPowerInfo.getVipFlag(), "zsgjwlti");
                        p5.a_2.n(CoroutineScopeKt.MainScope(), null, 0, (scope, c) -> RegisterServiceTaskKt.RegisterServiceTask(c), 3);
                        Integer vipFlag4 = userPowerInfo.getVipFlag();

                        // Null is read as 0 here, so a null flag also resets the three counters.
                        if ((vipFlag4 != null ? vipFlag4.intValue() : 0) == 2
                                || ((vipFlag4 = userPowerInfo.getVipFlag()) != null ? vipFlag4.intValue() : 0) == 0) {
                            PrefStore.put(Integer.valueOf(0), "diHbkWtwgD");
                            PrefStore.put(Integer.valueOf(0), "XBTBKQNrxr");
                            PrefStore.put(Integer.valueOf(0), "nXvqISirWE");
                        }
                        if (!isVip) {
                            // Without an ad loader the SDK is initialised with the "novip" tag.
                            // Otherwise only a daytime preload tagged "tovip" runs before the
                            // common preloads.
                            if (AdConfigManager.INSTANCE.getAdLoader() == null) {
                                AdConfig config = BaseApplication.dispatchPool;
                                AdManager.initAdSdk(AdConfig.d(), "novip");
                            } else {
                                AdManager.preloadInDaytime("tovip");
                            }
                            AdManager.preloadInsert(AdPreloadMode.DEFAULT);
                            AdManager.preloadNative();
                            AdManager.preloadBanner();
                        } else {
                            AdManager.releaseAll();
                        }
                        if (!isVip && !skipDelay) {
                            // A retry count below 4 waits 3000 ms, and 4 or more waits 5000 ms.
                            long delay = TranslateHelper.retryCount < 4 ? 3000L : 5000L;
                            p5.a_2.n(ToastUtils.a, Dispatchers.getIO(), 0, (scope, c) -> DelayedRefreshTaskKt.DelayedRefreshTask(delay, forceRefresh, c), 2);
                        }
                    } else if (temp != 1 && forceRefresh) {
                        if (!skipDelay) {
                            long delay = TranslateHelper.retryCount < 4 ? 3000L : 5000L;
                            p5.a_2.n(ToastUtils.a, Dispatchers.getIO(), 0, (scope, c) -> DelayedRefreshTaskKt.DelayedRefreshTask(delay, forceRefresh, c), 2);
                        }
                    }
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
            } else {
                handled = null;
            }
            // A null marker means the data or VIP info was missing, so control falls through to
            // the retry scheduling below.
            if (handled != null) {
                return Unit.INSTANCE;
            }
        }
        if (!skipDelay) {
            long delay = TranslateHelper.retryCount < 4 ? 3000L : 5000L;
            p5.a_2.n(ToastUtils.a, Dispatchers.getIO(), 0, (scope, c) -> DelayedRefreshTaskKt.DelayedRefreshTask(delay, forceRefresh, c), 2);
        }
        return Unit.INSTANCE;
    }

    public VipStatusHandler(boolean skipDelay, boolean forceRefresh) {
        super();
        this.skipDelay = skipDelay;
        this.forceRefresh = forceRefresh;
    }
}
