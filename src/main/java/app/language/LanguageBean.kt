/*
 * An immutable language entry: a display name, a config value, and a check flag that defaults to
 * false.
 */
package app.language

data class LanguageBean(
val name: String,
val config: String,
val check: Boolean = false,
)
