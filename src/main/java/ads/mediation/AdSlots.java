/*
 * Holds six process-wide AdCache objects that placements hand to their base class, such as
 * showLock and rewardedLock, plus constants tying type ids to SlotType values.
 */
package ads.mediation;

public abstract class AdSlots {

    /**
     * Each cache is created once when the class loads, so every placement that passes the same
     * field shares one cache and its state.
     */
    public static final AdCache loadLock = new AdCache();

    public static final AdCache showLock = new AdCache();

    public static final AdCache rewardedLock = new AdCache();

    public static final AdCache nativeLock = new AdCache();

    public static final AdCache bannerLock = new AdCache();

    public static final AdCache interstitialLock = new AdCache();

    /** The formats AdFormatType picks by type id: 1 open, 2 banner, 3 interstitial, 4 native, others rewarded. */
    public static final SlotType TYPE_1 = SlotType.OPEN;
    public static final SlotType TYPE_2 = SlotType.BANNER;
    public static final SlotType TYPE_3 = SlotType.INTERSTITIAL;
    public static final SlotType TYPE_4 = SlotType.NATIVE;
    public static final SlotType TYPE_OTHER = SlotType.REWARD;
}
