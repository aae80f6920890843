package signaturetext

/** Writes a parameter's JVM type into a method descriptor: a class name becomes "Lname;", a one-letter primitive stays. */
object ParameterTypeMapper {
    @JvmField
    val INSTANCE: (String) -> CharSequence = { type -> if (type.length > 1) "L$type;" else type }
}
