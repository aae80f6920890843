/*
 * Shows a bitmap fitted and centred in the view with text labels drawn over it, and lets the user
 * pan, pinch-zoom and tap it. setImageAndLabels and onSizeChanged both lead to updateImgMatrix,
 * which builds the fit transform once both the image size and the view size are known. onDraw
 * draws the bitmap, the mask and the labels through that one matrix, so label rects stay in bitmap
 * pixel coordinates. onTouchEvent rebuilds imgMatrix from savedMatrix on each move and maps taps
 * back through its inverse to find a label. getBmp paints the same labels into a copy of the
 * bitmap.
 */
package com.ai.language.open.translate.ui.camera.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.ai.language.open.translate.R
import com.bumptech.glide.c_2
import kotlin.math.sqrt
import app.translate.TextLayoutInfo

/**
 * 1 通过内部的矩阵imgMatrix，对绘图内容进行各种变换
 * 2 只保存最后一次变换，每次重新变换前重置载入矩阵内容，能防止变换精度丢失，以及能进行矩阵逆变换
 * 3 使用矩阵逆变换，完成点击事件的处理
 */
class LabelImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var imgWidth = 0
    private var imgHeight = 0
    private var viewWidth = 0
    private var viewHeight = 0
    var showMask = false

    var moveChangedListener: ((dX: Float, dY: Float) -> Unit)? = null

    /**
     * Gesture states for mode: DRAG after the first finger goes down, ZOOM once a second finger
     * lands far enough away, and NONE after any finger lifts.
     */
    val NONE = 0
    val DRAG = 1
    val ZOOM = 2
    var mode = NONE
    /**
     * Finger spacing at the start of a pinch; each later spacing is divided by it to get the zoom
     * factor.
     */
    var oldDist = 0f

    /**
     * lastClickTime limits label hit tests to one per 500 ms; lastMoveTime holds the time of the
     * last tap that did not reset the image, and the double-tap reset checks against it.
     */
    private var lastClickTime = 0L
    private var lastMoveTime = 0L

    private var touchItemListener: ((TextLayoutInfo) -> Unit)? = null

    //图片居中后的偏移量
    private var offsetX = 0
    private var offsetY = 0
    private var bitmap: Bitmap? = null
    private val labelPadding: Float = c_2.k(3)
    private val borderWidth: Float = c_2.k(1)
    /**
     * Fit scale and offset from updateImgMatrix, kept so that a double tap can rebuild the fitted
     * matrix.
     */
    private var scaleX = 1f
    private var scaleY = 1f

    val labels = arrayListOf<TextLayoutInfo>()

    var moveEnable = true
    var scaleEnable = true

    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 图片居中显示，计算缩放比、平移量
     */
    fun updateImgMatrix() {
        // With no bitmap yet, nothing is computed; onSizeChanged and setImageAndLabels each call
        // this, so whichever of them runs last sets the matrix.
        if (imgWidth == 0)
            return
        val imgRatio = imgWidth.toFloat() / imgHeight
        // Example: a 1000x500 image in a 1080x1920 view has a ratio of 2, which is above 0.5625,
        // so it fills the width: scale 1.08, shown height 540, offsetY 960 - 270 = 690.
        if (imgRatio > viewWidth.toFloat() / viewHeight) {
            val showWidth = viewWidth
            val showHeight = (viewWidth / imgRatio).toInt()
            scaleX = showWidth.toFloat() / imgWidth
            scaleY = showHeight.toFloat() / imgHeight
            offsetX = 0
            offsetY = viewHeight / 2 - showHeight / 2
        } else {
            val showWidth = (viewHeight * imgRatio).toInt()
            val showHeight = viewHeight
            scaleY = showHeight.toFloat() / imgHeight
            scaleX = showWidth.toFloat() / imgWidth
            offsetX = viewWidth / 2 - showWidth / 2
            offsetY = 0
        }
        imgMatrix.reset()
        imgMatrix.postScale(scaleX, scaleY)
        imgMatrix.postTranslate(offsetX.toFloat(), offsetY.toFloat())
    }

    fun setImageAndLabels(img: Bitmap, list: List<TextLayoutInfo>) {
        bitmap = img
        imgWidth = bitmap!!.width
        imgHeight = bitmap!!.height
        labels.clear()
        labels.addAll(list)
        if (viewWidth != 0) {
            updateImgMatrix()
        }
        postInvalidate()
    }

    fun getBmp(): Bitmap? {
        bitmap?.let {
            // Labels are painted into a mutable ARGB_8888 copy, so the displayed bitmap is left
            // unchanged; here the text sits at the rect top instead of being centred as in onDraw.
            val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(bitmap)
            labels.forEach {
                canvas.drawRoundRect(
                    it.rect.left - labelPadding,
                    it.rect.top - borderWidth,
                    it.rect.left + it.statusLayout.width + labelPadding,
                    it.rect.bottom + borderWidth,
                    labelPadding,
                    labelPadding,
                    bgPaint
                )

                canvas.save()
                canvas.translate(it.rect.left, it.rect.top)
                it.statusLayout.draw(canvas)
                canvas.restore()
            }
            return bitmap
        } ?: return null
    }

    var imgMatrix = Matrix()
    var savedMatrix = Matrix()
    val midPoint = PointF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.BLACK)
        bitmap?.let { canvas.drawBitmap(it, imgMatrix, null) }
        canvas.save()
        // From here on the canvas works in bitmap coordinates, so the mask and the label rects
        // move and scale with the image.
        canvas.concat(imgMatrix)
        if (showMask)
            canvas.drawRect(Rect(0, 0, imgWidth, imgHeight), maskPaint)

        labels.forEach {
            canvas.drawRoundRect(
                it.rect.left - labelPadding,
                it.rect.top - borderWidth,
                it.rect.left + it.statusLayout.width + labelPadding,
                it.rect.bottom + borderWidth,
                labelPadding,
                labelPadding,
                bgPaint
            )

            canvas.save()
            val l = it.rect.left
            // Centres the text layout vertically inside the label rect.
            val t =
                it.rect.top + (it.rect.height() - it.statusLayout.height) / 2
            canvas.translate(l, t)
            it.statusLayout.draw(canvas)
            canvas.restore()
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        @ColorInt val color = context.getColor(R.color.transparent20)
        maskPaint.color = color
        bgPaint.color = Color.WHITE
        updateImgMatrix()
    }

    var touchX = -1f
    var touchY = -1f

    fun setTouchItemListener(touchLabelCallback: (TextLayoutInfo) -> Unit) {
        touchItemListener = touchLabelCallback
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        if (!isEnabled)
            return super.onTouchEvent(event)

        val action = event.action

        when (action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                // Drag offsets are applied to this snapshot each time instead of piling up on
                // imgMatrix.
                savedMatrix.set(imgMatrix)
                touchX = event.x
                touchY = event.y
                mode = DRAG
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val x = event.getX(0) - event.getX(1)
                val y = event.getY(0) - event.getY(1)
                oldDist = sqrt((x * x + y * y).toDouble()).toFloat()

                // Fingers closer than 10px don't start a zoom, which keeps the later newDist /
                // oldDist away from a tiny divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(imgMatrix)
                    midPoint.set(
                        (event.getX(0) + event.getX(1)) / 2,
                        (event.getY(0) + event.getY(1)) / 2
                    )
                    mode = ZOOM
                }
            }

            MotionEvent.ACTION_MOVE -> {

                // Reports the offset from the DOWN point on every move, even when dragging is
                // disabled or a zoom is in progress.
                moveChangedListener?.invoke(event.x - touchX, event.y - touchY)
                if (moveEnable && mode == DRAG) {
                    imgMatrix.set(savedMatrix)
                    imgMatrix.postTranslate(event.x - touchX, event.y - touchY)
                } else if (scaleEnable && mode == ZOOM && event.pointerCount == 2) {
                    val x = event.getX(0) - event.getX(1)
                    val y = event.getY(0) - event.getY(1)
                    val newDist = sqrt((x * x + y * y).toDouble()).toFloat()
                    imgMatrix.set(savedMatrix)
                    if (newDist > 10f) {
                        // Example: fingers 200px apart at the start and 300px apart now give 1.5,
                        // scaled about the pinch midpoint.
                        val scale = newDist / oldDist
                        imgMatrix.postScale(scale, scale, midPoint.x, midPoint.y)
                    } else {
                        return true
                    }
                } else {
                    return true
                }
                postInvalidate()
            }

            // 抬起时若几乎没有移动，按点击处理：点中标签则回调，否则连续两次点击复位图片
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // A single-finger release less than 10px from the DOWN point counts as a tap.
                if (event.actionMasked == MotionEvent.ACTION_UP && mode == DRAG && sqrt(
                        ((touchX - event.x) * (touchX - event.x) +
                                (touchY - event.y) * (touchY - event.y)).toDouble()
                    ).toFloat() < 10f
                ) {

                    // The hit test uses the DOWN position, not the release position.
                    val eX = touchX
                    val eY = touchY
                    var isTouchOnLabel = false
                    // Only one hit test runs per 500 ms; a second tap inside that window skips it
                    // and so counts as off-label.
                    if (System.currentTimeMillis() - lastClickTime > 500) {
                        lastClickTime = System.currentTimeMillis()
                        val a = floatArrayOf(eX, eY)
                        val matrix = Matrix()
                        // The inverse maps the view point back to bitmap pixels, where the label
                        // rects are kept; a matrix that cannot be inverted skips the test.
                        if (imgMatrix.invert(matrix)) {
                            matrix.mapPoints(a)
                            val label = labels.asIterable().find {
                                it.rect.contains(a[0], a[1])
                            }
                            if (label != null) {
                                isTouchOnLabel = true
                                touchItemListener?.invoke(label)
                            }
                        }
                    }

                    // An off-label tap within 500 ms of the last non-resetting tap restores the
                    // fitted matrix; otherwise this tap's time is stored for the next check.
                    if (!isTouchOnLabel && System.currentTimeMillis() - lastMoveTime < 500) {
                        imgMatrix.reset()
                        imgMatrix.postScale(scaleX, scaleY)
                        imgMatrix.postTranslate(offsetX.toFloat(), offsetY.toFloat())
                        postInvalidate()
                    } else {
                        lastMoveTime = System.currentTimeMillis()
                    }
                }

                // After any finger lifts, a remaining finger neither drags nor zooms until a new
                // DOWN arrives.
                mode = NONE
            }

            MotionEvent.ACTION_OUTSIDE -> {}

            else -> {}
        }
        // Every event past the enabled check returns true, so the view keeps receiving the rest of
        // the gesture.
        return true


    }
}
