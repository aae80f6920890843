package textview

import android.widget.TextView

/** The emoji support of one TextView (the view it serves). */
class TextViewHelper(@JvmField val textView: TextView)
