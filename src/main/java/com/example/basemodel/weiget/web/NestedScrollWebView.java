/*
 * Lets a WebView act as an AndroidX nested-scrolling child, so a parent can take vertical drag
 * distance before and after the page scrolls. On each move, onTouchEvent offers the delta to the
 * parent, works out how much of the rest the page's own scroll position can take, and reports the
 * leftover to the parent. While the parent consumes distance or shifts the view, the WebView's own
 * handler gets a single cancel; once the parent stops, a move is replayed to it as a fresh down.
 * All nested-scrolling calls go through one shared NestedScrollingChildHelper.
 */
package com.example.basemodel.weiget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    /**
     * Previous touch Y with the parent's window shifts removed, so each move's delta counts finger
     * travel only.
     */
    public int lastTouchY;
    /**
     * Set while the WebView's own handler stands cancelled because the parent took over; clearing
     * it on a later move replays that move as ACTION_DOWN.
     */
    public boolean cancelSent;
    /**
     * Reused output buffer: index 1 receives how far this view moved in the window during the last
     * dispatch.
     */
    public final int[] offsetInWindow = new int[2];
    /**
     * Reused output buffer: index 1 receives how much of the pre-scroll distance the parent took.
     */
    public final int[] consumed = new int[2];
    /**
     * Total window shift over the current gesture, reset on ACTION_DOWN and added to every event
     * copy handed to the WebView.
     */
    public int nestedOffsetY;
    public final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    public NestedScrollWebView(Context context) {
        super(context);
        // Every constructor enables nested scrolling, without which the helper's start and
        // dispatch calls find no parent.
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;
        // Copy handed to the WebView, so its location can be shifted by parent offsets without
        // altering the caller's event.
        MotionEvent shiftedEvent = MotionEvent.obtain(event);
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        int eventY = (int) event.getY();
        // Shifts the copy by how far the parent has moved this view during the gesture, keeping
        // coordinates in one frame.
        shiftedEvent.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: last 500 and now 470 gives 30, asking to move
                // scrollY up by 30.
                int deltaY = lastTouchY - eventY;
// NestedPreScroll
                if (dispatchNestedPreScroll(0, deltaY, consumed, offsetInWindow)) {
                    // If the parent took 20 of 30, only 10 remains for the WebView.
                    deltaY -= consumed[1];
                    shiftedEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
// Scroll WebView itself
                lastTouchY = eventY - offsetInWindow[1];
                int oldY = getScrollY();
                // Clamped only at zero: scrollY 5 with deltaY -12 gives 0, so dyConsumed is -5 and
                // dyUnconsumed -7 goes to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
// NestedScroll
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow))
                {
                    lastTouchY -= offsetInWindow[1];
                    shiftedEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedOffsetY += offsetInWindow[1];
                }
// Nested Parent got involved ?
                if (consumed[1] != 0 || offsetInWindow[1] != 0) {
                    if (!cancelSent) {
                        cancelSent = true;
                        // Sent once per takeover, with zero time and coordinates, only to end the
                        // WebView's own gesture.
                        MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                        super.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    shiftedEvent.recycle();
                    return returnValue;
                }
                else if (cancelSent) {
                    cancelSent = false;
                    // Restarts the WebView's gesture at the current shifted point; its result is
                    // dropped, so this move reports false.
                    shiftedEvent.setAction(MotionEvent.ACTION_DOWN);
                    super.onTouchEvent(shiftedEvent);
                } else {
                    returnValue =  super.onTouchEvent(shiftedEvent);
                }
                shiftedEvent.recycle();
                return returnValue;
            case MotionEvent.ACTION_DOWN:
                cancelSent = false;
                lastTouchY = eventY;
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(shiftedEvent);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pointer changes also stop the nested scroll, and only ACTION_DOWN starts it
                // again, so later moves in the gesture reach no parent.
                stopNestedScroll();
                returnValue = super.onTouchEvent(shiftedEvent);
                break;
            default:
                break;
        }
        shiftedEvent.recycle();
        return returnValue;
    }

    //     Methods delegating to the NestedScrollingChildHelper:
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.childHelper.stopNestedScroll();
    }
}
