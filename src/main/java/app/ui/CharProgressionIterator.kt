/*
 * Steps a char code from first toward last by step, yielding last itself and then stopping; a
 * range that is empty for the step's direction is marked finished at construction.
 */
package app.ui

import kotlin.collections.CharIterator

/** An iterator over a progression of values of type `Char`. */
internal class CharProgressionIterator(first: Char, last: Char, private val step: Int) :
    CharIterator() {
    private val last = last.code

    private var next = if (step > 0) {
        if (first.compareTo(last) > 0) this.last else first.code
    } else {
        if (first.compareTo(last) < 0) this.last else first.code
    }
    private var finished = if (step > 0) first.compareTo(last) > 0 else first.compareTo(last) < 0

    override fun hasNext(): Boolean = !finished

    override fun nextChar(): Char {
        val value = next
        // Reaching last sets finished once, and any further call then throws
        // NoSuchElementException.
        if (next == last) {
            if (!finished) finished = true else throw NoSuchElementException()
        } else {
            next += step
        }
        return value.toChar()
    }
}
