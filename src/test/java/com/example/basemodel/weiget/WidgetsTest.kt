/*
 * Checks two custom layouts under Robolectric with native graphics, so drawing into a Bitmap gives
 * real pixels. One test draws a RoundedTopLinearLayout and compares a corner pixel with the
 * centre. The other feeds a NestedLinearLayout a short upward drag and records what its
 * nested-scroll parent is told about the fling.
 */
package com.example.basemodel.weiget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The shared layouts that no screen holds yet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class WidgetsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun roundedLayoutLeavesItsCornersUnpainted() {
        val layout = RoundedTopLinearLayout(context)
        // Calling layout without measure fixes the 200 by 100 bounds that draw paints into.
        layout.layout(0, 0, 200, 100)
        val shot = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        layout.draw(Canvas(shot))
        // The top-left pixel stays transparent while the centre is white: the corner is left out
        // of the white fill.
        assertEquals(Color.TRANSPARENT, shot.getPixel(0, 0))
        assertEquals(Color.WHITE, shot.getPixel(100, 50))
    }

    @Test
    fun flingOnTheLayoutReachesTheParentUnconsumed() {
        var consumed: Boolean? = null
        val parent = object : FrameLayout(context) {
            // Accepting every nested scroll makes this parent the one the layout reports its fling
            // to.
            override fun onStartNestedScroll(child: View, target: View, axes: Int) = true
            override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, used: Boolean): Boolean {
                consumed = used
                return false
            }
        }
        val layout = NestedLinearLayout(context)
        parent.addView(layout)
        // Drags up from y 300 to 150 in steps 10 ms apart. The up event ends the gesture, and the
        // fling is reported from there.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 250f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 150f)
            .forEachIndexed { i, (action, y) -> layout.onTouchEvent(MotionEvent.obtain(0, i * 10L, action, 0f, y, 0)) }
        // false rather than null shows that onNestedFling was called at all, and that the layout
        // passed used as false.
        assertEquals(false, consumed)
    }
}
