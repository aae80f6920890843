/*
 * Fills the auction macros in bid URLs and starts the Audience Network SDK. formatPrice and
 * buildAdId write the price into the price and min-bid macros and 0 into the loss macro.
 * buildRequest does the same but writes a loss code chosen from the LossReason. startLoad
 * initializes the SDK with the listener wrapped in InitListenerAdapter, and getAdType returns the
 * SDK bidder token.
 */
package ads.mediation;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;

import app.core.AppContextHolder;

public final class FacebookBidLoader extends BaseAdLoader {
    /**
     * The macros are matched literally and case-sensitively (ignoreCase is false), and every
     * occurrence is replaced.
     */
    public final String lossMacro = "${AUCTION_LOSS}";
    public final String priceMacro = "${AUCTION_PRICE}";
    public final String minBidMacro = "${MIN_BID_TO_WIN}";
    // loss codes written into the loss macro
    public final int defaultCode = 2;
    public final int internalCode = 9;
    public final int lostCode = 102;

    @Override
    public String formatPrice(String rawUrl, double price) {
        // Example: with price 1.5, "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" becomes "p=1.5&l=0".
        String replaced = kotlin.text.StringsKt.replace(
                kotlin.text.StringsKt.replace(rawUrl, this.priceMacro, String.valueOf(price), false),
                this.minBidMacro,
                String.valueOf(price), false
        );
        return kotlin.text.StringsKt.replace(replaced, this.lossMacro, String.valueOf(0), false);
    }

    @Override
    public String buildRequest(String rawUrl, double price, LossReason reason) {
        // A null URL yields an empty string instead of a replaced one.
        if (rawUrl == null) {
            return "";
        }
        int lossCode;
        // LOST_TO_HIGHER_BIDDER maps to 102 and INTERNAL to 9; any other reason, including null,
        // maps to 2.
        if (reason == LossReason.LOST_TO_HIGHER_BIDDER) {
            lossCode = this.lostCode;
        } else if (reason == LossReason.INTERNAL) {
            lossCode = this.internalCode;
        } else {
            lossCode = this.defaultCode;
        }

        String priceStr = String.valueOf(price);
        // Example: price 2.0 with reason INTERNAL turns "${AUCTION_PRICE}/${AUCTION_LOSS}" into
        // "2.0/9".
        return kotlin.text.StringsKt.replace(
                kotlin.text.StringsKt.replace(
                        kotlin.text.StringsKt.replace(rawUrl, this.priceMacro, priceStr, false),
                        this.minBidMacro,
                        priceStr, false
                ),
                this.lossMacro,
                String.valueOf(lossCode), false
        );
    }

    @Override
    public void startLoad(InitResultListener listener) {
        Context context = AppContextHolder.getContext();
        // Without a context the SDK is not initialized and the listener is never called.
        if (context != null) {
            AudienceNetworkAds.buildInitSettings(context).withInitListener(new InitListenerAdapter(listener)).initialize();
        }

    }

    @Override
    public String buildAdId(String old, double internalId) {
        String priceStr = String.valueOf(internalId);
        String replaced = kotlin.text.StringsKt.replace(
                kotlin.text.StringsKt.replace(old, this.priceMacro, priceStr, false),
                this.minBidMacro,
                priceStr, false
        );

        return kotlin.text.StringsKt.replace(replaced, this.lossMacro, String.valueOf(0), false);
    }

    @Override
    public String getAdType() {
        // Returns the Audience Network bidder token obtained with the current app context.
        return BidderTokenProvider.getBidderToken(AppContextHolder.getContext());
    }
}
