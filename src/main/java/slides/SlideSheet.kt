package slides

import org.apache.logging.log4j.LogBuilder
import org.apache.logging.log4j.LogManager
import org.apache.xmlbeans.XmlObject

/** A slide-show sheet: its XML and the shape ids already used in it. */
abstract class SlideSheet {
    @JvmField
    val shapeIds = HashSet<Int>()

    abstract fun xmlObject(): XmlObject

    /** The sheets' warning log. */
    object LOG {
        fun logBuilder(): LogBuilder = LogManager.getLogger(SlideSheet::class.java).atWarn()
    }
}
