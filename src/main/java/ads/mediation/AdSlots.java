package ads.mediation;

/**
 * Process-wide caches, one per slot kind, handed to placements as their lock.
 */
public abstract class AdSlots {

    public static final AdCache loadLock = new AdCache();

    public static final AdCache showLock = new AdCache();

    public static final AdCache rewardedLock = new AdCache();

    public static final AdCache nativeLock = new AdCache();

    public static final AdCache bannerLock = new AdCache();

    public static final AdCache interstitialLock = new AdCache();
}
