package app.fragment.strict


/**
 * The allowedViolations argument is copied into allowedViolationsMap.
 */
public class FragmentStrictModePolicy(
    public val flags: Set<StrictModeFlag>,
    allowedViolations: Map<String, Set<Class<out FragmentViolation>>>
) {

    /**
     * Map fragment name and a set of permitted violations for this Fragment.
     * It starts with a copy of the given allowed violations.
     */
    public val allowedViolationsMap:
            MutableMap<String, Set<Class<out FragmentViolation>>> =
        LinkedHashMap(allowedViolations)

    /**
     * DEFAULT is one shared instance, so entries put into its mutable allowedViolationsMap affect
     * every caller using it.
     */
    public companion object {
        public val DEFAULT: FragmentStrictModePolicy =
            FragmentStrictModePolicy(emptySet(), emptyMap())
    }
}
