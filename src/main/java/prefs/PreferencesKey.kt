/*
 * Keys are equal and hash by name alone, whatever their type parameter.
 */
package prefs

class PreferencesKey<T> constructor(val name:  String) {
    override fun equals(other:  Any?): Boolean =
        other is PreferencesKey<*> && name == other.name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = name
}
