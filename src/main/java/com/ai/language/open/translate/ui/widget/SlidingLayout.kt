/*
 * A FrameLayout that decides when a gesture becomes a slide and passes its events to a
 * ViewDragHelper built with SlideDragCallback. dispatchTouchEvent resets the shared dragging flag
 * and records the start point on each ACTION_DOWN. onInterceptTouchEvent and onTouchEvent then
 * compare raw movement against the system touch slop, and once dragging is set the layout claims
 * the gesture from its children and its parent. computeScroll keeps the helper's settle animation
 * running.
 */
package com.ai.language.open.translate.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import app.ui.boundsOf
import app.ui.touch.OnSlideChangedListener
import app.ui.touch.OnSlideFinishListener
import app.ui.touch.OnSlideReleaseListener
import app.ui.touch.SlideDragCallback
import com.ai.language.open.translate.R
import kotlin.math.abs

class SlidingLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val config: ViewConfiguration by lazy {
        ViewConfiguration.get(this.context)
    }

    /**
     * The slop comes straight from ViewConfiguration, so the 1.5 sensitivity given to the helper
     * does not change it.
     */
    private val touchSlop: Double by lazy {
        config.scaledTouchSlop.toDouble()
    }

    // 触摸视图的 id，为 0 时使用自身
    private var touchViewId = 0

    // 复原宽度，从布局属性读取
    var recoverWidth = 0

    val slideWidth: Int
        get() {
            val vTemp = touchView
            return vTemp.getWidth()
        }

    // 缓存的触摸视图
    private var cachedTouchView: View? = null

    /**
     * Returns the view whose screen bounds gate the gesture. When the id is 0 this is the layout
     * itself; otherwise it is the view found by id, which is reused until it detaches.
     */
    val touchView: View
        get() {
            var view: View? = null
            if (touchViewId == 0) {
                view = this
            } else {
                // 缓存为空或已脱离窗口时重新查找
                if (cachedTouchView == null || !cachedTouchView!!.isAttachedToWindow) {
                    view = findViewById<View>(touchViewId)
                    cachedTouchView = view
                } else {
                    view = cachedTouchView
                }
            }
            // Throws NullPointerException when neither this layout nor any descendant carries
            // touchViewId.
            return view!!
        }

    // 拖动帮助类
    lateinit var viewDragHelper: ViewDragHelper

    init {
        val a: TypedArray = context.obtainStyledAttributes(attrs,
            R.styleable.SlidingLayout, 0, 0)
        try {
            touchViewId =
                a.getResourceId(1, touchViewId)
            recoverWidth =
                a.getDimensionPixelSize(0, recoverWidth)
        } finally {
            a.recycle()
        }
        // 灵敏度 1.5，即 touchSlop 缩小为原来的 2/3
        viewDragHelper = ViewDragHelper.create(this, 1.5f, SlideDragCallback(this))
    }

    /**
     * continueSettling moves the captured view one step and returns true while it is still moving.
     * invalidate then schedules another draw, which calls this method again until settling ends.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (viewDragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    /**
     * This runs before both touch handlers for each event. A new ACTION_DOWN therefore clears
     * dragging from the previous gesture and fixes the start point that later move offsets are
     * measured from.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        val event = MotionEvent.actionToString(action)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                dragging = false
                downX = ev.getX()
                downY = ev.getY()
                downX = ev.getX()
                downY = ev.getY()
                downX = ev.getX()
                downY = ev.getY()
                downRawX = ev.getRawX()
                downRawY = ev.getRawY()
                moveRawX = ev.getRawX()
                moveRawY = ev.getRawY()
                moveRawX = ev.getRawX()
                moveRawY = ev.getRawY()
            }

            else -> {}
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When false, neither handler starts a drag or claims the gesture.
     */
    var canSlide: Boolean = true

    /** Whether the last released slide went back closed (SlideDragCallback). */
    var slidingFlag: Boolean = false

    var onSlideFinishListener: OnSlideFinishListener? = null

    var onSlideReleaseListener: OnSlideReleaseListener?
        // 不保存该监听器，始终返回 null
        get() = null
        set(onSlideReleaseListener) {}

    var onSlideChangedListener: OnSlideChangedListener?
        // 不保存该监听器，始终返回 null
        get() = null
        set(onSlideChangedListener) {}

    @JvmField
    var dragOffset: Int = 0

    @JvmField
    var unusedCount: Int = 0

    private var dragging: Boolean = false

    private var downX = 0f
    private var downY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var moveRawX = 0f
    private var moveRawY = 0f

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        val event = MotionEvent.actionToString(action)

        // For ACTION_UP, ACTION_CANCEL and other actions, the result only reports whether a drag
        // is under way. dragging stays set until the next ACTION_DOWN.
        var intercept = dragging && canSlide
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false for a press outside the touch view means this layout gets no
                // further events of that gesture.
                val ruleView = touchView
                val vTempBound = boundsOf(ruleView)
                // 按下点是否在触摸视图范围内（含边界）
                intercept = ev.getRawX().toInt() in vTempBound.left..vTempBound.right &&
                    ev.getRawY().toInt() in vTempBound.top..vTempBound.bottom
            }

            MotionEvent.ACTION_MOVE -> {
                // Movement is measured in raw screen pixels from the ACTION_DOWN point, on either
                // axis. With a slop of 8 px, a 10 px move in any direction starts the drag.
                val offsetYRaw = abs(ev.getRawY() - downRawY)
                val offsetXRaw = abs(ev.getRawX() - downRawX)
                // 滑动拖动
                if (canSlide && (dragging || offsetXRaw > touchSlop || offsetYRaw > touchSlop)) {
                    if (!dragging) {
                        downX = ev.getX()
                        downY = ev.getY()
                        moveRawX = ev.getRawX()
                        moveRawY = ev.getRawY()
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                    dragging = true
                    intercept = true
                }
            }

            MotionEvent.ACTION_UP -> {}
            MotionEvent.ACTION_CANCEL -> {}
            else -> {}
        }
        // Every event goes to the helper whatever this method returns, so the helper sees the
        // whole gesture.
        viewDragHelper.processTouchEvent(ev)
        return intercept
    }

    /**
     * Once dragging is set, by the slop check or by the helper, this returns true. The child that
     * held the gesture then gets ACTION_CANCEL, and later events go to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        val event = MotionEvent.actionToString(action)

        when (action) {
            MotionEvent.ACTION_MOVE -> {
                // 滑动拖动
                val offsetYRaw = abs(ev.getRawY() - downRawY)
                val offsetXRaw = abs(ev.getRawX() - downRawX)

                // 判断是否在触摸视图范围内（含边界）
                val vTempBound = boundsOf(touchView)
                // Unlike onTouchEvent, the bounds are checked on each move here, so a drag starts
                // only while the finger is over the touch view.
                val containTouchViewXY =
                    ev.getRawX().toInt() in vTempBound.left..vTempBound.right &&
                        ev.getRawY().toInt() in vTempBound.top..vTempBound.bottom
                if (containTouchViewXY && canSlide && (dragging || offsetXRaw > touchSlop || offsetYRaw > touchSlop)) {
                    downX = ev.getX()
                    downY = ev.getY()
                    moveRawX = ev.getRawX()
                    moveRawY = ev.getRawY()

                    dragging = true
                }
            }

            MotionEvent.ACTION_UP -> {}
            else -> {}
        }
        // This is called for every action, including ACTION_DOWN, so the helper tracks the gesture
        // from its start and can claim it by its own slop.
        if (viewDragHelper.shouldInterceptTouchEvent(ev)) {
            dragging = true
        }
        return if (dragging && canSlide) true else super.onInterceptTouchEvent(ev)
    }
}
