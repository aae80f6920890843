/*
 * OpenAdListener calls onShow when an open ad appears, and onAdClosed when it closes.
 */
package app.startup;

public interface AdClosedCallback {
    /**
     * 广告关闭时调用
     */
    void onAdClosed();

    void onShow();
}
