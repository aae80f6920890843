package app.discount2;

/**
 * The host of a purchase sent to the backend: a com.facebook.internal.g_2 whose n tells what its
 * u is (0 BillingManager, 1 DiscountMainActivity, 2 SubscriptionDialog, 3 SubscriptionBillingManager);
 * DismissJob and TranslateHelper.dismissDialogs hand it the backend's answer.
 */
public interface PurchaseHost {
}
