/*
 * Coroutine body that builds and starts one AdMob native ad load for a slot and placement, and
 * reports a failure code to the slot if any step throws. create copies the captured placement,
 * slot and context into a new instance bound to the given continuation, and invoke runs that copy
 * straight through invokeSuspend. Loaded ads reach AdMobNativeListener and ad listener events
 * reach AdListenerBridge later. This body returns Unit right after loadAd and never suspends.
 */
package ads.mediation;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdMobLoadCoroutine2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
  public final String placementId;
  public final AdSlot slot;
  public final Context context;

  public AdMobLoadCoroutine2(String placementId, AdSlot slot, Context context, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.placementId = placementId;
    this.slot = slot;
    this.context = context;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((AdMobLoadCoroutine2) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    AdSlot slot = this.slot;
    return new AdMobLoadCoroutine2(placementId, slot, context, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    String placementId = this.placementId;
    AdSlot slot = this.slot;
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume result is rethrown here, before any SDK object is built.
    kotlin.ResultKt.throwOnFailure(obj);
    try {
      // Video in native ads starts muted.
      VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
      NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
      String string = AdConfigManager.INSTANCE.getAppVersionName();
      // In the SDK's NativeAdOptions constants, 1 places the AdChoices icon in the top-right
      // corner.
      NativeAdOptions options = nativeAdOptionsBuilder.setAdChoicesPlacement(1).build();

      AdLoader.Builder loaderBuilder = new AdLoader.Builder(context, placementId);
      AdMobNativeListener nativeListener = new AdMobNativeListener(slot, placementId);
      AdLoader.Builder withNativeAdLoadedListener = loaderBuilder.forNativeAd(nativeListener);

      AdListenerBridge adListener = new AdListenerBridge(slot, placementId, 1);
      Bundle bundle = new Bundle();

      String extraInfo = slot.extraInfo;
      // The "rusd" extra is sent only when extraInfo is non-empty, so an empty value leaves the
      // extras bundle empty; a null extraInfo throws here and ends in the catch below.
      if ((extraInfo.length() > 0) ? true : false) {
        bundle.putString("rusd", extraInfo);
      }

      AdRequest request = new AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter.class, bundle)
        .build();

      AdLoader adLoader = withNativeAdLoadedListener
        .withAdListener(adListener)
        .withNativeAdOptions(options)
        .build();

      adLoader.loadAd(request);
    } catch (Throwable t) {
      // Any Throwable from building the request or from loadAd becomes failure -10007 on the slot,
      // and the load is not retried.
      slot.reportFailure(-10007, "ERROR_LOAD_EXCEPTION");
    }

    return Unit.INSTANCE;
  }
}
