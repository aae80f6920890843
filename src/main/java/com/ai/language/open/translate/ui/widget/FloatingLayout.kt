/*
 * Makes a layout hosted in an overlay window draggable by moving the window's layout params, then
 * snapping it to the left or right screen edge. dispatchTouchEvent sees each event first: on
 * ACTION_DOWN it records the finger's local and raw positions and the layout's screen position in
 * startX and startY, and it sends ACTION_OUTSIDE to onOutsideListener. onInterceptTouchEvent takes
 * the gesture from children once movement inside touchView's bounds passes the touch slop.
 * onTouchEvent then turns the raw finger movement into new window x and y values. On up or cancel
 * it snaps to an edge or ends the slide, and the dragging flag is cleared only on the next
 * ACTION_DOWN.
 */
package com.ai.language.open.translate.ui.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.ai.language.open.translate.R
import kotlin.math.roundToInt
import app.ui.touch.OutsideListener
import app.ui.touch.SlideListener
import app.ui.touch.WindowOverlay
import app.ui.boundsOf
import app.ui.screenLocation
import app.statusbar.StatusBarUtils
import app.view.util.AnimationUpdateListener

class FloatingLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    companion object {
        /**
         * Passed as the default to getResourceId, so an absent touchView attribute leaves
         * touchViewId at this value and touchView falls back to the layout itself.
         */
        const val NO_ID = 0
    }

    /**
     * 触摸目标View(滑动目标View别搞混)
     * - 如果没有手动设置[touchViewId]将会返回自身
     */
    private var touchViewId: Int = NO_ID
    /**
     * The cached view is reused only while it is still attached; otherwise it is looked up again
     * by id and cached.
     */
    val touchView: View
        get() = when {
            touchViewId != NO_ID -> touchViewCache?.takeIf {
                it.isAttachedToWindow
            } ?: findViewById<View>(touchViewId).also {
                touchViewCache = it
            }
            else -> {
                this
            }
        }

    /**
     * [touchView]的缓存
     */
    private var touchViewCache: View? = null

    /**
     * 是否在滑动
     */
    private var dragging = false

    /**
     * [MotionEvent.ACTION_DOWN]时,最初[MotionEvent.getX]和[MotionEvent.getY]初始位置
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * [MotionEvent.ACTION_DOWN]时,最初[MotionEvent.getRawX]和[MotionEvent.getRawY]初始位置
     */
    private var rawDownX = 0f
    private var rawDownY = 0f

    /**
     * [MotionEvent.ACTION_DOWN]时,[FloatingLayout]在屏幕上的位置
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * 可以左右滑动吧
     */
    var canSlide = true

    /**
     * 是否吸附到边缘
     */
    var stickEdge = true

    private val configLazy = lazy {
        ViewConfiguration.get(context)
    }
    private val config: ViewConfiguration
        get() = configLazy.value

    /**
     * [config.scaledTouchSlop]
     */
    private val touchSlopLazy = lazy {
        config.scaledTouchSlop
    }
    /**
     * Exposed as Double so it compares directly with the float distances in the touch handlers.
     */
    private val touchSlop: Double
        get() = touchSlopLazy.value.toDouble()

    /**
     * 滑动事件回调接口
     * @see SlideListener
     */
    var listener : SlideListener? = null

    /**
     * 当FloatingView点击范围外时,点击事件回调接口
     * @see OutsideListener
     */
    var onOutsideListener: OutsideListener? = null

    fun bindOutsideListener(listener: OutsideListener) {
        this@FloatingLayout.onOutsideListener = listener
    }

    /**
     * 每个[FloatingLayout]都必须依赖[WindowOverlay]
     */
    private val windowLazy = lazy {
        // Lazy, so the overlay wrapper is built on first use of window, which can be the first
        // ACTION_DOWN reading its layout params.
        WindowOverlay(this)
    }
    val window: WindowOverlay
        get() = windowLazy.value

    /**
     * 初始化XML元素
     */
    init {
        @SuppressLint("Recycle")
        val obtainStyledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.FloatingLayout, 0, 0
        )
        with(obtainStyledAttributes) {
            try {
                touchViewId =
                    getResourceId(R.styleable.FloatingLayout_touchView, touchViewId)
            }
            finally {
                // Recycling in finally releases the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when(action) {
            MotionEvent.ACTION_DOWN -> {
                event.run {
                    // Each new gesture starts undragged; dragging is set back to false nowhere
                    // else, so it stays true after an up until the next down.
                    dragging = false
                    downX = x
                    downY = y
                    rawDownX = rawX
                    rawDownY = rawY
                    /**
                     * 重置初始位置为相对于整个屏幕的坐标
                     */
                    val location = screenLocation()
                    /**
                     * 状态栏位置调整
                     */
                    if(window.layoutParams.flags.and(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                        .equals(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                        .not()) {
                        // Without FLAG_LAYOUT_IN_SCREEN the window's y is measured below the
                        // status bar, so the bar height is removed. For example, a screen y of 300
                        // with a 72 px bar gives startY 228.
                        location.offset(0, -StatusBarUtils.getStatusBarHeight())
                    }
                    startX = location.x.toFloat()
                    startY = location.y.toFloat()
                }
            }
            /**
             * 点击区域外
             */
            MotionEvent.ACTION_OUTSIDE -> {
                onOutsideListener?.onOutside(event)
                // The outside touch is consumed here and never reaches children or onTouchEvent.
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 滑动事件可用,则竖直/水平平移
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // Raw deltas are screen-based, so they measure finger travel no matter how the
                // window has moved since the down.
                val y = Math.abs(
                    /**
                     * [MotionEvent.getRawY]
                     * @see rawY
                     */
                    event.rawY.minus(
                        /**
                         * [onInterceptTouchEvent] 在 [dispatchTouchEvent] => [ACTION_DOWN] 之后
                         * @see rawDownY
                         */
                        other = rawDownY
                    )
                )
                val x = Math.abs(
                    /**
                     * [MotionEvent.getRawX]
                     * @see rawX
                     */
                    event.rawX.minus(
                        /**
                         * [onInterceptTouchEvent] 在 [dispatchTouchEvent] => [ACTION_DOWN] 之后
                         * @see rawDownX
                         */
                        other = rawDownX
                    )
                )
                // Both ends of the rect from boundsOf are inclusive; touches outside it are never
                // intercepted, which leaves them to the children.
                touchView.boundsOf().let {
                    (event.rawX.toInt() in it.left..it.right).and(
                        event.rawY.toInt() in it.top..it.bottom
                    )
                }.let {
                    /**
                     * 不在触摸区域内则不拦截
                     */
                    if(!it)
                        return@let
                    if (!canSlide) {
                        return@let
                    }
                    // With a slop of 24 and a 30 px horizontal move, x is 30, so the gesture is
                    // stolen, dimmed, and onSlideStart fires once because dragging was still
                    // false.
                    if (dragging || x > touchSlop || y > touchSlop) {
                        touchView.alpha = .5f
                        if (!dragging) {
                            dragging = true
                            listener?.onSlideStart()
                        }
                        return true
                    }
                }
            }
        }
        // takeIf turns a false result into null, so this returns true only while dragging with
        // canSlide on, and otherwise defers to the superclass.
        return dragging.takeIf {
            /**
             * 是否允许滑动
             */
            it && canSlide
        } ?: super.onInterceptTouchEvent(event)
    }

    /**
     * 实时平移动画
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            // Reached only when no child consumed the down; it records the same values
            // dispatchTouchEvent already stored.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                rawDownX = event.rawX
                rawDownY = event.rawY
            }
            /**
             * 拖动中
             */
            MotionEvent.ACTION_MOVE -> {
                // How far the finger has moved on screen since the down, which is added to the
                // start position below.
                val endX = event.rawX.minus(
                    rawDownX
                )
                val endY = event.rawY.minus(
                    rawDownY
                )
                // Unlike endX and endY, these use coordinates local to this view and serve only
                // the slop check.
                val y1 = Math.abs(
                    /**
                     * [MotionEvent.getY]
                     */
                    event.y.minus(
                        /**
                         * [onTouchEvent] 在 [dispatchTouchEvent] => [ACTION_DOWN] 之后
                         * @see downY
                         */
                        other = downY
                    )
                )
                val x1 = Math.abs(
                    /**
                     * [MotionEvent.getX]
                     */
                    event.x.minus(
                        /**
                         * [onTouchEvent] 在 [dispatchTouchEvent] => [ACTION_DOWN] 之后
                         * @see downX
                         */
                        other = downX
                    )
                )
                touchView.boundsOf().let {
                    (event.rawX.toInt() in it.left..it.right).and(
                        event.rawY.toInt() in it.top..it.bottom
                    )
                }.let {
                    /**
                     * 在触摸区域内且超过滑动阈值时开始拖动
                     */
                    if (it && (x1 > touchSlop || y1 > touchSlop) && dragging.not()) {
                        dragging = true
                        listener?.onSlideStart()
                    }
                }
                val screenWidth = window.realDisplayWidth
                if (dragging && canSlide) {
                    touchView.alpha = .5f
                    // With RIGHT gravity, the window x is an offset from the right edge, so the
                    // movement is mirrored. With a 1080 screen, width 200, startX 700 and endX 50,
                    // this gives 880 - 700 - 50 = 130, against 750 for left gravity.
                    val saveX = if (window.layoutParams.gravity.and(
                            Gravity.RIGHT
                        ).equals(Gravity.RIGHT)
                    ) {//靠右
                        (screenWidth - width).minus(startX).minus(endX)
                    } else {//靠左
                        startX.plus(endX)//同X轴
                    }
                    val saveY = startY.plus(endY)//同Y轴
                    window.layoutParams.run {
                        x = saveX.roundToInt()
                        y = saveY.roundToInt()
                    }
                    // Pushes the changed params so the overlay window actually moves.
                    WindowOverlay.updateLayout(window)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With stickEdge on, animateToEdge runs even after a plain tap, so onSlideEnd
                // fires without a preceding onSlideStart.
                if (stickEdge) {
                    animateToEdge()
                } else if (dragging) {
                    touchView.alpha = 1f
                    listener?.onSlideEnd()
                }
            }
        }
        // Same rule as in onInterceptTouchEvent: true only while dragging with canSlide on.
        return dragging.takeIf {
            /**
             * 是否允许滑动
             */
            it && canSlide
        } ?: super.onTouchEvent(event)
    }

    /**
     * [dragging]后,吸附在[WindowManager.LayoutParams.gravity]后四舍五入置左/右
     */
    fun animateToEdge() {
        touchView.alpha = 1f
        // The edge choice below compares the layout's horizontal centre with the screen's, using
        // integer division.
        val realDisplayWidth = window.realDisplayWidth
        /**
         * FloatingView在屏幕上的X值
         */
        var roundX = screenLocation().x
        /**
         * 靠右 or 靠左 决策
         * - 焦点在中点
         */
        window.layoutParams.gravity =
            if(width.div(
                    other = 2
                ).plus(
                    other = roundX
                ) > realDisplayWidth.div(
                    other = 2
                )) {
                // For width 200 at screen x 500 on a 1080 screen, 100 + 500 = 600 > 540, so the
                // layout snaps right.
                Gravity.RIGHT or Gravity.TOP
            }
            else {
                Gravity.LEFT or Gravity.TOP
            }
        if(window.layoutParams.gravity.and(
            Gravity.RIGHT
            ) == Gravity.RIGHT) {//靠右
            // Turns the left-based screen x into the distance from the right edge: 1080 - 200 -
            // 500 = 380.
            roundX = realDisplayWidth - width - roundX
        }
        // Called before the animation starts, not when it finishes.
        listener?.onSlideEnd()
        ValueAnimator().apply {
            // Animates the offset from the current distance to 0, that is, flush against the
            // chosen edge. Each value goes to AnimationUpdateListener together with this layout.
            setIntValues(roundX, 0)
            addUpdateListener(AnimationUpdateListener(this@FloatingLayout, 1, this))
        }.start()
    }
}
