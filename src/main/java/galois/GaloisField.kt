package galois

/**
 * A Galois field GF(size) built from [primitive] (the field's reduction polynomial): expTable[i] =
 * alpha^i, logTable[alpha^i] = i; generator polynomials start at alpha^[generatorBase].
 */
class GaloisField(primitive: Int, @JvmField val size: Int, @JvmField val generatorBase: Int) {
    @JvmField val expTable = IntArray(size)
    @JvmField val logTable = IntArray(size)
    @JvmField val zero: GaloisPoly
    @JvmField val one: GaloisPoly

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x *= 2
            if (x >= size) {
                x = (x xor primitive) and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
        zero = GaloisPoly(this, intArrayOf(0))
        one = GaloisPoly(this, intArrayOf(1))
    }

    /** The product of [a] and [b] in this field. */
    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) return 0
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }
}
