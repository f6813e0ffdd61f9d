/*
 * Lets a LinearLayout take part in vertical nested scrolling in both directions. As a nested
 * scrolling child, it reports its own drags upward. As a nested scrolling parent, it relays nested
 * scrolls started by descendants to its own ancestors. onTouchEvent drives the child side:
 * ACTION_DOWN starts a vertical nested scroll, and each ACTION_MOVE first offers the delta through
 * dispatchNestedPreScroll. Once the drag passes the touch slop, the rest of the delta goes to
 * dispatchNestedScroll, and ACTION_UP turns the tracked velocity into a fling. The parent
 * callbacks forward each descendant event through the same child helper.
 */
package com.example.basemodel.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import kotlin.math.abs

class NestedLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes), NestedScrollingChild, NestedScrollingParent {
    /**
     * Both helpers must exist before the init block runs, because setNestedScrollingEnabled there
     * writes to nestedChildHelper, and property initializers run in declaration order.
     */
    private val nestedChildHelper = NestedScrollingChildHelper(this)
    private val nestedParentHelper = NestedScrollingParentHelper(this)
    private val touchSlop: Float
    private val maxFlingVelocity: Float
    private val minFlingVelocity: Float
    /**
     * Reused output arrays that the helper fills on each pre-scroll and scroll dispatch, so
     * ACTION_MOVE allocates nothing; index 1 holds the vertical value.
     */
    private val scrollConsumed = IntArray(2)
    /**
     * scrollOffset[1] is how far this view moved in the window while an ancestor scrolled, and it
     * is used to correct lastTouchY and the event copy.
     */
    private val scrollOffset = IntArray(2)
    private var activePointerId = 0
    private var isBeingDragged = false
    private var velocityTracker: VelocityTracker? = null
    /**
     * Last y of the active pointer in view coordinates; dy is lastTouchY minus the new y, so a
     * finger moving up gives a positive dy.
     */
    private var lastTouchY = 0

    init {
        // Without this a ViewGroup skips onDraw.
        setWillNotDraw(false)
        setNestedScrollingEnabled(true)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
        maxFlingVelocity = ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat()
        minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
    }

    /**
     * Runs at the end of a gesture, after any fling has been dispatched, because the helper
     * dispatches flings only while a nested scroll is still active.
     */
    private fun resetTouch() {
        isBeingDragged = false
        recycleVelocityTracker()
        stopNestedScroll()
    }

    private fun dispatchFling(velocity: Int) {
        // The parent gets the fling first. Only if it declines is the fling reported, marked as
        // not consumed, since this layout does not scroll itself.
        if (!dispatchNestedPreFling(0f, velocity.toFloat())) {
            dispatchNestedFling(0f, velocity.toFloat(), false)
        }
    }

