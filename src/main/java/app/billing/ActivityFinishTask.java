package app.billing;

import com.ai.language.open.translate.ui.base.BaseActivity;
import com.ai.language.open.translate.ui.discount.DiscountActivity;
import com.ai.language.open.translate.ui.discount.DiscountMainActivity;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

/**
 * Kind 0 requires a DiscountActivity. Any other kind requires a DiscountMainActivity, so a
 * mismatched pair fails the cast in run.
 */
public final class ActivityFinishTask implements ActionHolder {
    public final int kind;
    public final BaseActivity activity;

    public ActivityFinishTask(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    public final void run() {
        int i = this.kind;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                DiscountActivity discountActivity = (DiscountActivity) baseActivity;
                // Skips the update when the activity is finishing or destroyed, so no views are
                // touched after teardown.
                if (discountActivity.isFinishing() || discountActivity.isDestroyed()) {
                    return;
                }
                discountActivity.updatePrices();
                return;
            default:
                DiscountMainActivity discountMainActivity = (DiscountMainActivity) baseActivity;
                if (discountMainActivity.isFinishing() || discountMainActivity.isDestroyed()) {
                    return;
                }
                discountMainActivity.refreshItems();
                return;
        }
    }

    @Override
    public void onBillingFlowLaunched(ProductDetails productDetails) {
    }

    /**
     * A purchase went through: the screen shows its loading dialog until the backend answers
     * (DismissJob and TranslateHelper.dismissDialogs close it). The billing side calls this off the
     * main thread (PurchaseProcessor runs on IO): the dialog is shown on the activity's thread.
     */
    @Override
    public void onPurchaseSuccess(Purchase purchase) {
        activity.runOnUiThread(() -> {
            if (activity.isActivityDestroyed()) {
                return;
            }
            if (kind == 0) {
                ((DiscountActivity) activity).getLoadingDialog().show();
            } else {
                ((DiscountMainActivity) activity).getAdapter().show();
            }
        });
    }
}
