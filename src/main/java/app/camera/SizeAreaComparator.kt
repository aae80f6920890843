/*
 * Orders Size values by area, computing width times height in Long before taking the sign.
 */
package app.camera

import android.util.Size
import java.util.Comparator

class SizeAreaComparator : Comparator<Size> {
    override fun compare(lhs: Size, rhs: Size): Int {
        return java.lang.Long.signum(
            lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height
        )
    }
}
