package pooling

/** The listeners a view keeps under its pooling-container tag. */
class ListenerHolder {
    @JvmField
    val listeners = ArrayList<Any?>()
}
