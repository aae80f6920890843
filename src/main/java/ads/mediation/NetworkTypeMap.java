/*
 * Built once in the static initialiser, the table is sized to the number of NetworkType constants
 * and read by ordinal. Ordinals without an entry hold 0.
 */
package ads.mediation;

/**
 * Maps {@link NetworkType} ordinals to switch case indexes.
 */
public abstract class NetworkTypeMap {
    public static final int[] $SwitchMap$ads$mediation$NetworkType;

    static {
        // Entries are set out of order: ordinal 1 gets 1, 5 gets 2, 4 gets 3, 3 gets 4, 2 gets 5,
        // 0 gets 6, 7 gets 7 and 8 gets 8, so ordinal 6 stays 0.
        int[] map = new int[NetworkType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError skips only that entry.
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            NetworkType networkType = NetworkType.NT_ETHERNET;
            map[8] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads$mediation$NetworkType = map;
    }
}
