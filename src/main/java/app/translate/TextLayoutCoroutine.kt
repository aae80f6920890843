/*
 * Turns recognized text blocks into translated layouts placed over their source boxes, then hands
 * the list to a callback on the main thread. Each non-empty block goes through
 * FileSettings.translate, and only a result with index 0 and a non-null bounding box gives an
 * entry. For that entry, a binary search over text size builds a centered StaticLayout sized to
 * the box width. TextLayoutInfo keeps the box, the layout, the source text and the translated
 * text.
 */
package app.translate

import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.text.Text.TextBlock as TextParagraph
import com.google.mlkit.vision.text.Text as TextResult

suspend fun layoutTextBlocks(
    textResult: TextResult,
    useFallback: Boolean,
    targetLang: Int,
    resultCallback: (Boolean, ArrayList<TextLayoutInfo>) -> Unit
) {
    val list = ArrayList<TextLayoutInfo>()
    val textParagraphList = Collections.unmodifiableList(textResult.textBlocks)
    for (textParagraph: TextParagraph in textParagraphList) {
        if (textParagraph.text.length <= 0) {
            continue
        }
        val lt = FileSettings.translate(textParagraph.text, null, null, useFallback, 0, targetLang)
        // Any other index skips the block without reporting anything.
        if (lt.index == 0) {
            val boundingBoxF = textParagraph.boundingBox as Rect?
            if (boundingBoxF != null) {
                val rectF = RectF(
                    boundingBoxF.left.toFloat(),
                    boundingBoxF.top.toFloat(),
                    boundingBoxF.right.toFloat(),
                    boundingBoxF.bottom.toFloat()
                )
                val supportedLanguages = TranslateDialogHelper.supportedLanguages
                var a0 = boundingBoxF.height()
                val textPaint = TextPaint(1)
                textPaint.setTextSize(a0.toFloat())
                var c2: StaticLayout? = null
                // a0 is the upper bound and starts at the box height in pixels, a1 is the lower
                // bound starting at 0, and each pass tries their midpoint.
                var a1 = 0
                val text2 = lt.text
                // Binary search for the largest text size that fits inside the bounding box
                while (c2 == null) {
                    textPaint.setTextSize((a0 + a1) / 2.0f)
                    val candidate = StaticLayout.Builder.obtain(text2, 0, text2.length, textPaint, boundingBoxF.width()).setAlignment(Layout.Alignment.ALIGN_CENTER).setLineSpacing(0.0f, 1.1f).build()
                    // The loop ends on the pass where the bounds are within 1 pixel, keeping the
                    // layout built at that midpoint.
                    if (Math.abs(a0 - a1) <= 1) {
                        c2 = candidate
                    }
                    var lineWidth = 0.0f
                    val lineCount = candidate.getLineCount()
                    var i10 = 0
                    while (i10 < lineCount) {
                        lineWidth = Math.max(lineWidth, candidate.getLineWidth(i10))
                        i10++
                    }
                    // Example with a box height of 40: trying 20 fits, so a1 becomes 20; trying 30
                    // overflows, so a0 becomes 30; then 25 is tried, and so on. Each bound is
                    // truncated to Int.
                    if (candidate.getHeight() < boundingBoxF.height() && lineWidth < boundingBoxF.width()) {
                        a1 = textPaint.getTextSize().toInt()
                    } else {
                        a0 = textPaint.getTextSize().toInt()
                    }
                }
                list.add(TextLayoutInfo(rectF, c2, textParagraph.text, text2))
            }
        }
    }
    // This switches to the main dispatcher and reports true even when no block produced an entry.
    withContext(Dispatchers.Main) {
        resultCallback(true, list)
    }
}
