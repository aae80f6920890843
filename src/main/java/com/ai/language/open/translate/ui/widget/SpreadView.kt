/*
 * Draws a filled circle of minRadius at the view centre, with rings that grow outward from its
 * edge and fade, and redraws every frameDelayMs milliseconds. Ring state lives in the parallel
 * alphas and radii lists, which onDraw reads and advances each frame. onSizeChanged sets the
 * centre and the per-frame steps.
 */
package com.ai.language.open.translate.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.ai.language.open.translate.R

open class SpreadView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val minRadius: Int
    private val maxRadius: Int
    private val fillPaint: Paint
    private val ringPaint: Paint
    private var frameDelayMs = 50
    private var centerX = 0
    private var centerY = 0
    private var alphaStep = 0f
    private var radiusStep = 0f
    private val alphas: MutableList<Float> = ArrayList<Float>()
    private val radii: MutableList<Float> = ArrayList<Float>()

    init {
        alphas.add(100.0f)
        radii.add(0.0f)
        val a = context.obtainStyledAttributes(attrs,
            R.styleable.SpreadView, 0, 0)
        val metrics = Resources.getSystem().displayMetrics
        minRadius = a.getDimensionPixelSize(3,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, metrics).toInt())
        maxRadius = a.getDimensionPixelSize(2,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, metrics).toInt())
        val fillColor = a.getColor(0,
            ContextCompat.getColor(context, 2131099797))
        val ringColor = a.getColor(4,
            ContextCompat.getColor(context, 2131099797))
        frameDelayMs = a.getInt(1, 50)
        a.recycle()
        fillPaint = Paint()
        fillPaint.color = fillColor
        fillPaint.isAntiAlias = true
        ringPaint = Paint()
        ringPaint.isAntiAlias = true
        ringPaint.alpha = 100
        ringPaint.color = ringColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (visibility == GONE)
            return

        for (i in radii.indices) {
            val alpha = alphas.get(i)
            ringPaint.alpha = alpha.toInt()
            val radius = radii.get(i)
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), (minRadius + radius),
                ringPaint)
            // A ring grows and fades only while its alpha is above 0 and it is inside the
            // half-width. With frameDelayMs 50, alphaStep is 4, so alpha drops 2 per frame from
            // 100 and reaches 0 after 50 frames.
            if (alpha > 0 && radius < centerX - minRadius) {
                alphas[i] = (alphas.get(i) - alphaStep / 2).coerceAtLeast(0.0f)
                radii[i] = radii.get(i) + radiusStep
            }
        }
        // Starts a new ring once the newest one has moved more than maxRadius - minRadius past the
        // filled circle.
        if (radii.get(radii.size - 1) > maxRadius - minRadius) {
            radii.add(0.0f)
            alphas.add(100.0f)
        }
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), minRadius.toFloat(), fillPaint)
        // Schedules the next frame. Returning early when the view is GONE is what ends this loop.
        postInvalidateDelayed(frameDelayMs.toLong())
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)
        centerX = w / 2
        centerY = h / 2
        // Both steps divide by frameDelayMs, so a ring fades out as it reaches the half-width
        // edge. With centerX 150 and minRadius 90, radiusStep is 60 / 50 = 1.2 px per frame.
        alphaStep = 200f / frameDelayMs
        radiusStep = (centerX - minRadius) * 1f / frameDelayMs
    }
}
