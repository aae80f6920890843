package app.fragment.strict


/**
 * The allowedViolations argument is never read.
 */
public class FragmentStrictModePolicy(
    public val flags: Set<StrictModeFlag>,
    allowedViolations: Map<String, Set<Class<out FragmentViolation>>>
) {

    /**
     * Map fragment name and a set of permitted violations for this Fragment.
     * It starts empty; the given allowed violations are not copied into it.
     */
    public val allowedViolationsMap:
            MutableMap<String, Set<Class<out FragmentViolation>>> =
        LinkedHashMap()

    /**
     * DEFAULT is one shared instance, so entries put into its mutable allowedViolationsMap affect
     * every caller using it.
     */
    public companion object {
        public val DEFAULT: FragmentStrictModePolicy =
            FragmentStrictModePolicy(emptySet(), emptyMap())
    }
}
