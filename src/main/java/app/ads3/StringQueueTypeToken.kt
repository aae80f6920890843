package app.ads3

import java.util.LinkedList
import xb.a_2

/**
 * Subclassing keeps LinkedList<String> in the generic superclass signature, beyond erasure.
 */
class StringQueueTypeToken : a_2<LinkedList<String>>()
