package statements

/** A piece of work handed to NativeCache.evaluate. */
abstract class Statement {
    abstract fun evaluate()
}
