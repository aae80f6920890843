package app.translate

import android.graphics.RectF
import android.text.StaticLayout

//Helper class to store the text and its layout
class TextLayoutInfo(val rect: RectF, val statusLayout: StaticLayout, val text: String, val translate: String)