    private fun initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
    }

    private fun onPointerUp(event: MotionEvent) {
        val actionIndex: Int = (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
        if (event.getPointerId(actionIndex) == activePointerId) {
            // The active pointer went up: continue tracking with another pointer
            val newPointerIndex = if (actionIndex == 0) 1 else 0
            lastTouchY = event.getY(newPointerIndex).toInt()
            activePointerId = event.getPointerId(newPointerIndex)
            velocityTracker?.clear()
        }
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedChildHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedChildHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?): Boolean {
        return nestedChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        return nestedChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow)
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    /**
     * Reports the axes recorded by onNestedScrollAccepted on the parent side, not the axes of this
     * view's own scroll.
     */
    override fun getNestedScrollAxes(): Int {
        return nestedParentHelper.nestedScrollAxes
    }

    override fun hasNestedScrollingParent(): Boolean {
        return nestedChildHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedChildHelper.isNestedScrollingEnabled
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * The descendant's consumed array is passed straight through, so whatever the ancestors
     * consume is reported back to the descendant.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        dispatchNestedPreScroll(dx, dy, consumed, null)
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        nestedParentHelper.onNestedScrollAccepted(child, target, axes)
        // Accepting a descendant's scroll also opens a vertical nested scroll toward this layout's
        // ancestors, so the forwarding methods have a parent to reach.
        startNestedScroll(SCROLL_AXIS_VERTICAL)
    }

    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Accepts any nested scroll that includes the vertical axis and declines horizontal-only
        // ones.
        return nestedScrollAxes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun onStopNestedScroll(target: View) {
        nestedParentHelper.onStopNestedScroll(target)
        stopNestedScroll()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Works on a copy so that offsetLocation below leaves the incoming event unchanged; the
        // velocity tracker is fed the unmodified ev.
        val event = MotionEvent.obtain(ev)
        initVelocityTracker()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                velocityTracker?.addMovement(ev)
                lastTouchY = event.y.toInt()
                activePointerId = event.getPointerId(0)
                // Opening the nested scroll here gives the pre-scroll dispatches on the following
                // moves a parent to reach.
                startNestedScroll(SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = event.actionIndex
                lastTouchY = event.getY(actionIndex).toInt()
                activePointerId = event.getPointerId(actionIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                val activePointerIndex = event.findPointerIndex(activePointerId)
                // The active pointer is absent from this event, so the move is dropped.
                if (activePointerIndex == -1) {
                    event.recycle()
                    return true
                }
                val y = event.getY(activePointerIndex).toInt()
                var dy = lastTouchY - y
                // Example: lastTouchY 500 and y 480 give dy 20; if an ancestor consumes 5, dy
                // becomes 15.
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    dy -= scrollConsumed[1]
                    event.offsetLocation(0f, scrollOffset[1].toFloat())
                }
                // The slop test uses the raw finger distance, not the dy left after the
                // pre-scroll. Continuing the example with a slop of 8, 20 exceeds it and dy drops
                // from 15 to 7.
                if (!isBeingDragged && abs(lastTouchY - y) > touchSlop) {
                    // Stops ancestors from intercepting the rest of the gesture once dragging
                    // starts.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    isBeingDragged = true
                    // Remove the touch slop distance so scrolling starts without a jump
                    dy += if (dy > 0) {
                        -touchSlop.toInt()
                    } else {
                        touchSlop.toInt()
                    }
                }
                if (isBeingDragged) {
                    velocityTracker?.addMovement(ev)
                    // Removes the window shift caused by the pre-scroll, so the next delta is
                    // measured against the view's new position.
                    lastTouchY = y - scrollOffset[1]
                    // All of dy is reported as unconsumed, since this layout does not scroll
                    // itself.
                    if (dispatchNestedScroll(0, 0, 0, dy, scrollOffset)) {
                        lastTouchY -= scrollOffset[1]
                        event.offsetLocation(0f, scrollOffset[1].toFloat())
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onPointerUp(event)
                // Re-reads the reference y from whichever pointer is now active.
                lastTouchY = event.getY(event.findPointerIndex(activePointerId)).toInt()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isBeingDragged) {
                    // Velocity in pixels per second, capped at maxFlingVelocity.
                    velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity)
                    val yVelocity = velocityTracker?.getYVelocity(activePointerId)?.toInt() ?: 0
                    if (abs(yVelocity) > minFlingVelocity) {
                        // Negated so the fling sign matches dy: a finger moving up has a negative
                        // yVelocity and becomes a positive fling.
                        dispatchFling(-yVelocity)
                    }
                }
                // Cleared only after the velocity above has been read for this pointer.
                activePointerId = MotionEvent.INVALID_POINTER_ID
                resetTouch()
            }
        }
        event.recycle()
        // Consuming every event keeps the whole gesture coming to this view.
        return true
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        if (disallowIntercept) {
            // Once a descendant takes over the touch stream, the velocity history here is stale;
            // initVelocityTracker creates a fresh tracker on the next event.
            recycleVelocityTracker()
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedChildHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return nestedChildHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        nestedChildHelper.stopNestedScroll()
    }
}
