/*
 * Controller for a Google app open ad. loadAd records the ad unit and an optional price from the
 * payload, then launches AppOpenLoadCoroutine on the main dispatcher to do the actual load.
 * appOpenAd, which canShow, destroy and isNotReady all check, is not set in this class. canShow
 * attaches paid-event and full-screen callbacks before showing.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.facebook.internal.g_2;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashMap;

import app.transport.CallbackDispatcher;
import app.core.AppContextHolder;
import kotlin.Unit;

public final class AppOpenLoader extends BaseAdController {
  public AppOpenAd appOpenAd;
  public String adSourceId;
  public String adUnitId;
  public String priceText;
  public double priceValue;
  public double lastPrice;

  public AppOpenLoader(g_2 callback) {
    super(callback);
    this.adUnitId = "";
    this.adSourceId = "";
    // -1 marks that no price has been parsed yet.
    this.priceValue = -1;
    this.priceText = "";
    this.lastPrice = -1;
  }

  @Override
  public void loadAd(String adUnit, HashMap payload) {
    this.adUnitId = adUnit;

    try {
      Object value = payload.get("KctNP_jk");
      // A missing value leaves priceText empty, so parsing is skipped and priceValue
      // stays -1.
      this.priceText = value == null ? "" : String.valueOf(value);
      if (this.priceText.length() > 0) {
        double parsed = Double.parseDouble(this.priceText);
        // The payload value is divided by 100, for example "250" becomes 2.5; a parse error is
        // printed and leaves priceValue unchanged.
        this.priceValue = parsed / 100;
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }

    Context context = AppContextHolder.getContext();
    // Without an application context the load is not launched, and failure -10008 is reported
    // instead.
    if (context != null) {
      p5.a_2.n(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), 0, new AppOpenLoadCoroutine(adUnit, this, context, null), 2);
      return;
    }

    this.reportFailure(-10008, "ERROR_LOAD_NULL");
    Unit l = Unit.INSTANCE;
  }

  @Override
  public boolean canShow(Activity activity) {
    AppOpenAd ad = this.appOpenAd;
    // The listeners are attached before show so the ad's first events reach this controller.
    if (ad != null) {
      CallbackDispatcher cb = new CallbackDispatcher(this,28);
      ad.setOnPaidEventListener(cb);
      FullScreenEventRelay fullScreenEventRelay = new FullScreenEventRelay(this, 0);
      ad.setFullScreenContentCallback(fullScreenEventRelay);
      ad.show(activity);
      return true;
    }

    return false;
  }

  @Override
  public void destroy() {
    this.appOpenAd = null;
  }

  @Override
  public void reset() {}

  @Override
  public boolean isNotReady() {
    return this.appOpenAd == null;
  }
}
