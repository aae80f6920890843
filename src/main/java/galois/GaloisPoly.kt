/*
 * Holds a polynomial over a field, normalised on construction so that only the zero polynomial has
 * a zero first coefficient. Addition and monomial multiplication build new polynomials through the
 * same constructor.
 */
package galois

/** A polynomial over a [GaloisField]; [coefficients] run from the highest degree down, without leading zeros. */
class GaloisPoly(@JvmField val field: GaloisField, coefficients: IntArray) {
    @JvmField val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        var firstNonZero = 0
        // The scan stops at the last slot, so an all-zero array keeps one coefficient: [0,0]
        // becomes [0], and [0,0,3,1] becomes [3,1].
        while (firstNonZero < coefficients.size - 1 && coefficients[firstNonZero] == 0) firstNonZero++
        this.coefficients = if (firstNonZero == 0) coefficients else coefficients.copyOfRange(firstNonZero, coefficients.size)
    }

    /**
     * Normalisation leaves a leading zero only in the zero polynomial, so checking the first slot
     * is enough.
     */
    fun isZero(): Boolean = coefficients[0] == 0

    /** Sum (= difference: addition is XOR) with [other]. */
    fun addOrSubtract(other: GaloisPoly): GaloisPoly {
        require(field == other.field) { "GenericGFPolys do not have same GenericGF field" }
        if (isZero()) return other
        if (other.isZero()) return this
        var smaller = coefficients
        var larger = other.coefficients
        if (smaller.size > larger.size) {
            val temp = smaller
            smaller = larger
            larger = temp
        }
        val sum = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        // The longer polynomial's high-degree terms have no partner, so they are copied as they
        // are. For example, [1,2,3] plus [5,6] gives [1, 2 xor 5, 3 xor 6], which is [1,7,5].
        System.arraycopy(larger, 0, sum, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            sum[i] = smaller[i - lengthDiff] xor larger[i]
        }
        return GaloisPoly(field, sum)
    }

    /** This polynomial times coefficient * x^degree. */
    fun multiplyByMonomial(degree: Int, coefficient: Int): GaloisPoly {
        require(degree >= 0)
        if (coefficient == 0) return field.zero
        // The extra degree slots at the end stay zero, which shifts every term up by x^degree.
        val product = IntArray(coefficients.size + degree)
        for (i in coefficients.indices) {
            product[i] = field.multiply(coefficients[i], coefficient)
        }
        return GaloisPoly(field, product)
    }
}
