/*
 * Converts a duration by calling the target wrapper's unit convert with the source wrapper's unit.
 */
package app.time

open class TimeUnitConverter {
    companion object {
        @JvmStatic
        fun convert(duration: Long, fromUnit: AccessibilityDelegateWrapper, toUnit: AccessibilityDelegateWrapper): Long {
            return toUnit.unit.convert(duration, fromUnit.unit)
        }
    }
}
