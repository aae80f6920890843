package ads.rule

/** TopOn's app id and key from the config (item 26), and the asset folder of its local strategy. */
class AdRuleWithKey(
    @JvmField val appId: String,
    @JvmField val appKey: String,
    @JvmField val assetPath: String,
    @JvmField val kind: Int
)
