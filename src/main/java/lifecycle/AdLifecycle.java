package lifecycle;

/** A controller that receives the AdListener callbacks of an AdMob view or native ad (see AdListenerBridge). */
public interface AdLifecycle {
}
